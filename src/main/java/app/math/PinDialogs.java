package app.math;

import androidx.fragment.app.FragmentActivity;

import app.ui2.StringCallback;

/**
 * The SMS PIN step ({@link AsyncRunner}) under the name the postpaid bill payment uses: shows the
 * PIN pad and hands the entered PIN to the callback, which sends the request.
 */
public final class PinDialogs {
    private PinDialogs() {
    }

    public static void show(FragmentActivity activity, StringCallback callback) {
        AsyncRunner.run(activity, callback);
    }
}
