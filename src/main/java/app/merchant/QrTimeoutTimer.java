/*
 * Counts down the last time allowed to complete a transaction after the QR has stopped showing,
 * writing the remaining mm:ss into the sheet's verification text each second. When it runs out it
 * writes "Time Out" and shows the verification failed dialog through the handler.
 */
package app.merchant;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class QrTimeoutTimer extends CountDownTimer {
    public final TextView timerText;
    public final ResponseHandler handler;

    public QrTimeoutTimer(long timeMillis, ResponseHandler handler, TextView timerText) {
        super(timeMillis, 1000L);
        this.handler = handler;
        this.timerText = timerText;
    }

    @Override
    public final void onFinish() {
        // Finishing always ends in the failed dialog, whose action resets the QR state.
        this.timerText.setText("Time Out");
        this.handler.showVerificationFailedDialog();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 61500 ms gives 61 seconds, so the text ends in "01:01".
        long totalSeconds = millisUntilFinished / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        String time = String.format(Locale.getDefault(), "%02d:%02d",minutes, seconds) + "";
        String txt = "Please complete the transaction within the remaining time:\n\n" + time;
        ( (UPICollectBottomSheet) this.handler.target).tvVerifyTrans.setText( txt );
    }
}
