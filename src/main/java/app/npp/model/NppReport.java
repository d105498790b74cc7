/*
 * Immutable record of one transaction report row: ids, date, customer and recipient names and
 * mobiles, bank and account, amount, fees, channel, status and message, remarks, a code and name
 * pair, and a second group of b-prefixed transaction values. Every value is kept as a String,
 * amounts included, so no parsing or rounding happens here. The constructor takes twenty-two
 * values; the twenty-third field, bNo, is always set to the empty string. equals, hashCode and
 * toString all walk the fields in declaration order.
 */
package app.npp.model;

import app.npp.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NppReport {

    public final String tid;

    public final String trnDate;

    public final String custName;

    public final String custMob;

    public final String recName;

    public final String recMob;

    public final String bankName;

    public final String acNo;

    /**
     * Kept as the text it arrived as, so equals compares strings: "100" and "100.00" make two
     * reports unequal.
     */
    public final String amount;

    public final String utrNo;

    public final String fees;

    public final String channel;

    public final String status;

    public final String statusMessage;

    public final String remarks;

    public final String recNo;

    public final String rtCode;

    public final String rtName;

    public final String bTrnId;

    public final String bUtrNo;

    public final String bAmount;

    public final String bSlabAmount;

    /**
     * Not set from any argument. Every instance holds the same empty string, so this field never
     * makes two reports unequal.
     */
    public final String bNo;

    /**
     * Parameter order matches field order. With twenty-two strings in a row, swapping two
     * arguments still compiles, so callers must pass them in position with care.
     */
    public NppReport(String tid, String trnDate, String custName, String custMob, String recName, String recMob, String bankName, String acNo, String amount, String utrNo, String fees, String channel, String status, String statusMessage, String remarks, String recNo, String rtCode, String rtName, String bTrnId, String bUtrNo, String bAmount, String bSlabAmount) {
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
        this.channel = channel;
        this.status = status;
        this.statusMessage = statusMessage;
        this.remarks = remarks;
        this.recNo = recNo;
        this.rtCode = rtCode;
        this.rtName = rtName;
        this.bTrnId = bTrnId;
        this.bUtrNo = bUtrNo;
        this.bAmount = bAmount;
        this.bSlabAmount = bSlabAmount;
        this.bNo = "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NppReport)) {
            return false;
        }
        NppReport nppReport = (NppReport) other;
        // Fields are compared one by one with null-safe Intrinsics.areEqual, and the first
        // mismatch returns false. Two reports with null in the same field still count as equal
        // there.
        if (!Intrinsics.areEqual(this.tid, nppReport.tid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trnDate, nppReport.trnDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.custName, nppReport.custName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.custMob, nppReport.custMob)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recName, nppReport.recName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recMob, nppReport.recMob)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankName, nppReport.bankName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acNo, nppReport.acNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, nppReport.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utrNo, nppReport.utrNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fees, nppReport.fees)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, nppReport.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, nppReport.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusMessage, nppReport.statusMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remarks, nppReport.remarks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recNo, nppReport.recNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rtCode, nppReport.rtCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rtName, nppReport.rtName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bTrnId, nppReport.bTrnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bUtrNo, nppReport.bUtrNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bAmount, nppReport.bAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bSlabAmount, nppReport.bSlabAmount)) {
            return false;
        }
        // bNo is compared last. Because it is the same for every instance, this check alone never
        // returns false.
        return Intrinsics.areEqual(this.bNo, nppReport.bNo);
    }

    @Override
    public final int hashCode() {
        // Start of the 31-based chain: tid's hash times 31, then each field through combineHash as
        // hash = 31 * (field hash + hash). Unlike equals, this calls hashCode on tid and bNo
        // directly, and combineHash calls it on each other field, so every field must be non-null
        // here.
        int m = CommonUtils.combineHash(this.tid.hashCode() * 31, 31, this.trnDate);
        // m through m6 are intermediate values of the same chain, covering custName to bankName.
        // The nested call below continues it from m6.
        int m2 = CommonUtils.combineHash(m, 31, this.custName);
        int m3 = CommonUtils.combineHash(m2, 31, this.custMob);
        int m4 = CommonUtils.combineHash(m3, 31, this.recName);
        int m5 = CommonUtils.combineHash(m4, 31, this.recMob);
        int m6 = CommonUtils.combineHash(m5, 31, this.bankName);
        // Continues from acNo to bSlabAmount, innermost call first, then adds bNo's hash outside
        // the last multiplication. First two steps with tid "1" (hash 49) and trnDate "2" (hash
        // 50): 49*31=1519, then 31*(50+1519)=48639.
        return this.bNo.hashCode() + CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(m6, 31, this.acNo), 31, this.amount), 31, this.utrNo), 31, this.fees), 31, this.channel), 31, this.status), 31, this.statusMessage), 31, this.remarks), 31, this.recNo), 31, this.rtCode), 31, this.rtName), 31, this.bTrnId), 31, this.bUtrNo), 31, this.bAmount), 31, this.bSlabAmount);
    }

    @Override
    public final String toString() {
        // Printed as NPPReport(...) with one label per field in declaration order. Only bTrnId
        // prints with a different spelling, bTrnID.
        StringBuilder sb = new StringBuilder("NPPReport(tid=");
        // append(String) writes the word null for a null field, so toString never throws on nulls,
        // unlike hashCode.
        sb.append(this.tid);
        sb.append(", trnDate=");
        sb.append(this.trnDate);
        sb.append(", custName=");
        sb.append(this.custName);
        sb.append(", custMob=");
        sb.append(this.custMob);
        sb.append(", recName=");
        sb.append(this.recName);
        sb.append(", recMob=");
        sb.append(this.recMob);
        sb.append(", bankName=");
        sb.append(this.bankName);
        sb.append(", acNo=");
        sb.append(this.acNo);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", utrNo=");
        sb.append(this.utrNo);
        sb.append(", fees=");
        sb.append(this.fees);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusMessage=");
        sb.append(this.statusMessage);
        sb.append(", remarks=");
        sb.append(this.remarks);
        sb.append(", recNo=");
        sb.append(this.recNo);
        sb.append(", rtCode=");
        sb.append(this.rtCode);
        sb.append(", rtName=");
        sb.append(this.rtName);
        sb.append(", bTrnID=");
        sb.append(this.bTrnId);
        sb.append(", bUtrNo=");
        sb.append(this.bUtrNo);
        sb.append(", bAmount=");
        sb.append(this.bAmount);
        sb.append(", bSlabAmount=");
        sb.append(this.bSlabAmount);
        sb.append(", bNo=");
        sb.append(this.bNo);
        sb.append(")");
        return sb.toString();
    }
}
