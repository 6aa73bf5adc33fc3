/*
 * Static logging entry points that take a tag and a message. The Class overloads pass the class's
 * full name as the tag to the String versions.
 */
package tw.com.torrovik.IMAndroidSdk;

public class LogInfo {
    public static String TAG = "test_result";
    private static boolean isDebug = false;
    /**
     * Length of each slice that d cuts a long message into.
     */
    private static final int MAX_LENGTH = 2000;

    public static void v(String tag, String message) {
    }

    public static void d(String tag, String message) {
        if (isDebug) {
            if (message.length() > MAX_LENGTH) {
                // For a 4,500-character message, i runs from 0 to 2 and gives slices [0,2000),
                // [2000,4000) and [4000,4500). At exactly 4,000 characters, the last slice is
                // [4000,4000).
                for (int i = 0; i <= message.length() / MAX_LENGTH; i++) {
                    int start = i * MAX_LENGTH;
                    int end = (i + 1) * MAX_LENGTH;
                    end = end > message.length() ? message.length() :end;
                    message.substring(start, end);
                }
            }
        }
    }

    public static void i(String tag, String message) {
    }

    public static void w(String tag, String message) {
    }

    public static void e(String tag, String message, Throwable throwable) {
    }

    public static void e(String tag, String message) {
    }

    public static void d(Class<?> clz, String message) {
        d(clz.getName(), message);
    }

    public static void i(Class<?> clz, String message) {
        i(clz.getName(), message);
    }

    public static void e(Class<?> clz, String message) {
        e(clz.getName(), message);
    }
}
