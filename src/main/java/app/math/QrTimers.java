package app.math;

import android.os.CountDownTimer;

import app.utils.TimerUtils;

/**
 * Holds the timeout countdown that QrCountdownTimer starts when the QR display ends.
 */
public final class QrTimers {
    public static CountDownTimer timeoutTimer;

    private QrTimers() {
    }

    /** Stops the QR validity countdown and the timeout countdown. */
    public static void cancelAll() {
        TimerUtils.cancelTimer();
    }
}
