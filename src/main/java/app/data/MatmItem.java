package app.data;

/**
 * One transaction of the AEPS / micro-ATM report (an STMSG entry of the report answer). The
 * fields hold the answer's keys: TRNID, TRNDATE, TRNTYP, UIDVID, CMOBNO, BKNM, AMT, BRNO,
 * STATUS, FRNM, CCF and ABL. The report list (MultiTypeReportAdapter, type 2) reads three of them
 * under the names of its row labels: mobileNo, uid and bankRefNo.
 */
public class MatmItem {
    public String trnId;
    public String trnDate;
    public String trnType;
    /** Aadhaar (UID/VID) of the customer; the card number in the micro-ATM report. */
    public String uidVid;
    public String customerMobile;
    public String bankName;
    public String amount;
    /** Bank reference number (BRNO). */
    public String brNo;
    public String status;
    /** Firm name of the member (FRNM). */
    public String frnm;
    /** Customer charge (CCF). */
    public String ccf;
    /** Available balance of the customer's account (ABL). */
    public String abl;

    public String getMobileNo() {
        return customerMobile;
    }

    public String getUid() {
        return uidVid;
    }

    public String getBankRefNo() {
        return brNo;
    }

    // The receipt of the report row (app.listeners.ActionClickListener kind 7) reads these names.
    public String getTxnId() {
        return trnId;
    }

    public String getTxnDate() {
        return trnDate;
    }

    public String getTxnType() {
        return trnType;
    }

    public String getCardNo() {
        return uidVid;
    }

    public String getMember() {
        return frnm;
    }

    public String getServiceCharge() {
        return ccf;
    }

    public String getAvailableBalance() {
        return abl;
    }
    // DispatchCallback (the Aadhaar Pay report answer, type 12) fills the row under these names.
    public String getTransactionId() {
        return trnId;
    }

    public void setTransactionId(String transactionId) {
        trnId = transactionId;
    }

    public String getTransactionDate() {
        return trnDate;
    }

    public void setTransactionDate(String transactionDate) {
        trnDate = transactionDate;
    }

    public String getTransactionType() {
        return trnType;
    }

    public void setTransactionType(String transactionType) {
        trnType = transactionType;
    }

    public void setUid(String uid) {
        uidVid = uid;
    }

    public String getBankReference() {
        return brNo;
    }

    public void setBankReference(String bankReference) {
        brNo = bankReference;
    }

    public String getFrName() {
        return frnm;
    }

    public void setFrName(String frName) {
        frnm = frName;
    }
}
