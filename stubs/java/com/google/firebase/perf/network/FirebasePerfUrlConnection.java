package com.google.firebase.perf.network;

/**
 * Stand-in for firebase-perf's FirebasePerfUrlConnection (the artifact is not served here): instrument()
 * hands the connection back as it is, without recording network metrics.
 */
public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
