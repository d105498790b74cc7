/*
 * Counts down the validity of a shown QR code, writing "QR Valid For : mm:ss" once a second. When
 * it ends it hides the QR image and progress row and shows the generate-new button. If expiryTime
 * has already passed it shows the verification failed dialog; otherwise it starts a QrTimeoutTimer
 * for the time left and keeps it in QrTimers.timeoutTimer.
 */
package app.merchant;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

import app.math.QrTimers;

public final class QrCountdownTimer extends CountDownTimer {
    public final ResponseHandler handler;
    public final TextView timerText;
    public final Date expiryTime;

    public QrCountdownTimer(long time, TextView timerText, ResponseHandler handler, Date expiryTime) {
        // The tick interval is 1000 ms, so onTick runs about once per second for the given total
        // time.
        super(time, 1000L);
        this.timerText = timerText;
        this.handler = handler;
        this.expiryTime = expiryTime;
    }

    @Override
    public final void onFinish() {
        this.timerText.setText("QR Expired");
        UPICollectBottomSheet sheet = (UPICollectBottomSheet) this.handler.target;
        // 0 and 8 are the Android View.VISIBLE and View.GONE values.
        sheet.getBtnGenerateNew().setVisibility(0);
        sheet.getImgQrCode().setVisibility(8);
        sheet.getLlTrnProgress().setVisibility(8);
        // Example: an expiry 90000 ms after now gives remainTime 90000, so a 90-second timeout
        // timer starts; zero or a past expiry goes straight to the failed dialog.
        long remainTime = this.expiryTime.getTime() - System.currentTimeMillis();
        if (remainTime <= 0L) {
            this.handler.showVerificationFailedDialog();
        } else {
            QrTimeoutTimer timeoutTimer = new QrTimeoutTimer(remainTime, this.handler, this.timerText);
            // Kept in a static field so code elsewhere can reach the running timeout timer.
            QrTimers.timeoutTimer = timeoutTimer;
            QrTimers.timeoutTimer.start();
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 125999 ms gives 125 seconds, then 2 minutes and 5 seconds, shown as "02:05".
        long seconds = millisUntilFinished / 1000L;
        long minutes = seconds / 60L;
        seconds %= 60L;
        TextView view = this.timerText;
        Locale locale = Locale.getDefault();
        Object[] args = new Object[]{minutes, seconds};
        String format = String.format(locale, "%02d:%02d", args);
        view.setText("QR Valid For : " + format);
    }
}
