package app.math;

import androidx.fragment.app.FragmentActivity;

import app.ui2.PinDialogFragment;
import app.ui2.StringCallback;
import core.AppPrefs;

/**
 * Asks for the SMS PIN before a request that needs it (forgot password, password change, top-up, bill payment and
 * the other PIN-confirmed calls): shows the PIN pad and hands the four digits to the callback, which sends the
 * request. The PIN is checked on the device against the stored hash only while the PIN lock is on
 * ({@code pin_enabled}); otherwise the backend checks it. The callers name this one step run, runAsync, runAsyncWith,
 * execute, show and start.
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    public static void run(FragmentActivity activity, StringCallback callback) {
        PinDialogFragment dialog = new PinDialogFragment();
        dialog.keypadListener = callback;
        dialog.unlocked = !AppPrefs.prefs.getBoolean("pin_enabled", false);
        dialog.show(activity.getSupportFragmentManager(), "PinDialog");
    }

    public static void runAsync(FragmentActivity activity, StringCallback callback) {
        run(activity, callback);
    }

    public static void runAsyncWith(FragmentActivity activity, StringCallback callback) {
        run(activity, callback);
    }

    public static void execute(FragmentActivity activity, StringCallback callback) {
        run(activity, callback);
    }

    public static void show(FragmentActivity activity, StringCallback callback) {
        run(activity, callback);
    }

    public static void start(FragmentActivity activity, StringCallback callback) {
        run(activity, callback);
    }
}
