// Stand-in for the app's backend (test use only): the payments module's SOAP API (NPWA_*) and its AEPS service.
package stubs;

import static stubs.Data.amount;
import static stubs.Data.money;
import static stubs.Data.now;
import static stubs.Data.num;
import static stubs.Data.pick;
import static stubs.Data.pickAll;
import static stubs.InHouse.fields;
import static stubs.InHouse.ok;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.Data.Refuse;
import stubs.InHouse.Handler;
import stubs.InHouse.Req;

/**
 * Both APIs work inside a session handed out by the in-house NWLA_GetAccessKey (SESSIONID +
 * ACCESSKEY). AEPS credits go to the member's AEPSBAL wallet; bill payments debit the main wallet.
 */
final class Payments {
    static final String[] AEPS_FIELDS = {"TRNID", "TRNDATE", "TRNTYP", "UIDVID", "CMOBNO", "BKNM", "AMT", "BRNO", "ARNO",
        "STATUS", "FRNM", "CCF", "ABL"};
    static final String[] UB_FIELDS = {"TRNNO", "TRNDATE", "SERID", "PROID", "SERNAME", "SERTYPE", "CUSTNO", "OPRID", "AMT",
        "STATUS", "STTDSC", "STTMSG"};
    /** The module's reports' status filter (ST) as np_statusID sends it: 1 Success, 0 Pending, 2 Failed (none for all). */
    static final Map<String, String> NP_ST = Map.of("Success", "1", "Pending", "0", "Failed", "2");
    private final InHouse in;
    private final Data d;
    private final Map<String, Handler> h = new HashMap<>();

    Payments(InHouse in) {
        this.in = in;
        this.d = in.d;
        soap();
    }

    /** The member of an open session, or a refusal. */
    Map<String, String> session(String sid, String key) {
        Map<String, String> s = sid == null || sid.trim().isEmpty() ? null : d.one("npsession", "SESSIONID", sid.trim(), "OPEN", "1");
        if (s == null || !s.get("ACCESSKEY").equals(key == null ? "" : key.trim())) throw new Refuse("Invalid session, please open the service again");
        return in.byCode(s.get("MEMBERCODE"));
    }

    /** A NPWA_ method: JSON at the root, {"STCODE":..,"STMSG":..}. */
    Map<String, Object> soap(String method, String sid, String key, Map<String, String> p) {
        Handler hd = h.get(method);
        if (hd == null) return InHouse.code("1", "Unknown method " + method);
        try {
            Map<String, String> me = session(sid, key);
            Req r = new Req(method, p);
            if (method.equals("NPWA_SessionClose")) {
                d.one("npsession", "SESSIONID", sid.trim()).put("OPEN", "0");
                return ok("Session closed");
            }
            return hd.run(r, me);
        } catch (Refuse e) {
            return InHouse.code(e.code, e.getMessage());
        }
    }

    private static Map<String, Object> list(List<Map<String, String>> rows, String... f) {
        if (rows.isEmpty()) throw new Refuse("No records found");
        return ok(pickAll(rows, f));
    }

    /** A row's status, kept as the word the app shows (Success, Pending, Failed), against the report's ST (NP_ST). */
    private static boolean stMatch(Req r, String status) {
        return r.p("ST").isEmpty() || r.p("ST").equals(NP_ST.get(status));
    }

    private List<Map<String, String>> report(String table, String dateField, Req r, String... colVal) {
        return report(table, dateField, "STATUS", r, colVal);
    }

