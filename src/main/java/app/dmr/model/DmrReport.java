package app.dmr.model;

/**
 * One transaction of the money-transfer report (GetDMRReport rows: TID, TD, CN, CM, RN, RM, BN, AC, AMT, UTR, FEE,
 * CH, STC, ST, REM, RNO, RTC, RTFN, BTID, BUTR, BAMT, BNO), as the report list shows it and the refund step reads it.
 */
public final class DmrReport {
    public final String tid;
    public final String trnDate;
    public final String custName;
    public final String custMob;
    public final String recName;
    public final String recMob;
    public final String bankName;
    public final String acNo;
    public final String amount;
    public final String utrNo;
    public final String fees;
    public final String charge;
    public final String status;
    public final String statusMessage;
    public final String remarks;
    public final String refNo;
    public final String rtCode;
    public final String rtName;
    public final String bTrnId;
    public final String bUtrNo;
    public final String bAmount;
    public final String bNo;

    public DmrReport(String tid, String trnDate, String custName, String custMob, String recName, String recMob,
                     String bankName, String acNo, String amount, String utrNo, String fees, String charge, String status,
                     String statusMessage, String remarks, String refNo, String rtCode, String rtName, String bTrnId,
                     String bUtrNo, String bAmount, String bNo) {
        this.tid = tid;
        this.trnDate = trnDate;
        this.custName = custName;
        this.custMob = custMob;
        this.recName = recName;
        this.recMob = recMob;
        this.bankName = bankName;
        this.acNo = acNo;
        this.amount = amount;
        this.utrNo = utrNo;
        this.fees = fees;
        this.charge = charge;
        this.status = status;
        this.statusMessage = statusMessage;
        this.remarks = remarks;
        this.refNo = refNo;
        this.rtCode = rtCode;
        this.rtName = rtName;
        this.bTrnId = bTrnId;
        this.bUtrNo = bUtrNo;
        this.bAmount = bAmount;
        this.bNo = bNo;
    }
}
