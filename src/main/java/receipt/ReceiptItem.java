package receipt;

/**
 * One row of a transaction receipt: the field label and its value. ReceiptDialog builds the rows
 * from its label and value arguments and ReceiptRenderer draws them.
 */
public final class ReceiptItem {
    public final String label;
    public final String value;

    public ReceiptItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
