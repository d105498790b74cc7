/*
 * Immutable value holding one bank's id, name, IFSC code and verified flag, with value equality
 * over all four fields. equals compares the strings null-safely through Intrinsics.areEqual, but
 * hashCode calls hashCode on each string directly, so hashing needs all three strings non-null.
 */
package app.npp.model;

import app.npp.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NppBankDetails {

    public final String bankId;

    public final String bankName;

    public final String bankIfsc;

    public final boolean verified;

    public NppBankDetails(String bankId, String bankName, String bankIfsc, boolean verified) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankIfsc = bankIfsc;
        this.verified = verified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NppBankDetails)) {
            return false;
        }
        NppBankDetails nppBankDetails = (NppBankDetails) other;
        if (!Intrinsics.areEqual(this.bankId, nppBankDetails.bankId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankName, nppBankDetails.bankName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankIfsc, nppBankDetails.bankIfsc)) {
            return false;
        }
        return this.verified == nppBankDetails.verified;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with factor 31, and the flag added last without being multiplied.
        // Example with fields "a", "b", "c" (hashes 97, 98, 99) and false: 97*31=3007;
        // 31*(98+3007)=96255; 31*(99+96255)=2986974; adding 1237 gives 2988211.
        return Boolean.hashCode(this.verified) + CommonUtils.combineHash(CommonUtils.combineHash(this.bankId.hashCode() * 31, 31, this.bankName), 31, this.bankIfsc);
    }

    @Override
    public final String toString() {
        return "NPPBanks(bankID=" + this.bankId + ", bankName=" + this.bankName + ", bankIFSC=" + this.bankIfsc + ", isVerified=" + this.verified + ")";
    }
}
