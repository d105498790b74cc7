package app.data;

/**
 * One row of the ledger answer (GetMemberLedger / GetMemberDiscLedger): the values of TRNDATE,
 * PARTICULARS, CRAMT, DRAMT and BALANCE, each "" when the row lacks it. MultiLayoutAdapter (kind 1)
 * shows it and tints a row with a DRAMT of "0.00" as a credit.
 */
public final class LedgerItem {
    public String date;
    public String particulars;
    public String credit;
    public String debit;
    public String balance;
}