    /** The rows of the table with these column values, dated within FDT..TDT and of the status asked, newest first. */
    private List<Map<String, String>> report(String table, String dateField, String statusField, Req r, String... colVal) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> t : d.where(table, colVal))
            if (Data.within(t.get(dateField), r.p("FDT"), r.p("TDT")) && stMatch(r, t.get(statusField))) rows.add(0, t);
        return rows;
    }

    /** The report's TT as the app sends it: a type's Method code (np_statusttID: 2, 3, 4), or "AadharPay" (NPAdharPayReport). */
    static String aepsType(String tt) {
        switch (tt) {
            case "2": return "Cash Withdrawal";
            case "3": return "Balance Enquiry";
            case "4": return "Mini Statement";
            case "5": case "AadharPay": return "Aadhaar Pay";
            default: return tt;
        }
    }

    /** The card's issuer (BKNM, IFSC) by the card number's first digits; blank for an unknown one. */
    private Map<String, String> issuer(String ccn) {
        for (Map<String, String> b : d.where("ccbin")) if (ccn.replace(" ", "").startsWith(b.get("BIN"))) return b;
        return Map.of("BKNM", "", "IFSC", "");
    }

    private static String ou(Req r) {
        return r.p("OU").isEmpty() ? "0" : r.p("OU");
    }

    private Map<String, String> npService(String sid) {
        Map<String, String> s = d.need("npservice", "Service", "SERID", sid);
        Map<String, String> m = new HashMap<>(s);
        m.put("SERVICEID", s.get("SERID")); m.put("SERVICENAME", s.get("SERNAME"));
        m.put("SERVICETYPE", s.get("SERTYPE")); m.put("SMSCODE", s.get("SERCODE"));
        return m;
    }

    private void soap() {
        h.put("NPWA_SessionClose", (r, me) -> null);
        // OU 1 asks for the other utilities, 0 (or none, as Utility's type list sends) for the BBPS billers.
        h.put("NPWA_GetServiceTypeList", (r, me) -> list(d.where("npsertype", "OU", ou(r)), "SERTYPEID", "SERTYPENAME"));
        h.put("NPWA_GetServiceList", (r, me) -> list(d.where("npservice", "SERTYPE", r.any("SERTYPE", "STID"), "OU", ou(r)),
            "SERID", "OPRID", "SERMODE", "SERNAME", "SERTYPE", "SERCODE", "REM", "UB", "LNK"));
        // ISVBE at the root: 1 when the biller's bill is verified before it is paid.
        h.put("NPWA_UBGetFieldList", (r, me) -> {
            List<Map<String, String>> f = d.where("ubfield", "SID", npService(r.need("SID")).get("SERID"));
            Map<String, Object> out = list(f, "FLDID", "FLDNAME", "FLDTYPE", "MAXLEN", "ISPF", "ISAF", "ISMND", "ISVBE");
            out.put("ISVBE", f.stream().anyMatch(x -> "1".equals(x.get("ISVBE"))) ? "1" : "0");
            return out;
        });
        h.put("NPWA_GetServiceLogo", (r, me) -> {
            String logo = d.need("npservice", "Service", "SERID", r.need("SID", "SERID")).getOrDefault("LOGO", InHouse.BLANK_PNG);
            return ok(logo, "LOGO", logo);
        });
        h.put("NPWA_GetNewsList", (r, me) -> list(d.where("npnews"), "NEWSID", "NEWS"));
        h.put("NPWA_UBBillVerify", (r, me) -> {
            Map<String, String> b = in.verify(r.need("SID"), r.need("DATA"));
            String req = d.id("RQ");
            b.put("REQID", req);
            Map<String, Object> resp = fields("Customer-Name", b.get("CNM"), "Bill-Number", b.get("BILLNO"), "Bill-Date",
                b.get("BILLDATE"), "DueDate", b.get("DUEDATE"), "BAMT", b.get("AMT"));
            return ok(fields("BILLRESP", resp, "AMTOPT", List.of(fields("AMTVAL", num(b.get("AMT")), "AMTNM", "Bill Amount")),
                "REQID", req, "BAMT", b.get("AMT"), "DF", "", "VF", ""), "BAMT", b.get("AMT"));
        });
        h.put("NPWA_UBBillPayment", (r, me) -> {
            Map<String, String> s = npService(r.need("SID"));
            Map<String, String> b = in.verify(s.get("SERID"), r.need("DATA"));
            String amt = r.any("AMT", "AMOUNT");
            Map<String, Object> out = in.pay(me, s, b.get("CUSTNO"), amt.isEmpty() ? b.get("AMT") : amt, b.get("CNM"));
            b.put("PAID", "1");
            Map<String, String> t = d.one("txn", "TRNNO", (String) out.get("TRNNO"));
            t.put("NP", "1"); t.put("SERID", s.get("SERID")); t.put("PROID", s.get("OPRID")); t.put("SERNAME", s.get("SERNAME"));
            t.put("SERTYPE", s.get("SERTYPE")); t.put("SERCODE", s.get("SERCODE")); t.put("CUSTNO", b.get("CUSTNO")); t.put("OU", s.get("OU"));
            t.put("AMT", t.get("AMOUNT")); t.put("STTDSC", "Success"); t.put("STTMSG", "Bill paid");
            return out;
        });
        h.put("NPWA_UBTransactionRep", (r, me) -> list(report("txn", "TRNDATE", "STTDSC", r,
            "NP", "1", "MEMBERCODE", me.get("MEMBERCODE"), "SERCODE", r.p("SERCODE"), "OU", r.p("OU")), UB_FIELDS));
        h.put("NPWA_UBTrnRecData", (r, me) -> ok(pick(d.need("txn", "Transaction", "NP", "1", "TRNNO", r.need("TNO", "TRNNO"),
            "MEMBERCODE", me.get("MEMBERCODE")), UB_FIELDS)));
        h.put("NPWA_UBGetComplaintDespBA", (r, me) -> list(d.where("npcmpreason"), "ID", "NM"));
        h.put("NPWA_UBRegComplaintBA", (r, me) -> {
            Map<String, String> t = d.need("txn", "Transaction", "TRNNO", r.need("TNO"), "MEMBERCODE", me.get("MEMBERCODE"));
            String id = d.id("BC");
            Map<String, String> c = d.add("npcomplaint", "CMPID", id, "TNO", t.get("TRNNO"), "REFNO", r.p("REFNO"), "DESC", r.need("DESC"),
                "SREAS", r.p("SREAS"), "CASS", "Biller support", "MSG", "Complaint registered", "MEMBERCODE", me.get("MEMBERCODE"), "DATE", now());
            Map<String, String> reason = d.one("npcmpreason", "ID", r.p("SREAS"));
            c.put("STATUS", "Registered for Txn " + t.get("TRNNO") + (reason == null ? "" : " (" + reason.get("NM") + ")") + ": " + c.get("DESC"));
            return ok(pick(c, "MSG", "CMPID", "CASS"));
        });
        h.put("NPWA_UBComplaintStatusBA", (r, me) -> {
            Map<String, String> c = d.need("npcomplaint", "Complaint", "CMPID", r.need("CMPID"), "MEMBERCODE", me.get("MEMBERCODE"));
            return ok(fields("MSG", c.get("STATUS"), "CMPID", c.get("CMPID"), "CASS", c.get("CASS")));
        });
        // The app reads TFAS, AANO and AMNO at the root; TFAS 0 (done today) opens the service,
        // 1 asks for the agent's 2FA registration (Method 10) first, 2 for the day's authentication (Method 11).
        h.put("NPWA_AEPSAgent2FAStatus", (r, me) -> ok("Agent 2FA status", "TFAS",
            now().substring(0, 10).equals(me.get("AEPS2FA")) ? "0" : me.containsKey("AEPS2FA") ? "2" : "1",
            "AANO", me.getOrDefault("AADHARNO", ""), "AMNO", me.get("MOBNO")));
        h.put("NPWA_AEPSTransactionRep", (r, me) -> list(report("aeps", "TRNDATE", r, "MEMBERCODE", me.get("MEMBERCODE"),
            "UIDVID", r.p("UIDVID"), "CMOBNO", r.p("CMOBNO"), "TRNTYP", aepsType(r.p("TT"))), AEPS_FIELDS));
        h.put("NPWA_AEPSTrnRecData", (r, me) -> ok(pick(d.need("aeps", "Transaction", "TRNID", r.need("TID"),
            "MEMBERCODE", me.get("MEMBERCODE")), AEPS_FIELDS)));
        h.put("NPWA_AEPSFundSettlementRep", (r, me) -> list(report("settle", "TRNDATE", r, "MEMBERCODE", me.get("MEMBERCODE")),
            "STLID", "TRNDATE", "ACNO", "AMT", "BKNM", "STATUS", "STATUSMSG", "TRNMODE", "CHG", "IFSC", "BRNO"));
        h.put("NPWA_GetAgentBankList", (r, me) -> list(d.where("agentbank", "MEMBERCODE", me.get("MEMBERCODE")), "BKID", "BKNM", "ACNO", "IFSC"));
        h.put("NPWA_EPPWSendOTP", (r, me) -> {
            double a = amount(r.need("AMT"));
            String mob = InHouse.mobile(r.need("CMOBNO"));
            if (a > num(me.get("AEPSBAL"))) throw new Refuse("2", "Insufficient AEPS balance");
            String ref = d.sendOtp(mob, "EPPW", me.get("MEMBERCODE"));
            d.add("eppw", "MEMBERCODE", me.get("MEMBERCODE"), "TRNID", ref, "TRNDATE", now(), "CMOBNO", mob, "AMT", money(a),
                "STATUS", "Pending", "STATUSMSG", "OTP sent, awaiting confirmation");
            return ok("OTP sent to " + mob, "REFNO", ref);
        });
        // The payout's OTP confirmation (EventRequestBuilder kind 27): the OTP sent for REFNO, then the AEPS wallet pays out.
        h.put("NPWA_EPPWVerifyOTP", (r, me) -> {
            Map<String, String> t = d.need("eppw", "Payout", "TRNID", r.need("REFNO"), "MEMBERCODE", me.get("MEMBERCODE"), "STATUS", "Pending");
            d.checkOtp("EPPW", me.get("MEMBERCODE"), r.need("OTP"));
            d.move(me, "AEPSBAL", -num(t.get("AMT")), "Wallet payout to " + t.get("CMOBNO") + " Txn " + t.get("TRNID"));
            t.put("STATUS", "Success"); t.put("STATUSMSG", "Success"); t.put("BRNO", d.digits(12));
            return ok("Rs " + t.get("AMT") + " paid out to " + t.get("CMOBNO") + ", Txn " + t.get("TRNID"), in.balances(me));
        });
        h.put("NPWA_EPPWTransactionRep", (r, me) -> list(report("eppw", "TRNDATE", r, "MEMBERCODE", me.get("MEMBERCODE"), "CMOBNO", r.p("CMOBNO")),
            "TRNID", "TRNDATE", "CMOBNO", "AMT", "BRNO", "STATUS", "STATUSMSG"));
        h.put("NPWA_IPCCBillRequest", (r, me) -> {
            String ccn = r.need("CCN");
            if (!ccn.replace(" ", "").matches("\\d{15,16}")) throw new Refuse("Invalid card number");
            return ok("Card XXXX XXXX XXXX " + ccn.substring(ccn.length() - 4) + " of " + r.any("CCNM") + " (" + issuer(ccn).get("BKNM") + "), pay now?");
        });
        h.put("NPWA_IPCCBillPayment", (r, me) -> {
            String ccn = r.need("CCN");
            double a = amount(r.need("AMT"));
            String id = d.id("CC");
            d.move(me, "BAL", -a, "Credit card bill " + ccn.substring(Math.max(0, ccn.length() - 4)) + " Txn " + id);
            d.add("ipcc", "MEMBERCODE", me.get("MEMBERCODE"), "TRNID", id, "TRNDATE", now(), "CCN", ccn, "CCNM", r.need("CCNM"),
                "CMOBNO", r.p("CMOBNO"), "AMT", money(a), "IFSC", issuer(ccn).get("IFSC"), "BKNM", issuer(ccn).get("BKNM"), "BRNO", d.digits(12),
                "STATUS", "Success", "STATUSMSG", "Success");
            return ok("Credit card bill of Rs " + money(a) + " paid, Txn " + id, in.balances(me));
        });
        // Filtered by the customer's mobile (CMOBNO) and the status; STATUS goes out as its text.
        h.put("NPWA_IPCCBPTransactionRep", (r, me) -> list(report("ipcc", "TRNDATE", r, "MEMBERCODE", me.get("MEMBERCODE"), "CMOBNO", r.p("CMOBNO")),
            "TRNID", "TRNDATE", "CCN", "CCNM", "CMOBNO", "AMT", "IFSC", "BRNO", "BKNM", "STATUS", "STATUSMSG"));
        h.put("NPWA_PayTMUPIACT", (r, me) -> {
            String id = d.id("PU");
            d.add("paytmupi", "MEMBERCODE", me.get("MEMBERCODE"), "TRNID", id, "TRNDATE", now(), "CNM", r.need("CSNM"),
                "CMOBNO", InHouse.mobile(r.need("CSMN")), "CEML", r.p("CSEM"), "DISC", "UPI activation", "STATUS", "Success");
            return ok("UPI activation request " + id + " submitted", "LNK", "https://upi.paytm.example/activate/" + id);
        });
        h.put("NPWA_PayTMUPITransactionRep", (r, me) -> list(report("paytmupi", "TRNDATE", r, "MEMBERCODE", me.get("MEMBERCODE")),
            "TRNID", "TRNDATE", "CNM", "CMOBNO", "CEML", "DISC", "STATUS"));
        h.put("NPWA_UpdateAgentInfo", (r, me) -> {
            r.need("AGTNM"); r.need("PANNO");
            for (String f : new String[] {"AGTNM", "ADD", "STTID", "CITY", "PINCD", "PANNO", "ADRNO", "PANIF", "ADRFRTIF", "ADRBCKIF",
                    "SHPIF", "EMLID", "PANNM", "PANDOB"})
                me.put("NP_" + f, r.p(f));
            me.put("NP_KYCST", "1");
            return ok("Agent profile updated, KYC under verification");
        });
        h.put("NPWA_GetAgentInfo", (r, me) -> {
            Map<String, Object> o = fields("AGTCD", me.get("MEMBERCODE"), "MOBNO", me.get("MOBNO"), "FRNM", me.get("FIRM"), "STATUS", "1",
                "KYCSTMSG", "1".equals(me.get("NP_KYCST")) ? "KYC under verification" : "KYC pending");
            // A new agent's address, state, city and pin are the member's.
            Map<String, String> member = Map.of("ADD", "ADD", "STTID", "STID", "CITY", "CITY", "PINCD", "PC");
            for (String f : new String[] {"AGTNM", "ADD", "STTID", "CITY", "PINCD", "PANNO", "ADRNO", "KYCST", "EMLID", "PANNM", "PANDOB"})
                o.put(f, me.getOrDefault("NP_" + f, f.equals("KYCST") ? "0" : me.getOrDefault(member.getOrDefault(f, ""), "")));
            return ok(o);
        });
    }

    // ---------------------------------------------------------------- AEPS1Service.ashx

    /** One AEPS call; the reply is raw JSON (an array for the bank lists, else {"Success":..,"Error":..}). */
    Object aeps(String method, Map<String, Object> j) {
        try {
            if (method.equals("1")) return rows(d.where("aepsbank"), "IIN", "BankName");
            if (method.equals("101")) return rows(d.where("dmrbank"), "BankID=BANKID", "BankName=BANKNAME");
            Map<String, String> me = session(str(j, "SSNID"), str(j, "ASKEY"));
            switch (method) {
                case "7": {
                    Map<String, String> bank = d.need("dmrbank", "Bank", "BANKID", need(j, "BKID"));
                    String ifsc = need(j, "IFSC").toUpperCase();
                    if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new Refuse("Invalid IFSC code");
                    d.add("agentbank", "MEMBERCODE", me.get("MEMBERCODE"), "BKID", bank.get("BANKID"), "BKNM", bank.get("BANKNAME"),
                        "ACNO", need(j, "ACNO"), "IFSC", ifsc);
                    return success("Bank account added");
                }
                case "8": return success(money(charge(amount(str(j, "SAMT")))));
                case "9": return settle(me, j);
                case "10": case "11": {
                    bio(j);
                    if (!need(j, "UID").equals(me.getOrDefault("AADHARNO", str(j, "UID")))) throw new Refuse("Aadhaar does not match the agent");
                    me.put("AEPS2FA", now().substring(0, 10));
                    return success("Agent authentication successful");
                }
                case "19": {
                    Map<String, String> a = customer(j);
                    String tx = d.id("OT"), ref = d.id("RF"), uidai = d.digits(12);
                    d.add("consent", "UID", a.get("UID"), "TXN", tx, "REF", ref, "UIDAI", uidai, "USED", "0");
                    d.sms(need(j, "CNO"), "Consent for AEPS transaction of Rs " + str(j, "AMT") + " ref " + ref);
                    Map<String, Object> o = success("Customer consent received");
                    o.putAll(fields("TrnID", tx, "TxnID", tx, "UTRNO", ref, "CTRNO", ref, "UIDAITxnID", uidai));
                    return o;
                }
                case "2": case "3": case "4": case "5": return txn(me, method, j);
                default: throw new Refuse("Unknown method " + method);
            }
        } catch (Refuse e) {
            return fields("Success", null, "Error", e.getMessage());
        }
    }

    static Map<String, Object> success(String msg) { return fields("Success", msg, "Error", null); }

    static String str(Map<String, Object> j, String k) {
        Object v = j.get(k);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : v.toString().trim();
    }

    static String need(Map<String, Object> j, String k) {
        String v = str(j, k);
        if (v.isEmpty()) throw new Refuse("Missing field " + k);
        return v;
    }

    private static List<Object> rows(List<Map<String, String>> rows, String... outIn) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> r : rows) {
            Map<String, Object> o = new LinkedHashMap<>();
            for (String f : outIn) {
                String[] a = f.split("=");
                String v = r.getOrDefault(a.length > 1 ? a[1] : a[0], "");
                o.put(a[0], v.matches("\\d{1,18}") ? (Object) Long.valueOf(v) : v);
            }
            l.add(o);
        }
        return l;
    }

    private static void bio(Map<String, Object> j) {
        // The app sends the PID block HTML-escaped (TextUtils.htmlEncode: "&lt;PidData&gt;...").
        String pid = Backend.xmlText(need(j, "RDCI"));
        if (!pid.contains("<PidData")) throw new Refuse("Biometric data not captured");
    }

    /** The customer bank account behind an Aadhaar number. */
    private Map<String, String> customer(Map<String, Object> j) {
        String uid = need(j, "UID");
        if (!uid.matches("\\d{12}|\\d{16}")) throw new Refuse("Invalid Aadhaar / VID");
        Map<String, String> a = d.one("aadhaar", "UID", uid);
        if (a == null) throw new Refuse("Aadhaar not linked with any bank account");
        if (!str(j, "BIN").isEmpty() && !str(j, "BIN").equals("0") && !str(j, "BIN").equals(a.get("IIN")))
            throw new Refuse("Aadhaar not linked with the selected bank");
        return a;
    }

    private double charge(double amt) { return Math.max(5, Math.round(amt * 0.25) / 100.0); }

    private Map<String, Object> txn(Map<String, String> me, String method, Map<String, Object> j) {
        Map<String, String> a = customer(j);
        bio(j);
        String cno = InHouse.mobile(need(j, "CNO"));
        String typ = method.equals("2") ? "Cash Withdrawal" : method.equals("3") ? "Balance Enquiry" : method.equals("4") ? "Mini Statement" : "Aadhaar Pay";
        double amt = method.equals("2") || method.equals("5") ? amount(str(j, "AMT")) : 0;
        if (!str(j, "OTPTxnID").isEmpty()) {
            Map<String, String> c = d.one("consent", "UID", a.get("UID"), "TXN", str(j, "OTPTxnID"), "USED", "0");
            if (c == null || !c.get("REF").equals(str(j, "OTPRefID"))) throw new Refuse("Customer consent not found");
            c.put("USED", "1");
        }
        double bal = num(a.get("BAL"));
        if (amt > bal) throw new Refuse("Insufficient funds in customer account");
        String id = d.id("AE"), rrn = d.digits(12), bank = d.need("aepsbank", "Bank", "IIN", a.get("IIN")).get("BankName");
        double comm = method.equals("2") ? Math.round(amt * 0.4) / 100.0 : 0;
        if (amt > 0) {
            a.put("BAL", money(bal - amt));
            d.move(me, "AEPSBAL", amt, typ + " " + id);
            if (comm > 0) d.move(me, "AEPSBAL", comm, "Commission " + id);
            d.add("stmt", "UID", a.get("UID"), "DATE", now(), "TEXT", typ, "DR", money(amt), "BAL", a.get("BAL"));
        }
        d.add("aeps", "MEMBERCODE", me.get("MEMBERCODE"), "TRNID", id, "TRNDATE", now(), "TRNTYP", typ,
            "UIDVID", "XXXXXXXX" + a.get("UID").substring(a.get("UID").length() - 4), "CMOBNO", cno, "BKNM", bank, "AMT", money(amt),
            "BRNO", rrn, "ARNO", rrn, "STATUS", "Success", "FRNM", me.get("FIRM"), "CCF", "0.00", "ABL", a.get("BAL"));
        String msg;
        if (method.equals("4")) {
            StringBuilder b = new StringBuilder("<table><tr><th>Date</th><th>Particulars</th><th>Amount</th><th>Balance</th></tr>");
            List<Map<String, String>> st = d.where("stmt", "UID", a.get("UID"));
            for (Map<String, String> s : st.subList(Math.max(0, st.size() - 5), st.size()))
                b.append("<tr><td>").append(s.get("DATE")).append("</td><td>").append(s.get("TEXT")).append("</td><td>")
                    .append(s.get("DR")).append(" Dr</td><td>").append(s.get("BAL")).append("</td></tr>");
            msg = b.append("</table><p>Available balance Rs ").append(a.get("BAL")).append("</p>").toString();
        } else if (method.equals("3")) msg = "Available balance Rs " + a.get("BAL") + ", RRN " + rrn;
        else msg = typ + " of Rs " + money(amt) + " successful, RRN " + rrn;
        Map<String, Object> o = success(msg);
        o.putAll(fields("TrnID", id, "TxnID", id, "UTRNO", rrn, "CTRNO", rrn, "UIDAITxnID", d.digits(12), "ABL", a.get("BAL")));
        return o;
    }

    private Map<String, Object> settle(Map<String, String> me, Map<String, Object> j) {
        Map<String, String> b = d.one("agentbank", "MEMBERCODE", me.get("MEMBERCODE"), "BKID", need(j, "BKID"));
        if (b == null) throw new Refuse("Add this bank account first");
        double amt = amount(str(j, "SAMT")), ch = charge(amt);
        String id = d.id("ST"), mode = str(j, "TRMD");
        d.move(me, "AEPSBAL", -(amt + ch), "Settlement " + id + " to " + b.get("ACNO"));
        d.add("settle", "MEMBERCODE", me.get("MEMBERCODE"), "STLID", id, "TRNDATE", now(), "ACNO", b.get("ACNO"), "AMT", money(amt),
            "BKNM", b.get("BKNM"), "STATUS", "Success", "STATUSMSG", "Success", "TRNMODE", mode, "CHG", money(ch), "IFSC", b.get("IFSC"),
            "BRNO", d.digits(12));
        Map<String, Object> o = success("Rs " + money(amt) + " settled to " + b.get("BKNM") + " A/c " + b.get("ACNO"));
        o.put("TrnID", id);
        return o;
    }
}
