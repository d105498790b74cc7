package app.data;

/**
 * One of the member's own bank accounts (an entry of the self-bank list answer: AUTONO, BNM,
 * BRNM, ACNO, ACNM, IFSC, ACTY; ISD 1 marks the default account). autoNo is the account's id in
 * edit requests.
 */
public class SelfBankItem {
    public String autoNo;
    public String bankName;
    public String branchName;
    public String accountNo;
    public String accountName;
    public String ifsc;
    public String accountType;
    public boolean isDefault;
}
