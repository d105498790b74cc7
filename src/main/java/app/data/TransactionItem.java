package app.data;

/**
 * One row of the transaction report, the transaction-status search, the mini statement and the
 * MNP check (app.report.adapter2.ReportAdapter). Built from the answer keys SERVICEID,
 * SERVICENAME, SERVICETYPE, TRNNO, TRNDATE, CUSTOMERMOBILE, AMOUNT, STATUSTEXT, STATUSMSG, OPRID,
 * OPRI, RTDP, RTDR, CNAME, PID, MEMBERCODE, FIRMNAME, TRNID in this order. The date is known to
 * callers as date, trnDate and transactionDate; all three hold the same value.
 */
public class TransactionItem {
    public final String serviceId;
    public final String serviceName;
    /** SERVICETYPE: picks the operator-image prefix. */
    public final String serType;
    public final String trnNo;
    /** The transaction number again, as the receipt's reference. */
    public final String referenceId;
    public final String date;
    public final String trnDate;
    public final String transactionDate;
    /** CUSTOMERMOBILE */
    public final String mobile;
    public final String amount;
    /** STATUSTEXT; the MNP check replaces it once a number has been checked. */
    public String status;
    public final String statusMessage;
    /** OPRID: the operator reference shown in the operator-id view. */
    public final String operatorName;
    /** OPRI */
    public final String operatorImage;
    /** RTDP */
    public final String commissionPercent;
    /** RTDR */
    public final String commissionAmount;
    /** CNAME */
    public final String customerName;
    public final String pid;
    /** MEMBERCODE */
    public final String retailerCode;
    /** FIRMNAME */
    public final String retailerName;
    public final String trnId;

    public TransactionItem(String serviceId, String serviceName, String serType, String trnNo, String date,
            String mobile, String amount, String status, String statusMessage, String operatorName,
            String operatorImage, String commissionPercent, String commissionAmount, String customerName,
            String pid, String retailerCode, String retailerName, String trnId) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.serType = serType;
        this.trnNo = trnNo;
        this.referenceId = trnNo;
        this.date = date;
        this.trnDate = date;
        this.transactionDate = date;
        this.mobile = mobile;
        this.amount = amount;
        this.status = status;
        this.statusMessage = statusMessage;
        this.operatorName = operatorName;
        this.operatorImage = operatorImage;
        this.commissionPercent = commissionPercent;
        this.commissionAmount = commissionAmount;
        this.customerName = customerName;
        this.pid = pid;
        this.retailerCode = retailerCode;
        this.retailerName = retailerName;
        this.trnId = trnId;
    }

    /**
     * Takes the first fifteen values (SERVICEID to PID). A value whose bit (1 << index) is set in
     * defaults is replaced by ""; MEMBERCODE, FIRMNAME and TRNID are always "" (the callers set
     * their bits).
     */
    public TransactionItem(String serviceId, String serviceName, String serType, String trnNo, String date,
            String mobile, String amount, String status, String statusMessage, String operatorName,
            String operatorImage, String commissionPercent, String commissionAmount, String customerName,
            String pid, int defaults) {
        this(orEmpty(serviceId, defaults, 0), orEmpty(serviceName, defaults, 1), orEmpty(serType, defaults, 2),
                orEmpty(trnNo, defaults, 3), orEmpty(date, defaults, 4), orEmpty(mobile, defaults, 5),
                orEmpty(amount, defaults, 6), orEmpty(status, defaults, 7), orEmpty(statusMessage, defaults, 8),
                orEmpty(operatorName, defaults, 9), orEmpty(operatorImage, defaults, 10),
                orEmpty(commissionPercent, defaults, 11), orEmpty(commissionAmount, defaults, 12),
                orEmpty(customerName, defaults, 13), orEmpty(pid, defaults, 14), "", "", "");
    }

    private static String orEmpty(String value, int defaults, int index) {
        return (defaults & (1 << index)) != 0 ? "" : value;
    }
}
