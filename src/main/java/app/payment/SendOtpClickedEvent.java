/*
 * Payment event for a click on Send OTP for one part. Equality and hash use only partId, so two
 * clicks on the same part compare equal. toString builds its text with StringUtils.surround from
 * the "SendOtpClicked(partId=" prefix and a closing parenthesis.
 */
package app.payment;

import app.text.StringUtils;

public final class SendOtpClickedEvent extends PaymentEvent {
    public final int partId;

    public SendOtpClickedEvent(int partId) {
        this.partId = partId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendOtpClickedEvent)) {
            return false;
        }
        SendOtpClickedEvent clicked = (SendOtpClickedEvent) other;
        return partId == clicked.partId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(partId);
    }

    @Override
    public final String toString() {
        return StringUtils.surround(partId, "SendOtpClicked(partId=", ")");
    }
}
