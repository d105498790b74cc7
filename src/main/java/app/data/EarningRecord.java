package app.data;

/**
 * One service line of the member's earning report (SID, SNAME, DISC, CHG, TTRN, TAMT of STMSG).
 * The report totals (TAMT, TCHG, TDISC at the top level of the answer) are copied into every
 * record. The home earning chart draws each record as a bar of amount, labelled with name and
 * captioned with discount (the earning).
 */
public class EarningRecord {
    public String id;
    public String name;
    public String discount;
    public String charge;
    /** TTRN: number of transactions. */
    public String transactions;
    public String amount;
    public String totalAmount;
    public String totalCharge;
    public String totalDiscount;
}
