package app.payment;

/**
 * A click on one payment part row, handed by PaymentPartAdapter to PaymentClickHandler kind 0.
 * The only kinds are SendOtpClickedEvent and VerifyOtpClickedEvent.
 */
public abstract class PaymentEvent {
}
