/*
 * Immutable record of one payment recipient: number, id, name, mobile, bank id and name, IFSC,
 * account number and verified flag. The constructor also copies five of these into second fields
 * under other names, so either name reads the same value. equals and hashCode cover only the nine
 * constructor values, in one fixed order. The copies need no comparison because they always match
 * their sources.
 */
package app.npp.model;

import app.npp.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NppBeneficiary {

    public final String rNo;

    public final String rId;

    public final String rName;

    public final String rMobileNo;

    public final String bankId;

    public final String rBankName;

    public final String rIfsc;

    public final String rAcNo;

    public final boolean verified;

    /** Same values as rName, rMobileNo, rBankName and rAcNo; the list screen's callbacks read them under these names. */
    public final String name;

    public final String mobileNo;

    public final String bankName;

    public final String accountNo;
    /** Same value as rNo; the list screen's charge request reads it under this name. */
    public final String recipientNo;

    /**
     * The last five assignments fill the alias fields from the same arguments, so each alias holds
     * the same reference as its source field.
     */
    public NppBeneficiary(String rNo, String rId, String rName, String rMobileNo, String bankId, String rBankName, String rIfsc, String rAcNo, boolean verified) {
        this.rNo = rNo;
        this.rId = rId;
        this.rName = rName;
        this.rMobileNo = rMobileNo;
        this.bankId = bankId;
        this.rBankName = rBankName;
        this.rIfsc = rIfsc;
        this.rAcNo = rAcNo;
        this.verified = verified;
        this.name = rName;
        this.mobileNo = rMobileNo;
        this.bankName = rBankName;
        this.accountNo = rAcNo;
        this.recipientNo = rNo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NppBeneficiary)) {
            return false;
        }
        NppBeneficiary nppBeneficiary = (NppBeneficiary) other;
        if (!Intrinsics.areEqual(this.rNo, nppBeneficiary.rNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rId, nppBeneficiary.rId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rName, nppBeneficiary.rName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rMobileNo, nppBeneficiary.rMobileNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankId, nppBeneficiary.bankId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rBankName, nppBeneficiary.rBankName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rIfsc, nppBeneficiary.rIfsc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rAcNo, nppBeneficiary.rAcNo)) {
            return false;
        }
        return this.verified == nppBeneficiary.verified;
    }

    @Override
    public final int hashCode() {
        // Same 31-based scheme as the other models. It starts with rNo's hash times 31, then for
        // each next field in order computes hash = 31 * (field hash + hash). Unlike equals, every
        // string field must be non-null here. Reordering the fields changes the result.
        int m = CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(this.rNo.hashCode() * 31, 31, this.rId), 31, this.rName), 31, this.rMobileNo), 31, this.bankId), 31, this.rBankName), 31, this.rIfsc), 31, this.rAcNo);
        // verified adds 1231 when true and 1237 when false, outside the multiplication.
        return Boolean.hashCode(this.verified) + m;
    }

    @Override
    public final String toString() {
        // Some labels are spelled differently from the fields (rID, bankID, rIFSC, isVerified),
        // and the alias fields are not printed.
        return "NPPBeneModel(rNo=" + this.rNo + ", rID=" + this.rId + ", rName=" + this.rName + ", rMobileNo=" + this.rMobileNo + ", bankID=" + this.bankId + ", rBankName=" + this.rBankName + ", rIFSC=" + this.rIfsc + ", rAcNo=" + this.rAcNo + ", isVerified=" + this.verified + ")";
    }
}
