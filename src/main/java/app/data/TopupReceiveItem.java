package app.data;

/**
 * One topup the member received (the topup-receive list answer: ORDERDATE, ORDERAMT, PAYMENTMODE,
 * TOPUPDATE, TOPUPAMT, TOPUPBY, WTN, STATUS, REMARKS, PAYER). Missing values are "N/A".
 */
public class TopupReceiveItem {
    public String orderDate;
    public String orderAmount;
    public String paymentMode;
    public String topupDate;
    public String topupAmount;
    public String topupBy;
    /** WTN: the wallet name. */
    public String wtn;
    public String status;
    public String remarks;
    public String payer;
}
