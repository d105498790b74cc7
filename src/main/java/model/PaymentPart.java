package model;

/**
 * One part of a payment split into parts of at most the split amount; each part is confirmed
 * with its own OTP. otp holds what the user entered for it, "" until then.
 */
public class PaymentPart {
    public final int id;
    public final double amount;
    public PartStatus status;
    public String otp;

    public PaymentPart(int id, double amount, PartStatus status) {
        this.id = id;
        this.amount = amount;
        this.status = status;
        this.otp = "";
    }
}
