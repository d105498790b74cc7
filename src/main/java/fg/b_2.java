package fg;

import android.util.Log;

/**
 * One log channel of the measurement logger (Firebase Analytics SDK, internal): writes to logcat
 * at a fixed priority under the "FA" tag. Arguments are appended after the message, separated by
 * commas.
 */
public final class b_2 {
    private static final String TAG = "FA";

    public final int priority;

    public b_2(int priority) {
        this.priority = priority;
    }

    public void b(String message) {
        Log.println(priority, TAG, message);
    }

    public void c(Object arg, String message) {
        Log.println(priority, TAG, message + ": " + arg);
    }

    public void d(String message, Object arg1, Object arg2) {
        Log.println(priority, TAG, message + ": " + arg1 + ", " + arg2);
    }

    public void e(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, TAG, message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
