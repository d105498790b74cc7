package app.data;

/**
 * One bank of the nornenix self-bank list (the JSON array answer of the bank list request): its
 * id (BankID) and its name (BankName). The name is what the bank field shows and filters on.
 */
public class BankRecord {
    public long bankId;
    public String bankName;

    /** The bank field (an AutoCompleteTextView) shows and matches a record by its name. */
    @Override
    public String toString() {
        return bankName == null ? "" : bankName;
    }
}
