/*
 * Payment event for a click on Verify OTP for one part. Equality and hash use only partId, so
 * events for the same part compare equal. PaymentClickHandler uses it to look up that part and
 * check its entered OTP.
 */
package app.payment;

import app.text.StringUtils;

public final class VerifyOtpClickedEvent extends PaymentEvent {
    public final int partId;

    public VerifyOtpClickedEvent(int partId) {
        this.partId = partId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifyOtpClickedEvent)) {
            return false;
        }
        VerifyOtpClickedEvent clicked = (VerifyOtpClickedEvent) other;
        return partId == clicked.partId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(partId);
    }

    @Override
    public final String toString() {
        return StringUtils.surround(partId, "VerifyOtpClicked(partId=", ")");
    }
}
