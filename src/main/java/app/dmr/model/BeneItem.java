package app.dmr.model;

/**
 * One beneficiary of the common DMR beneficiary list, built from an entry of the list answer
 * (RNO, RID, RNM, RMNO, BKID, RBNM, RIFSC, RACNO, ASTATUS). Its callers know several fields by two
 * names (rno / referenceNo / beneNo, name / rName, mobile / mobileNo, bankName / rBankName,
 * ifsc / rIfsc, accountNo / rAcNo); the fields are final, so both names always hold the same value.
 */
public class BeneItem {
    /** RNO: the beneficiary number sent back in verify, delete and transfer requests. */
    public final String rno;
    public final String referenceNo;
    public final String beneNo;
    /** RID */
    public final String beneId;
    /** RNM */
    public final String name;
    public final String rName;
    /** RMNO */
    public final String mobile;
    public final String mobileNo;
    /** BKID */
    public final String bankId;
    /** RBNM */
    public final String bankName;
    public final String rBankName;
    /** RIFSC */
    public final String ifsc;
    public final String rIfsc;
    /** RACNO */
    public final String accountNo;
    public final String rAcNo;
    /** ASTATUS == 1: the account has been verified. */
    public final boolean verified;

    public BeneItem(String rno, String beneId, String name, String mobile, String bankId, String bankName,
            String ifsc, String accountNo, boolean verified) {
        this.rno = rno;
        this.referenceNo = rno;
        this.beneNo = rno;
        this.beneId = beneId;
        this.name = name;
        this.rName = name;
        this.mobile = mobile;
        this.mobileNo = mobile;
        this.bankId = bankId;
        this.bankName = bankName;
        this.rBankName = bankName;
        this.ifsc = ifsc;
        this.rIfsc = ifsc;
        this.accountNo = accountNo;
        this.rAcNo = accountNo;
        this.verified = verified;
    }

    /** The account number, as the beneficiary row shows (and copies) it under the name. */
    public String getDetail() {
        return accountNo;
    }

    /** The bank name, the caption line of the beneficiary row. */
    public String getCaption() {
        return bankName;
    }
}
