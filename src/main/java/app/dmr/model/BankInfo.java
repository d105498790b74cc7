package app.dmr.model;

/**
 * One bank of the common DMR bank list (DMRCMN_GetBankList: BANKID, BANKNAME, MASTERIFSC,
 * ACCVERIFY). verificationEnabled is true only when ACCVERIFY is 1; banks without it cannot have
 * an account verified before adding a beneficiary.
 */
public final class BankInfo {
    public final String bankId;
    public final String bankName;
    public final String masterIfsc;
    public final boolean verificationEnabled;

    public BankInfo(String bankId, String bankName, String masterIfsc, boolean verificationEnabled) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.masterIfsc = masterIfsc;
        this.verificationEnabled = verificationEnabled;
    }
}
