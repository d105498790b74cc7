// Stand-in for the app's backend (test use only): money transfer (DMRCMN_* and NPP_* methods), senders and beneficiaries.
package stubs;

import static stubs.Data.amount;
import static stubs.Data.money;
import static stubs.Data.now;
import static stubs.Data.num;
import static stubs.Data.pickAll;
import static stubs.InHouse.code;
import static stubs.InHouse.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.Data.Refuse;
import stubs.InHouse.Handler;
import stubs.InHouse.Req;

/**
 * Both providers share one behaviour; their rows carry P = "DMRCMN" or "NPP". A sender (customer)
 * logs in by mobile, is verified by OTP, adds beneficiaries (confirmed by OTP) and sends money from
 * the member's DMR wallet within a monthly limit.
 */
final class Dmr {
    static final String[] RECP = {"RNO", "RID", "RNM", "RMNO", "BKID", "RBNM", "RIFSC", "RACNO", "ASTATUS"};
    static final String[] REPORT = {"TID", "TD", "CN", "CM", "RN", "RM", "BN", "AC", "AMT", "UTR", "FEE", "CH", "STC", "ST", "REM",
        "RNO", "RTC", "RTFN", "BTID", "BUTR", "BAMT", "BNO"};
    private final InHouse in;
    private final Data d;

    Dmr(InHouse in) { this.in = in; this.d = in.d; }

    private void on(String names, Handler hd) {
        for (String n : names.split(" ")) for (String p : new String[] {"DMRCMN_", "NPP_"}) in.h.put(p + n, hd);
    }

    private static String prov(Req r) { return r.method.startsWith("NPP_") ? "NPP" : "DMRCMN"; }

    private Map<String, String> sender(Req r) {
        return d.one("dmrcust", "P", prov(r), "CM", InHouse.mobile(r.need("CM", "CUSTOMERNO", "CMNO", "MOBILE")));
    }

    private Map<String, String> verified(Req r) {
        Map<String, String> c = sender(r);
        if (c == null) throw new Refuse("2", "Sender not registered");
        if (!"1".equals(c.get("VERIFIED"))) throw new Refuse("3", "Sender not verified, please verify the OTP");
        return c;
    }

    private Map<String, String> bene(Req r, Map<String, String> c) {
        return d.need("dmrbene", "Beneficiary", "P", prov(r), "CM", c.get("CM"), "RNO", r.need("RNO", "BENEID"));
    }

    private double used(Map<String, String> c) {
        double u = 0;
        for (Map<String, String> t : d.where("dmrtxn", "P", c.get("P"), "CM", c.get("CM"), "STATUS", "1"))
            if (t.get("TD").substring(3, 10).equals(now().substring(3, 10))) u += num(t.get("AMT"));
        return u;
    }

    private Map<String, Object> login(Map<String, String> c) {
        Map<String, String> cf = in.config();
        double limit = num(cf.getOrDefault("DMRLIMIT", "25000")) - used(c);
        Map<String, Object> m = InHouse.fields("CMNO", c.get("CM"), "CNM", c.get("CNM"), "RVC", money(num(cf.getOrDefault("VERIFYFEE", "3"))),
            "IMPS", cf.getOrDefault("IMPS", "1"), "NEFT", cf.getOrDefault("NEFT", "1"), "IMAXAMT", cf.getOrDefault("DMRMAX", "5000"), "IMIXAMT", cf.getOrDefault("DMRMIN", "100"),
            "NMAXAMT", cf.getOrDefault("DMRMAX", "5000"), "NMIXAMT", cf.getOrDefault("DMRMIN", "100"),
            "SPLITAMT", cf.getOrDefault("DMRMAX", "5000"), "LIMIT", money(limit),
            "RECP", pickAll(d.where("dmrbene", "P", c.get("P"), "CM", c.get("CM"), "CONF", "1"), RECP));
        return ok(m);
    }

    private double charge(double amt) { return Math.max(10, Math.round(amt) / 100.0); }

