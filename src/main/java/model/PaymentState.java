package model;

import java.util.List;

/**
 * What the split-payment sheet shows: the total, its parts and, once the payment is done, a
 * completion note (empty while parts are still open).
 */
public class PaymentState {
    public final double totalAmount;
    public final List parts;
    public final String completionNote;

    /**
     * The third and fourth values (0 and "" from the sheet) are read by no one and not kept.
     */
    public PaymentState(double totalAmount, List parts, int step, String message, String completionNote) {
        this.totalAmount = totalAmount;
        this.parts = parts;
        this.completionNote = completionNote;
    }
}
