package app.utils

import android.os.CountDownTimer
import app.math.QrTimers

/**
 * Holds the QR validity countdown of the UPI collect sheet, so a new QR or a closed sheet can stop
 * the one still running.
 */
object TimerUtils {
    @JvmField
    var timer: CountDownTimer? = null

    /**
     * Stops the validity countdown and the timeout countdown that follows it, since both write
     * to the sheet's timer text.
     */
    @JvmStatic
    fun cancelTimer() {
        timer?.cancel()
        timer = null
        QrTimers.timeoutTimer?.cancel()
        QrTimers.timeoutTimer = null
    }
}
