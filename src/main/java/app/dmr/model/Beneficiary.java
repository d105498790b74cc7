package app.dmr.model;

/**
 * {@link BeneItem} under the name the add-beneficiary search results are built with. The search
 * answer fills only name, bank, IFSC, account number and status; the other fields stay empty.
 */
public final class Beneficiary extends BeneItem {

    public Beneficiary(String rno, String beneId, String name, String mobile, String bankId, String bankName,
            String ifsc, String accountNo, boolean verified) {
        super(rno, beneId, name, mobile, bankId, bankName, ifsc, accountNo, verified);
    }
}
