package app.data;

/**
 * One voucher of the voucher summary (an STMSG entry: VOUCHERNO, MEMBERCODE, FIRMNAME,
 * VOUCHERDATE, REFNO, AMOUNT, REMARKS). rtCode and rtName are the retailer's member code and firm
 * name; voucherNo identifies the voucher in the delete request.
 */
public class VoucherEntry {
    public final String voucherNo;
    public final String rtCode;
    public final String rtName;
    public final String voucherDate;
    public final String refNo;
    public final String amount;
    public final String remarks;

    public VoucherEntry(String voucherNo, String rtCode, String rtName, String voucherDate, String refNo, String amount, String remarks) {
        this.voucherNo = voucherNo;
        this.rtCode = rtCode;
        this.rtName = rtName;
        this.voucherDate = voucherDate;
        this.refNo = refNo;
        this.amount = amount;
        this.remarks = remarks;
    }
}
