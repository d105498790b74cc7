package app.model;

/**
 * One bank of a bank list: binNumber is the bank's IIN (sent as BIN with a transaction) and
 * bankName its name as shown and sent (BNM).
 */
public class BankItem {
    public long binNumber;
    public String bankName;
}