    void register() {
        on("BankGatewayList", (r, me) -> ok(pickAll(d.where("gateway"), "GTID", "GTNAME", "APIGN")));
        on("GetBankList", (r, me) -> ok(pickAll(d.where("dmrbank"), "BANKID", "BANKNAME", "MASTERIFSC", "ACCVERIFY")));
        on("CustomerLogin", (r, me) -> {
            Map<String, String> c = sender(r);
            if (c == null) return code("2", "Sender not registered, please register");
            if (!"1".equals(c.get("VERIFIED")))
                return code("3", "OTP sent to sender mobile", "OTPREF", d.sendOtp(c.get("CM"), prov(r) + "CUST", c.get("CM")));
            return login(c);
        });
        on("CustomerEnroll", (r, me) -> {
            String cm = InHouse.mobile(r.need("CUSTOMERNO", "CM"));
            if (d.one("dmrcust", "P", prov(r), "CM", cm) != null) throw new Refuse("Sender already registered");
            d.add("dmrcust", "P", prov(r), "CM", cm, "CNM", r.need("FNAME") + " " + r.p("LNAME"), "FNAME", r.p("FNAME"),
                "LNAME", r.p("LNAME"), "ADD", r.p("AD1") + " " + r.p("AD2") + " " + r.p("AD3"), "PC", r.p("PC"),
                "CITY", r.p("CITY"), "STATE", r.p("STATE"), "VERIFIED", "0", "BY", me.get("MEMBERCODE"), "DATE", now());
            return ok("Sender registered, OTP sent to sender mobile", "OTPREQ", 1, "OTPREF", d.sendOtp(cm, prov(r) + "CUST", cm));
        });
        on("ResendCOTP", (r, me) -> {
            Map<String, String> c = sender(r);
            if (c == null) throw new Refuse("2", "Sender not registered");
            return ok("OTP resent", "OTPREF", d.sendOtp(c.get("CM"), prov(r) + "CUST", c.get("CM")));
        });
        on("SubmitCOTP VerifyCustomer", (r, me) -> {
            Map<String, String> c = sender(r);
            if (c == null) throw new Refuse("2", "Sender not registered");
            d.checkOtp(prov(r) + "CUST", c.get("CM"), r.need("OTP"));
            c.put("VERIFIED", "1");
            return ok("Sender verified successfully"); // both send screens show STMSG, then log the sender in again
        });
        on("CustomerEKYC", (r, me) -> {
            Map<String, String> c = sender(r);
            if (c == null) throw new Refuse("2", "Sender not registered");
            if (!r.need("PID").contains("<")) throw new Refuse("Invalid biometric data");
            r.need("ADRNO");
            c.put("EKYC", "1");
            c.put("VERIFIED", "1");
            return ok("Sender eKYC completed");
        });
        on("GenerateOTP", (r, me) -> {
            Map<String, String> c = verified(r);
            return ok("OTP sent to sender mobile", "OTPREQ", 1, "OTPREF", d.sendOtp(c.get("CM"), prov(r) + "TXN", c.get("CM")));
        });
        on("VerifyBeneficiary", (r, me) -> {
            Map<String, String> c = verified(r);
            d.need("dmrbank", "Bank", "BANKID", r.need("BKID"));
            if (!r.p("OTP").isEmpty()) d.checkOtp(prov(r) + "TXN", c.get("CM"), r.p("OTP")); // the add screen's Verify goes through an OTP
            Map<String, String> acct = d.one("account", "ACNO", r.need("ACNO"), "IFSC", r.need("IFSC").toUpperCase());
            if (acct == null) throw new Refuse("Account could not be verified");
            d.move(me, "DMRBAL", -num(in.config().getOrDefault("VERIFYFEE", "3")), "Account verification " + r.p("ACNO"));
            if (!r.p("RNO").isEmpty() || !r.p("BENEID").isEmpty()) {
                Map<String, String> b = bene(r, c);
                b.put("RNM", acct.get("NAME"));
                b.put("ASTATUS", "1");
            }
            return ok("Beneficiary account verified", "RNM", acct.get("NAME"));
        });
        on("AddBeneficiary", (r, me) -> {
            Map<String, String> c = verified(r);
            Map<String, String> bank = d.need("dmrbank", "Bank", "BANKID", r.need("BKID"));
            String rno = d.id("R"), acno = r.need("ACNO");
            if (d.one("dmrbene", "P", prov(r), "CM", c.get("CM"), "RACNO", acno, "CONF", "1") != null) throw new Refuse("Beneficiary already added");
            d.add("dmrbene", "P", prov(r), "CM", c.get("CM"), "RNO", rno, "RID", rno, "RNM", r.need("RNM"), "RMNO", r.p("RMNO"),
                "BKID", bank.get("BANKID"), "RBNM", bank.get("BANKNAME"), "RIFSC", r.need("IFSC").toUpperCase(), "RACNO", acno, "ASTATUS", "0", "CONF", "0");
            String ref = d.sendOtp(c.get("CM"), prov(r) + "ADD", rno);
            return ok("OTP sent to sender mobile to confirm the beneficiary", "OTPREQ", 1, "RNO", rno, "OTPREF", ref);
        });
        on("SubmitABOTP", (r, me) -> {
            Map<String, String> b = bene(r, verified(r));
            d.checkOtp(prov(r) + "ADD", b.get("RNO"), r.need("OTP"));
            b.put("CONF", "1"); // confirmed; verified (ASTATUS) only by VerifyBeneficiary
            return ok("Beneficiary added successfully");
        });
        on("ResendABOTP ResendROTP", (r, me) -> {
            Map<String, String> c = verified(r), b = bene(r, c);
            return ok("OTP resent", "OTPREF", d.sendOtp(c.get("CM"), prov(r) + "ADD", b.get("RNO")));
        });
        on("DeleteBeneficiary ResendDBOTP", (r, me) -> {
            Map<String, String> c = verified(r), b = bene(r, c);
            return ok("OTP sent to sender mobile to confirm deletion", "OTPREQ", 1, "RNO", b.get("RNO"),
                "OTPREF", d.sendOtp(c.get("CM"), prov(r) + "DEL", b.get("RNO")));
        });
        on("SubmitDBOTP", (r, me) -> {
            Map<String, String> b = bene(r, verified(r));
            d.checkOtp(prov(r) + "DEL", b.get("RNO"), r.need("OTP"));
            d.t("dmrbene").remove(b);
            return ok("Beneficiary deleted");
        });
        on("GetTransactionCharge", (r, me) -> {
            Map<String, String> c = verified(r);
            bene(r, c);
            double a = amount(r.need("AMT")), ch = charge(a);
            // The second provider's transfer (and the first's for sender type 2) is confirmed by an OTP sent with the charge.
            String ref = prov(r).equals("NPP") || r.p("SPTP").equals("2") ? d.sendOtp(c.get("CM"), prov(r) + "TXN", c.get("CM")) : "";
            return ok(InHouse.fields("AMT", money(a), "CHG", money(ch), "TAMT", money(a + ch)), "CHG", money(ch), "TAMT", money(a + ch), "OTPREF", ref);
        });
        on("TransactionRequest", (r, me) -> {
            Map<String, String> c = verified(r), b = bene(r, c);
            if (!"1".equals(b.get("CONF"))) throw new Refuse("Beneficiary not confirmed");
            double a = amount(r.need("AMT")), ch = charge(a);
            Map<String, String> cf = in.config();
            if (a < num(cf.getOrDefault("DMRMIN", "100")) || a > num(cf.getOrDefault("DMRMAX", "5000")))
                throw new Refuse("Amount must be between Rs " + cf.getOrDefault("DMRMIN", "100") + " and " + cf.getOrDefault("DMRMAX", "5000"));
            if (a > num(cf.getOrDefault("DMRLIMIT", "25000")) - used(c)) throw new Refuse("Sender monthly limit exceeded");
            if (d.one("otp", "PURPOSE", prov(r) + "TXN", "KEY", c.get("CM")) != null) d.checkOtp(prov(r) + "TXN", c.get("CM"), r.need("OTP"));
            String tid = d.id("D"), mode = "1".equals(r.any("MODE", "TTYP")) ? "IMPS" : "NEFT"; // the app's mode codes; TMOD is always APP
            d.move(me, "DMRBAL", -(a + ch), "Money transfer " + tid + " to " + b.get("RACNO"));
            String utr = d.digits(12);
            boolean failed = !d.where("account", "ACNO", b.get("RACNO"), "FAIL", "1").isEmpty();
            d.add("dmrtxn", "P", prov(r), "MEMBERCODE", me.get("MEMBERCODE"), "TID", tid, "TD", now(), "CN", c.get("CNM"), "CM", c.get("CM"),
                "RN", b.get("RNM"), "RM", b.get("RMNO"), "BN", b.get("RBNM"), "AC", b.get("RACNO"), "AMT", money(a), "UTR", utr,
                "FEE", money(ch), "CH", money(ch), "STC", failed ? "Failed" : "Success", "STATUS", failed ? "2" : "1",
                "ST", failed ? "Failed at the bank, refund pending" : "Transaction successful",
                "REM", (failed ? "Failed at bank, refund pending " : "Success ") + mode, "RNO", b.get("RNO"), "RTC", "0",
                "RTFN", "", "BTID", tid, "BUTR", utr, "BAMT", money(num(me.get("DMRBAL"))), "BNO", money(a)); // BNO: the amounts of the bank's slabs, one here
            if (failed) { // the second provider's refund asks the sender for the OTP sent now
                if (prov(r).equals("NPP")) d.sendOtp(c.get("CM"), "NPPREFUND", tid);
                return code("1", "Transaction " + tid + " failed at the bank, refund pending");
            }
            return ok("Rs " + money(a) + " sent to " + b.get("RNM") + ", UTR " + utr, "TID", tid, "UTR", utr,
                "BALANCE", money(num(me.get("BAL"))), "DMRBAL", money(num(me.get("DMRBAL"))));
        });
        on("TransactionReport", (r, me) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : d.where("dmrtxn", "P", prov(r), "MEMBERCODE", me.get("MEMBERCODE"), "CM", r.p("SMN"),
                    "RM", r.p("RMN"), "TID", r.p("TRNID"), "AC", r.p("ACNO")))
                if (Data.within(t.get("TD"), r.p("FDT"), r.p("TDT")) && statusMatch(r.p("ST"), t.get("STATUS"))) rows.add(0, t);
            if (rows.isEmpty()) throw new Refuse("No transactions found");
            return ok(pickAll(rows, REPORT));
        });
        in.h.put("NPP_ResendRefundOTP", (r, me) -> {
            Map<String, String> t = refundable(r, me);
            return ok("OTP sent to sender mobile", "OTPREF", d.sendOtp(t.get("CM"), "NPPREFUND", t.get("TID")));
        });
        in.h.put("NPP_TransactionRefundSubmit", (r, me) -> {
            Map<String, String> t = refundable(r, me);
            d.checkOtp("NPPREFUND", t.get("TID"), r.need("OTP"));
            d.move(me, "DMRBAL", num(t.get("AMT")) + num(t.get("CH")), "Refund of " + t.get("TID"));
            t.put("STATUS", "5"); t.put("STC", "Refunded"); t.put("ST", "Refunded to the wallet"); t.put("REM", "Refunded");
            return ok("Refund of Rs " + t.get("AMT") + " credited");
        });
        in.h.put("DMR_SearchBeneficiary", (r, me) -> {
            String p = r.p("CTN").startsWith("NPP") ? "NPP" : "DMRCMN";
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> b : d.where("dmrbene", "P", p, "CM", r.p("CM"), "RACNO", r.need("AN")))
                rows.add(InHouse.fields("RNM", b.get("RNM"), "BN", b.get("RNM"), "BKN", b.get("RBNM"), "IFS", b.get("RIFSC"),
                    "ACN", b.get("RACNO"), "LTD", "", "ASTATUS", b.get("ASTATUS")));
            if (rows.isEmpty()) throw new Refuse("No beneficiary found");
            return ok(rows);
        });
    }

    /**
     * The report's status filter (ST) as the app sends it: 1 success, 0 pending, 2 failed, -2 the failed ones awaiting a
     * refund; anything else (All sends it empty) lists every transfer. A transfer's code is kept in STATUS (5 refunded).
     */
    private static boolean statusMatch(String want, String have) {
        if (want.equals("-2")) return "2".equals(have);
        return !(want.equals("0") || want.equals("1") || want.equals("2")) || want.equals(have);
    }

    /** A failed NPP transaction (STATUS 2) of this member may be refunded to the wallet. */
    private Map<String, String> refundable(Req r, Map<String, String> me) {
        Map<String, String> t = d.need("dmrtxn", "Transaction", "P", "NPP", "TID", r.need("TID"), "MEMBERCODE", me.get("MEMBERCODE"));
        if (!"2".equals(t.get("STATUS"))) throw new Refuse("Transaction is not eligible for refund");
        return t;
    }
}
