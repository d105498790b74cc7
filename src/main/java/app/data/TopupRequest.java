package app.data;

/**
 * One topup request of a member (the TopReqList answer), or one topup given to a member (the
 * topup-list answer, which leaves orderId, bankName, the discount and the wallet fields ""). The
 * constructor takes the answer values in the order FIRMNAME, ORDERID, ORDERAMT, MEMBERCODE,
 * TOPUPAMT, BANKNAME, PAYMENTMODE, DISCPER, DISCRS, ORDERDATE, TOPUPDATE, REFNO, WT, WTN; the bank
 * name, reference number and wallet name are not kept. Several values are known to callers by two
 * names (orderId / referenceId, topupAmount / amount, walletType / requestCode); both hold the
 * same value.
 */
public class TopupRequest {
    public final String firmName;
    public final String orderId;
    public final String referenceId;
    public final String orderAmount;
    public final String memberCode;
    public final String topupAmount;
    public final String amount;
    public final String paymentMode;
    public final String discountPercent;
    public final String discountAmount;
    public final String orderDate;
    public final String topupDate;
    /** WT: sent back with the approve / reject request. */
    public final String walletType;
    public final String requestCode;

    public TopupRequest(String firmName, String orderId, String orderAmount, String memberCode, String topupAmount,
            String bankName, String paymentMode, String discountPercent, String discountAmount, String orderDate,
            String topupDate, String refNo, String walletType, String walletName) {
        this.firmName = firmName;
        this.orderId = orderId;
        this.referenceId = orderId;
        this.orderAmount = orderAmount;
        this.memberCode = memberCode;
        this.topupAmount = topupAmount;
        this.amount = topupAmount;
        this.paymentMode = paymentMode;
        this.discountPercent = discountPercent;
        this.discountAmount = discountAmount;
        this.orderDate = orderDate;
        this.topupDate = topupDate;
        this.walletType = walletType;
        this.requestCode = walletType;
    }
}
