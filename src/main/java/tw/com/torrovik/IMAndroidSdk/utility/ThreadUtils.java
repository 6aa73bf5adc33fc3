/*
 * Runs work on the Android main thread, either inline when already there or by posting to one
 * shared main-looper Handler, and can block the caller until that work ends. Timeouts take two
 * steps: setTimeout wraps a Runnable and delay in an opaque handle, startTimeout schedules it on
 * that Handler, and stopTimeout disarms it so the scheduled callback does nothing.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public class ThreadUtils {
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMain(@NonNull Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void runOnMainSync(@NonNull Runnable runnable) {
        if (isMainThread()) runnable.run();
        else {
            // From a background thread the work is posted and the caller waits on a one-count
            // latch; the finally releases the waiter even if the runnable throws.
            CountDownLatch latch = new CountDownLatch(1);
            runOnMain(() -> {
                try {
                    runnable.run();
                } finally {
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt while waiting surfaces as an unchecked AssertionError.
                throw new AssertionError(e);
            }
        }
    }

    public static Object setTimeout(Runnable r, long ms) {
        return new TimeoutEvent(r, ms);
    }

    public static void startTimeout(Object obj) {
        if (obj instanceof TimeoutEvent) {
            TimeoutEvent.startEvent((TimeoutEvent) obj);
        }
    }

    public static void stopTimeout(Object obj) {
        if (obj instanceof TimeoutEvent) {
            TimeoutEvent.cancelEvent((TimeoutEvent) obj);
        }
    }

    private static class TimeoutEvent {

        /**
         * Volatile so that a cancel made on another thread is seen by the main-thread callback;
         * once set to null it is never restored, so a cancelled handle does nothing even if it is
         * started again.
         */
        private volatile Runnable runnable;
        private final long delay;

        private TimeoutEvent(Runnable runnable, long delay) {
            this.runnable = runnable;
            this.delay = delay;
        }

        /**
         * Cancel the timeout.
         */
        static void cancelEvent(TimeoutEvent clock) {
            clock.cancelTimeout();
        }

        /**
         * Start the timeout.
         */
        static void startEvent(TimeoutEvent clock) {
            clock.startTimeout();
        }

        /**
         * Cancel clock timeout by dropping the pending runnable.
         */
        private void cancelTimeout() {
            runnable = null;
        }

        /**
         * Initiate clock timeout.
         */
        private void startTimeout() {
            // Each call posts a fresh delayed callback, so starting the same handle twice runs its
            // runnable twice.
            handler.postDelayed(() -> {
                if ( runnable != null ) {
                    runnable.run();
                }
            }, delay);
        }
    }
}
