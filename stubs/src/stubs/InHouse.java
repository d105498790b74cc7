// Stand-in for the app's backend (test use only): the in-house API ("mRechargeWSA"), one handler per method.
package stubs;

import static stubs.Data.amount;
import static stubs.Data.money;
import static stubs.Data.now;
import static stubs.Data.num;
import static stubs.Data.pick;
import static stubs.Data.pickAll;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.Data.Refuse;

/** Methods of the in-house API. Each gets the request's fields and returns the fields of MRRESP. */
final class InHouse {
    interface Handler { Map<String, Object> run(Req r, Map<String, String> me); }

    /** A request: its method and the fields picked from the MRREQ/WAREQ/JSON body. */
    static final class Req {
        final String method;
        final Map<String, String> p;
        Req(String method, Map<String, String> p) { this.method = method; this.p = p; }
        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        /** The first non-empty of several field names (for fields the app names in more than one way). */
        String any(String... ks) { for (String k : ks) if (!p(k).isEmpty()) return p(k); return ""; }
        String need(String... ks) {
            String v = any(ks);
            if (v.isEmpty()) throw new Refuse("Missing field " + ks[0]);
            return v;
        }
    }

    /** Methods answered without a logged-in member. */
    private static final Set<String> OPEN = Set.of("DoLogin", "ForgotPassword", "MembershipEnquiry");
    /** Methods a member may call while the login OTP is still pending. */
    private static final Set<String> PENDING_OK = Set.of("ValidateOTP", "DoLogout");
    static final String[] LOGIN_FIELDS = ("MRIGHTS AMNAMES BAL COMM OS MEMBERCODE FNAME LNAME BDATE CITY EMAIL PATTERN FIRM ADD"
        + " MOBNO SMSPWD SMSTO MEMBERID LOGINLOGID SMSPINREQ CUNO CUEMAIL CUSITE CUADD1 CUADD2 CUADD3 CUCITY CUSTATE PARENTID"
        + " PARENTFIRM MEMBERTYPE RTLEVEL CWT CTI VER MVER PATH PGS AN PCN STID PC WT CHN KYCS KYCM CCN ATS CTCS GLE OTP DEVID"
        + " MRR ISKYCM CPWD CPWDM").split(" ");
    static final String[] TXN_FIELDS = {"SERVICEID", "SERVICENAME", "SERVICETYPE", "TRNNO", "TRNID", "TRNDATE", "CUSTOMERMOBILE",
        "AMOUNT", "STATUS", "STATUSTEXT", "STATUSMSG", "OPRID", "OPRI", "RTDP", "RTDR", "CNAME", "PID", "FIRMNAME"};
    /** A 1x1 PNG, the logo of services that have none in the seed. */
    static final String BLANK_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    final Data d;
    final Map<String, Handler> h = new HashMap<>();

    InHouse(Data d) {
        this.d = d;
        account();
        lists();
        payments();
        funds();
        records();
        new Dmr(this).register();
        upiAtm();
    }

    static Map<String, Object> ok(Object stmsg, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("STCODE", "0");
        m.put("STMSG", stmsg);
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Map<String, Object> code(String code, Object stmsg, Object... kv) {
        Map<String, Object> m = ok(stmsg, kv);
        m.put("STCODE", code);
        return m;
    }

    /** Runs the method and returns the MRRESP object (refusals included). */
    Map<String, Object> handle(Req r) {
        Handler hd = h.get(r.method);
        if (hd == null) return code("1", "Unknown method " + r.method);
        try {
            Map<String, String> me = OPEN.contains(r.method) ? null : member(r);
            return hd.run(r, me);
        } catch (Refuse e) {
            return code(e.code, e.getMessage());
        }
    }

    /** The logged-in member named by MOBILENO + SMSPWD. */
    Map<String, String> member(Req r) {
        Map<String, String> m = d.one("member", "MOBNO", r.need("MOBILENO"));
        if (m == null || !r.p("SMSPWD").equals(m.get("SMSPWD"))) throw new Refuse("Invalid mobile number or SMS PIN");
        if (m.getOrDefault("LOGINLOGID", "").isEmpty()) throw new Refuse("Session expired, please login again");
        if ("1".equals(m.get("OTPPENDING")) && !PENDING_OK.contains(r.method)) throw new Refuse("OTP verification pending");
        return m;
    }

    Map<String, String> byCode(String code) {
        if (code == null || code.isEmpty()) return null;
        Map<String, String> m = d.one("member", "MEMBERCODE", code);
        if (m == null) m = d.one("member", "MEMBERID", code);
        if (m == null) m = d.one("member", "MOBNO", code);
        return m;
    }

    /** The member named by code, which must be me or in my down-line; empty code means me. */
    Map<String, String> mine(Map<String, String> me, String code) {
        if (code == null || code.isEmpty()) return me;
        Map<String, String> m = byCode(code);
        if (m == null) throw new Refuse("Member not found");
        for (Map<String, String> up = m; up != null; up = byCode(up.getOrDefault("PARENTID", ""))) {
            if (up == me) return m;
            if (up.getOrDefault("PARENTID", "").isEmpty()) break;
        }
        throw new Refuse("Member " + code + " is not under you");
    }

    static String wallet(String wt) { return "2".equals(wt) ? "DMRBAL" : "BAL"; }
    static String walletName(String wt) { return "2".equals(wt) ? "DMR Wallet" : "Main Wallet"; }

    Map<String, String> config() { Map<String, String> c = d.one("config"); return c == null ? new HashMap<>() : c; }

    Object[] balances(Map<String, String> m) {
        return new Object[] {"BALANCE", money(num(m.get("BAL"))), "DISCOUNT", money(num(m.get("DISC"))),
            "OS", money(num(m.get("OS"))), "DMRBAL", money(num(m.get("DMRBAL")))};
    }

    static Map<String, Object> fields(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Object[] with(Object[] a, Object... b) {
        Object[] o = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, o, a.length, b.length);
        return o;
    }

    /** A top-up's status (a word) against the receive list's filter: 1 approved, 0 pending, 2 rejected, else any. */
    static boolean topupStatusMatch(String want, String have) {
        String word = want.equals("1") ? "Approved" : want.equals("0") ? "Pending" : want.equals("2") ? "Rejected" : "";
        return word.isEmpty() || word.equals(have);
    }

    /** The complaint types as the app's complaint entry offers them (res/values/arrays.xml complaintType), by position. */
    static final String[] COMPLAINT_TYPES = {"", "Recharge", "DTH", "Bill Payment", "Money Transfer", "Wallet", "Other"};

    static boolean statusMatch(String want, String have) {
        have = "Success".equals(have) ? "1" : "Pending".equals(have) ? "2" : "Failed".equals(have) ? "3" : have;
        return !(want.equals("1") || want.equals("2") || want.equals("3")) || want.equals(have);
    }

    // ---------------------------------------------------------------- login and account

    private void account() {
        h.put("DoLogin", (r, x) -> {
            String uid = r.need("USERID"), pwd = r.need("PWD");
            Map<String, String> m = d.one("member", "MOBNO", uid);
            if (m == null) m = d.one("member", "MEMBERCODE", uid);
            if (m == null || !pwd.equals(m.get("PWD"))) throw new Refuse("Invalid user id or password");
            if ("1".equals(m.get("BLOCKED"))) throw new Refuse("Your account is blocked, contact your parent");
            boolean otp = "1".equals(m.get("OTP")) && !"0".equals(r.p("OTP"));
            m.put("LOGINLOGID", d.id(""));
            m.put("OTPPENDING", otp ? "1" : "0");
            m.put("LASTLOGIN", now());
            if (otp) d.sendOtp(m.get("MOBNO"), "LOGIN", m.get("MOBNO"));
            Map<String, String> c = config(), parent = byCode(m.getOrDefault("PARENTID", ""));
            Map<String, Object> out = ok("Login successful");
            for (String f : LOGIN_FIELDS) out.put(f, m.containsKey(f) ? m.get(f) : c.getOrDefault(f, ""));
            out.put("BAL", money(num(m.get("BAL"))));
            out.put("COMM", money(num(m.get("DISC"))));
            out.put("OS", money(num(m.get("OS"))));
            out.put("PARENTFIRM", parent != null ? parent.get("FIRM") : c.getOrDefault("ADMINFIRM", "Admin"));
            out.put("SMSPINREQ", Boolean.parseBoolean(m.getOrDefault("SMSPINREQ", "false")));
            out.put("OTP", otp ? "1" : "0");
            out.put("AN", m.getOrDefault("AADHARNO", ""));
            out.put("PCN", m.getOrDefault("PANNO", ""));
            for (String f : new String[] {"WT", "ATS", "CTCS", "CHN", "GLE", "STID", "MRR", "ISKYCM", "CPWD"})
                if (out.get(f).toString().isEmpty()) out.put(f, f.equals("WT") ? "1" : "0");
            return out;
        });
        h.put("ValidateOTP", (r, me) -> {
            d.checkOtp("LOGIN", me.get("MOBNO"), r.need("OTP"));
            me.put("OTPPENDING", "0");
            return ok("OTP verified");
        });
        h.put("DoLogout", (r, me) -> {
            me.put("LOGINLOGID", "");
            me.put("OTPPENDING", "0");
            return ok("Logged out successfully");
        });
        h.put("ForgotPassword", (r, x) -> {
            Map<String, String> m = d.one("member", "MOBNO", r.need("MOBILENO"));
            if (m == null || !r.need("SMSPWD").equals(m.get("SMSPWD"))) throw new Refuse("Invalid mobile number or SMS PIN");
            String pwd = "P" + d.digits(7);
            m.put("PWD", pwd);
            d.sms(m.get("MOBNO"), "Your new password is " + pwd);
            return ok("New password sent to your registered mobile number");
        });
        h.put("ForgotSMSPin", (r, me) -> {
            d.sms(me.get("MOBNO"), "Your SMS PIN is " + me.get("SMSPWD"));
            return ok("SMS PIN sent to your registered mobile number");
        });
        Handler changePwd = (r, me) -> {
            if (!r.need("OLDPWD", "OPWD", "CURPWD", "CPWD", "PWD").equals(me.get("PWD"))) throw new Refuse("Current password is wrong");
            String n = r.need("NEWPWD", "NPWD");
            if (n.length() < 6) throw new Refuse("New password must have at least 6 characters");
            me.put("PWD", n);
            me.put("CPWD", "0");
            me.put("CPWDM", "");
            return ok("Password changed successfully");
        };
        h.put("ChangePassword", changePwd);
        Handler changePin = (r, me) -> {
            if (!r.need("OLDSMSPWD", "OSMSPWD", "OLDPIN", "OPIN", "CURPIN").equals(me.get("SMSPWD"))) throw new Refuse("Current SMS PIN is wrong");
            String n = r.need("NEWSMSPWD", "NSMSPWD", "NEWPIN", "NPIN");
            if (!n.matches("\\d{4}")) throw new Refuse("SMS PIN must be 4 digits");
            me.put("SMSPWD", n);
            return ok("SMS PIN changed successfully");
        };
        h.put("ChangeSMSPassword", changePin);
        h.put("ChangeSMSPin", changePin);
        h.put("MembershipEnquiry", (r, x) -> {
            String id = d.id("E");
            d.add("enquiry", "ENQID", id, "MTYPE", r.p("MTYPE"), "FIRM", r.p("FIRM"), "FNAME", r.need("FNAME"),
                "MNAME", r.p("MNAME"), "LNAME", r.p("LNAME"), "CITY", r.p("CITY"), "MOBILE", r.need("MOBILE"),
                "EMAIL", r.p("EMAIL"), "REFMOBILE", r.p("REFMOBILE"), "DATE", now());
            return ok("Enquiry " + id + " submitted, we will contact you soon");
        });
        h.put("MapDeviceID", (r, me) -> { me.put("DEVID", r.need("DEVID")); return ok("Device mapped"); });
        h.put("GetBalance", (r, me) -> ok(fields(balances(me))));
        h.put("NWLA_GetAccessKey", (r, me) -> {
            String sid = d.id("S"), key = Long.toHexString(Double.doubleToLongBits(Math.random())).toUpperCase();
            d.add("npsession", "SESSIONID", sid, "ACCESSKEY", key, "MEMBERCODE", me.get("MEMBERCODE"), "DID", r.p("DID"),
                "OPEN", "1", "DATE", now());
            return ok("Access key issued", "SESSIONID", sid, "ACCESSKEY", key, "ACCESSTO", config().getOrDefault("ACCESSTO", "AEPS"));
        });
        h.put("EditMyProfile", (r, me) -> {
            for (String f : new String[] {"FIRM", "FNAME", "LNAME", "ADD", "CITY", "PANNO", "AADHARNO", "STID", "PC"})
                if (!r.p(f).isEmpty()) me.put(f, r.p(f));
            return ok("Profile updated successfully");
        });
        h.put("ClickToCallRequest", (r, me) -> {
            d.add("callreq", "MEMBERCODE", me.get("MEMBERCODE"), "MOBILE", me.get("MOBNO"), "DATE", now());
            return ok("Call request registered, our executive will call you shortly");
        });
        h.put("GetClickToCallCounter", (r, me) -> {
            long today = d.where("callreq", "MEMBERCODE", me.get("MEMBERCODE")).stream()
                .filter(c -> Data.within(c.get("DATE"), Data.now(), Data.now())).count();
            return ok("You have made " + today + " call request(s) today. Request a call back?", "COUNT", String.valueOf(today));
        });
    }

    // ---------------------------------------------------------------- seeded lists

    private void table(String method, String table, String[] filters, String... fields) {
        h.put(method, (r, me) -> {
            String[] cv = new String[filters.length * 2];
            for (int k = 0; k < filters.length; k++) {
                String[] f = filters[k].split("=");
                cv[2 * k] = f[0];
                cv[2 * k + 1] = r.p(f.length > 1 ? f[1] : f[0]);
            }
            List<Map<String, String>> rows = d.where(table, cv);
            if (rows.isEmpty()) throw new Refuse("No records found");
            return ok(pickAll(rows, fields));
        });
    }

    private static String[] f(String... s) { return s; }

    private void lists() {
        table("GetServiceList", "service", f(), "SERVICEID", "SERVICENAME", "SMSCODE", "SERVICETYPE", "SERVICEMODE", "OPERATORID", "LINK", "UB");
        table("GetPaymentMode", "paymode", f(), "ID", "NAME");
        table("GetNewsList", "news", f(), "NEWS");
        table("GetNotificationsList", "notification", f(), "TEXT");
        table("GetStateList", "state", f(), "STNM", "STID");
        table("GetMplanCircleList", "circle", f(), "CIRNM", "CRID");
        h.put("GetPatternList", (r, me) -> { // the patterns the member holds and gives: its own and its members'
            List<String> held = new ArrayList<>(List.of(me.getOrDefault("PATTERN", "")));
            for (Map<String, String> m : d.where("member", "PARENTID", me.get("MEMBERCODE"))) held.add(m.get("PATTERN"));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> p : d.t("pattern")) if (held.contains(p.get("PATTERNID"))) rows.add(p);
            if (rows.isEmpty()) throw new Refuse("No records found");
            return ok(pickAll(rows, "PATTERNNAME", "PATTERNID"));
        });
        table("GetGroupList", "group", f(), "GROUPNAME", "GROUPID");
        table("GetMembershipSchemeList", "scheme", f(), "SCMNAME", "SCMID");
        h.put("GetDiscountMatrix", (r, me) -> { // PATID 0: the member's own pattern (a retailer's screen has no pattern choice)
            List<Map<String, String>> rows = d.where("discount", "PATTERNID", "0".equals(r.p("PATID")) ? me.get("PATTERN") : r.p("PATID"));
            if (rows.isEmpty()) throw new Refuse("No records found");
            return ok(pickAll(rows, "SN", "DP", "DT"));
        });
        table("UB_GetFieldList", "ubfield", f("SID"), "FLDID", "FLDNAME", "FLDTYPE", "MAXLEN", "ISPF", "ISAF", "ISMND", "ISVBE");
        table("UB_GetMasterList", "ubmaster", f("FID"), "DF", "VF");
        Handler fieldList = h.get("UB_GetFieldList"); // the app reads ISVBE beside STMSG: 1 when the biller fetches a bill first
        h.put("UB_GetFieldList", (r, me) -> {
            Map<String, Object> out = fieldList.run(r, me);
            out.put("ISVBE", d.where("ubfield", "SID", r.p("SID"), "ISVBE", "1").isEmpty() ? "0" : "1");
            return out;
        });
        h.put("GetBankList", (r, me) -> {
            String type = r.p("TYPE");
            List<Map<String, String>> rows = type.equals("2")
                ? d.where("bank", "TYPE", "2", "MEMBERCODE", me.getOrDefault("PARENTID", "-"))
                : d.where("bank", "TYPE", type.isEmpty() ? "3" : type);
            if (rows.isEmpty()) throw new Refuse("No bank found");
            return ok(pickAll(rows, "BANKID", "BANKNAME", "ACNO"));
        });
        h.put("GetServiceLogo", (r, me) -> {
            Map<String, String> s = service(r.need("SID"));
            String logo = s.getOrDefault("LOGO", BLANK_PNG);
            return ok(Map.of("LOGO", logo), "LOGO", logo); // the app reads STMSG.LOGO
        });
        h.put("MobileOperatorCheck", (r, me) -> ok(pick(lookup(r.need("MOBNO", "MOBILE"), "1"), "OPER", "CIRC")));
        h.put("DTHOperatorCheck", (r, me) -> ok(pick(lookup(r.need("MOBNO", "MOBILE"), "2"), "OPER")));
        h.put("GetSimplePlan", (r, me) -> {
            List<Map<String, String>> rows = d.where("plan", "SERID", r.need("SERID"), "CIRCLE", r.p("CIRCLE"));
            if (rows.isEmpty()) throw new Refuse("No plans found");
            Map<String, Object> groups = new LinkedHashMap<>(), records = new LinkedHashMap<>();
            List<Object> flat = new ArrayList<>();
            for (Map<String, String> p : rows) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("rs", p.get("RS")); a.put("desc", p.get("DESC")); a.put("validity", p.get("VALIDITY"));
                a.put("last_update", p.getOrDefault("UPDATED", "")); a.put("planstatus", p.getOrDefault("TYPE", ""));
                @SuppressWarnings("unchecked") List<Object> g = (List<Object>) groups.computeIfAbsent(p.getOrDefault("TYPE", "Plans"), k -> new ArrayList<>());
                g.add(a);
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("amount", p.get("RS")); b.put("planDescription", p.get("DESC")); b.put("validity", p.get("VALIDITY"));
                b.put("updatedOn", p.getOrDefault("UPDATED", "")); b.put("planName", p.getOrDefault("TYPE", ""));
                b.put("specialTag", ""); b.put("isPopular", false);
                flat.add(b);
            }
            records.putAll(groups);
            Map<String, Object> all = new LinkedHashMap<>(groups);
            all.put("RDATA", groups);
            all.put("records", records);
            all.put("data", Map.of("plans", flat));
            return ok(Base64.getEncoder().encodeToString(Json.write(all).getBytes(StandardCharsets.UTF_8)));
        });
        h.put("GetPrepaidROffer_Dynamic", (r, me) -> {
            r.need("MOBILE");
            List<Map<String, String>> rows = d.where("plan", "SERID", r.need("SERID"), "ROFFER", "1");
            if (rows.isEmpty()) throw new Refuse("No offers for this number");
            return ok(pickAll(rows, "RS", "DESC"));
        });
        h.put("GetDTHInfo_Dynamic", (r, me) -> {
            Map<String, String> c = d.one("dthcust", "CID", r.need("MOBILE", "CID"), "SERID", r.need("SERID"));
            if (c == null) throw new Refuse("Customer not found for this operator");
            return ok(pick(c, "F1", "F2", "F3", "F4", "F5", "F6", "AMT"));
        });
        h.put("GetPostpaidBillInfo", (r, me) -> {
            Map<String, String> b = d.one("bill", "CUSTNO", r.need("MOBILE"), "SERID", r.need("SERID"), "PAID", "0");
            if (b == null) throw new Refuse("No bill due for this number");
            return ok(pick(b, "AMT", "BILLNO", "CNM", "BILLDATE", "DUEDATE"));
        });
        h.put("UB_VerifyBill", (r, me) -> {
            Map<String, String> b = verify(r.need("SID"), r.need("DATA"));
            String req = d.id("RQ");
            b.put("REQID", req);
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("Customer-Name", b.get("CNM")); resp.put("Biller-Name", service(r.p("SID")).get("SERVICENAME"));
            resp.put("Bill-Date", b.get("BILLDATE")); resp.put("Bill-Period", b.getOrDefault("PERIOD", ""));
            resp.put("Bill-Number", b.get("BILLNO")); resp.put("DueDate", b.get("DUEDATE")); resp.put("BAMT", b.get("AMT"));
            Map<String, Object> st = new LinkedHashMap<>();
            st.put("BILLRESP", resp);
            st.put("REQID", req);
            // optional amounts, which the app adds to BAMT when ticked (a bill row may carry one as OPTNM/OPTAMT)
            st.put("AMTOPT", b.containsKey("OPTAMT") ? List.of(Map.of("AMTVAL", num(b.get("OPTAMT")), "AMTNM", b.get("OPTNM"))) : List.of());
            return ok(st, "BAMT", b.get("AMT"));
        });
    }

    Map<String, String> service(String idOrCode) {
        Map<String, String> s = d.one("service", "SERVICEID", idOrCode);
        if (s == null) s = d.one("service", "SMSCODE", idOrCode);
        if (s == null) throw new Refuse("Invalid operator");
        return s;
    }

    /** The operator (and circle) of a number: the seeded series its number starts with; none, not found. */
    private Map<String, String> lookup(String no, String type) {
        for (Map<String, String> s : d.t("series"))
            if (no.startsWith(s.get("PREFIX")) && type.equals(s.getOrDefault("TYPE", "1"))) return s;
        throw new Refuse("Operator not found for " + no);
    }

    /** Checks the mandatory fields in DATA ("FLDID|value$FLDID|value") and finds the unpaid bill of its first field. */
    Map<String, String> verify(String sid, String data) {
        checkMandatory(sid, data);
        String first = data.split("\\$")[0];
        String custNo = first.indexOf('|') > 0 ? fieldValue(data, first.substring(0, first.indexOf('|'))) : "";
        if (custNo.isEmpty()) throw new Refuse("Missing consumer number");
        Map<String, String> b = d.one("bill", "SERID", sid, "CUSTNO", custNo, "PAID", "0");
        if (b == null) throw new Refuse("No bill due for consumer " + custNo);
        return b;
    }

    void checkMandatory(String sid, String data) {
        for (Map<String, String> f : d.where("ubfield", "SID", sid))
            if ("1".equals(f.get("ISMND")) && fieldValue(data, f.get("FLDID")).isEmpty()) throw new Refuse("Please enter " + f.get("FLDNAME"));
    }

    /** The amount sent as AMT or AMOUNT, else the biller's amount field (ISAF=1) in DATA, the app's way; "" when none. */
    String amountOf(Req r, String sid) {
        String amt = r.any("AMT", "AMOUNT");
        for (Map<String, String> f : d.where("ubfield", "SID", sid, "ISAF", "1"))
            if (amt.isEmpty()) amt = fieldValue(r.need("DATA"), f.get("FLDID"));
        return amt;
    }

    // ---------------------------------------------------------------- recharges and bill payments

    /** Debits the member, credits commission, records the transaction and answers with the new balances. */
    Map<String, Object> pay(Map<String, String> me, Map<String, String> s, String custNo, String amt, String cname) {
        double a = amount(amt);
        double comm = Math.round(a * num(s.getOrDefault("COMM", "0"))) / 100.0;
        String trn = d.id("T");
        d.move(me, "BAL", -a, s.get("SERVICENAME") + " " + custNo + " Txn " + trn);
        if (comm > 0) d.move(me, "DISC", comm, "Commission on Txn " + trn);
        d.add("txn", "MEMBERCODE", me.get("MEMBERCODE"), "SERVICEID", s.get("SERVICEID"), "SERVICENAME", s.get("SERVICENAME"),
            "SERVICETYPE", s.get("SERVICETYPE"), "SMSCODE", s.get("SMSCODE"), "TRNNO", trn, "TRNID", trn, "TRNDATE", Data.txnStamp(),
            "CUSTOMERMOBILE", custNo, "AMOUNT", money(a), "STATUS", "Success", "STATUSTEXT", "Success", "STATUSMSG", "Success",
            "OPRID", "OP" + d.digits(8), "OPRI", s.getOrDefault("OPERATORID", ""), "RTDP", s.getOrDefault("COMM", "0"),
            "RTDR", money(comm), "CNAME", cname, "PID", "", "FIRMNAME", me.getOrDefault("FIRM", ""));
        return ok(s.get("SERVICENAME") + " of Rs " + money(a) + " for " + custNo + " is successful. Txn No " + trn,
            with(balances(me), "TRNNO", trn));
    }

    private void payments() {
        h.put("MobileRecharge", (r, me) -> pay(me, service(r.need("OPCODE")), mobile(r.need("CMOBNO")), r.need("AMT"), ""));
        h.put("DTHRecharge", (r, me) -> pay(me, service(r.need("OPCODE")), r.need("CID"), r.need("AMT"), ""));
        h.put("PostPaidBillPay", (r, me) -> {
            Map<String, String> s = service(r.need("OPCODE"));
            String no = mobile(r.need("CMOBNO"));
            Map<String, Object> out = pay(me, s, no, r.need("AMT"), "");
            Map<String, String> b = d.one("bill", "CUSTNO", no, "SERID", s.get("SERVICEID"), "PAID", "0");
            if (b != null) b.put("PAID", "1");
            return out;
        });
        h.put("UB_BillPayment", (r, me) -> {
            Map<String, String> s = service(r.need("SID"));
            if (d.where("ubfield", "SID", s.get("SERVICEID"), "ISVBE", "1").isEmpty()) return voucherSale(r, me, s);
            Map<String, String> b = verify(s.get("SERVICEID"), r.need("DATA"));
            String amt = amountOf(r, s.get("SERVICEID"));
            Map<String, Object> out = pay(me, s, b.get("CUSTNO"), amt.isEmpty() ? b.get("AMT") : amt, b.get("CNM"));
            b.put("PAID", "1");
            return out;
        });
        h.put("GetTransactionReport", (r, me) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : d.where("txn", "MEMBERCODE", me.get("MEMBERCODE"), "SMSCODE", r.p("SERSMSCODE")))
                if (Data.within(t.get("TRNDATE"), r.p("FDT"), r.p("TDT")) && statusMatch(r.p("STATUS"), t.get("STATUS"))) rows.add(0, t);
            if (rows.isEmpty()) throw new Refuse("No transactions found");
            return ok(pickAll(rows, TXN_FIELDS));
        });
        h.put("GetTransactionStatus", (r, me) -> {
            String no = r.any("TRNNO"), cno = r.any("CNO");
            if (no.isEmpty() && cno.isEmpty()) throw new Refuse("Missing field TRNNO");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : d.where("txn", "MEMBERCODE", me.get("MEMBERCODE"), "TRNNO", no, "CUSTOMERMOBILE", cno)) rows.add(0, t);
            if (rows.isEmpty()) throw new Refuse("Transaction not found");
            return ok(pickAll(rows, TXN_FIELDS));
        });
        h.put("GetLastRecharge", (r, me) -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> t : d.where("txn", "MEMBERCODE", me.get("MEMBERCODE"))) {
                Map<String, Object> o = pick(t, "TRNNO", "TRNDATE", "STATUS", "STATUSMSG", "OPRID", "OPRI", "RTDP", "RTDR", "CNAME");
                o.put("SERID", t.get("SERVICEID")); o.put("SERNAME", t.get("SERVICENAME")); o.put("SERTYPE", t.get("SERVICETYPE"));
                o.put("CUSTNO", t.get("CUSTOMERMOBILE")); o.put("AMT", t.get("AMOUNT"));
                rows.add(0, o);
            }
            if (rows.isEmpty()) throw new Refuse("No transactions found");
            return ok(rows.subList(0, Math.min(10, rows.size())));
        });
        h.put("GetEarningReport", (r, me) -> {
            Map<String, String> m = mine(me, r.p("MEMBERCODE"));
            Map<String, Map<String, Object>> by = new LinkedHashMap<>();
            double ta = 0, td = 0;
            for (Map<String, String> t : d.where("txn", "MEMBERCODE", m.get("MEMBERCODE"), "STATUS", "Success")) {
                if (!Data.within(t.get("TRNDATE"), r.p("FD"), r.p("TD"))) continue;
                Map<String, Object> g = by.computeIfAbsent(t.get("SERVICEID"), k -> new LinkedHashMap<>(Map.of(
                    "SID", k, "SNAME", t.get("SERVICENAME"), "DISC", 0.0, "CHG", 0.0, "TTRN", 0.0, "TAMT", 0.0)));
                g.put("DISC", (Double) g.get("DISC") + num(t.get("RTDR")));
                g.put("TTRN", (Double) g.get("TTRN") + 1);
                g.put("TAMT", (Double) g.get("TAMT") + num(t.get("AMOUNT")));
                ta += num(t.get("AMOUNT"));
                td += num(t.get("RTDR"));
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : by.values()) {
                Map<String, Object> o = new LinkedHashMap<>(g);
                for (String k : new String[] {"DISC", "CHG", "TAMT"}) o.put(k, money((Double) g.get(k)));
                o.put("TTRN", String.valueOf(((Double) g.get("TTRN")).intValue()));
                rows.add(o);
            }
            return ok(rows, "TAMT", money(ta), "TCHG", "0.00", "TDISC", money(td));
        });
    }

    /** A biller that fetches no bill (a voucher, e.g. Google Play) sells for the amount typed, to the number typed. */
    private Map<String, Object> voucherSale(Req r, Map<String, String> me, Map<String, String> s) {
        String data = r.need("DATA");
        checkMandatory(s.get("SERVICEID"), data);
        String amt = amountOf(r, s.get("SERVICEID"));
        if (amt.isEmpty()) throw new Refuse("Please enter Amount");
        Map<String, String> to = d.one("ubfield", "SID", s.get("SERVICEID"), "ISAF", "0");
        return pay(me, s, to == null ? "" : fieldValue(data, to.get("FLDID")), amt, "");
    }

    /** The value of one field in DATA ("FLDID|value$FLDID|value"), or "". */
    static String fieldValue(String data, String fldId) {
        for (String part : data.split("\\$"))
            if (part.startsWith(fldId + "|")) return part.substring(part.indexOf('|') + 1).trim();
        return "";
    }

    static String mobile(String no) {
        if (!no.matches("\\d{10}")) throw new Refuse("Invalid mobile number " + no);
        return no;
    }

    // ---------------------------------------------------------------- funds between members

    private void funds() {
        h.put("RedeemDiscount", (r, me) -> {
            String a = r.p("AMT");
            double amt = a.isEmpty() || num(a) == 0 ? num(me.get("DISC")) : amount(a);
            if (amt <= 0) throw new Refuse("No commission to redeem");
            d.move(me, "DISC", -amt, "Commission redeemed");
            d.move(me, "BAL", amt, "Commission redeemed");
            return ok("Rs " + money(amt) + " commission redeemed to main wallet", balances(me));
        });
        h.put("GetMemberList", (r, me) -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> c : d.where("member", "PARENTID", me.get("MEMBERCODE"))) {
                Map<String, Object> o = pick(c, "MEMBERID", "MEMBERCODE");
                o.put("FIRMNAME", c.get("FIRM")); o.put("MEMBERNAME", c.get("FNAME") + " " + c.get("LNAME"));
                o.put("MOBILENO", c.get("MOBNO")); o.put("COMMISSION", money(num(c.get("DISC"))));
                o.put("BALANCE", money(num(c.get("BAL")))); o.put("DMRBAL", money(num(c.get("DMRBAL"))));
                rows.add(o);
            }
            if (rows.isEmpty()) throw new Refuse("No members found");
            return ok(rows);
        });
        h.put("TopupTransfer", (r, me) -> {
            Map<String, String> c = child(me, r.need("MEMBERCODE"));
            double a = amount(r.need("AMOUNT"));
            String w = wallet(r.p("WT")), ref = d.id("TP");
            d.move(me, w, -a, "Topup to " + c.get("FIRM") + " Ref " + ref);
            d.move(c, w, a, "Topup from " + me.get("FIRM") + " Ref " + ref);
            c.put("OS", money(num(c.get("OS")) + a));
            topup(me, c, a, "Transfer", ref, r.p("WT"), r.p("REMARK"), "Approved");
            if ("1".equals(r.p("GV")) || "true".equalsIgnoreCase(r.p("GV"))) voucher(me, c, a, r.p("WT"), ref, "Against topup " + ref);
            return ok("Rs " + money(a) + " transferred to " + c.get("FIRM"), balances(me));
        });
        h.put("MemberDebit", (r, me) -> {
            Map<String, String> c = child(me, r.need("MEMBERCODE"));
            double a = amount(r.need("AMOUNT"));
            String w = wallet(r.p("WT")), ref = d.id("DB");
            d.move(c, w, -a, "Debited by " + me.get("FIRM") + ": " + r.p("REASON"));
            d.move(me, w, a, "Debit from " + c.get("FIRM") + " Ref " + ref);
            return ok("Rs " + money(a) + " debited from " + c.get("FIRM"), balances(me));
        });
        h.put("TopupRequest", (r, me) -> {
            double a = amount(r.need("AMOUNT", "AMT"));
            String to = r.any("TO", "REQTO", "TYPE").equals("3") || me.getOrDefault("PARENTID", "").isEmpty() ? "ADMIN" : me.get("PARENTID");
            Map<String, String> mode = d.one("paymode", "ID", r.need("PAYMODE", "PMID", "PM"));
            Map<String, String> bank = r.any("BANKID", "BKID").isEmpty() ? null : d.one("bank", "BANKID", r.any("BANKID", "BKID"));
            String id = d.id("OR");
            // TOPUPAMT: the amount to top up (order less discount, none here); the parent's list shows it and sends it back
            d.add("topupreq", "ORDERID", id, "MEMBERCODE", me.get("MEMBERCODE"), "FIRMNAME", me.get("FIRM"), "TO", to,
                "ORDERAMT", money(a), "TOPUPAMT", money(a), "PAYMENTMODE", mode == null ? r.any("PAYMODE", "PMID", "PM") : mode.get("NAME"),
                "BANKNAME", bank == null ? "" : bank.get("BANKNAME"), "DISCPER", "0", "DISCRS", "0.00", "WT", r.p("WT"),
                "WTN", walletName(r.p("WT")), "ORDERDATE", now(), "REFNO", r.p("REFNO"), "REMARKS", r.any("REMARKS", "REM"),
                "DOC", r.any("DOC", "IMG"), "STATUS", "0");
            return ok("Topup request " + id + " submitted");
        });
        h.put("GetTopupRequestList", (r, me) -> {
            List<Map<String, String>> rows = d.where("topupreq", "TO", me.get("MEMBERCODE"), "STATUS", "0");
            if (rows.isEmpty()) throw new Refuse("No pending topup requests");
            return ok(pickAll(rows, "FIRMNAME", "ORDERID", "ORDERAMT", "TOPUPAMT", "PAYMENTMODE", "DISCRS", "WT", "MEMBERCODE",
                "BANKNAME", "DISCPER", "ORDERDATE", "WTN"));
        });
        h.put("TopupRequestAction", (r, me) -> {
            Map<String, String> q = d.need("topupreq", "Topup request", "ORDERID", r.need("ORDERID"), "TO", me.get("MEMBERCODE"), "STATUS", "0");
            Map<String, String> c = byCode(q.get("MEMBERCODE"));
            String act = r.need("ACTION");
            if (act.equals("1") || act.equalsIgnoreCase("A") || act.equalsIgnoreCase("APPROVE")) {
                double a = amount(r.any("AMOUNT").isEmpty() ? q.get("ORDERAMT") : r.p("AMOUNT"));
                String wt = r.any("WT").isEmpty() ? q.get("WT") : r.p("WT");
                d.move(me, wallet(wt), -a, "Topup to " + c.get("FIRM") + " Order " + q.get("ORDERID"));
                d.move(c, wallet(wt), a, "Topup from " + me.get("FIRM") + " Order " + q.get("ORDERID"));
                q.put("STATUS", "1"); q.put("TOPUPAMT", money(a));
                topup(me, c, a, q.get("PAYMENTMODE"), q.get("ORDERID"), wt, r.p("REM"), "Approved").put("ORDERAMT", q.get("ORDERAMT"));
                return ok("Topup request approved", balances(me));
            }
            q.put("STATUS", "2");
            topup(me, c, 0, q.get("PAYMENTMODE"), q.get("ORDERID"), q.get("WT"), r.p("REM"), "Rejected").put("ORDERAMT", q.get("ORDERAMT"));
            return ok("Topup request rejected");
        });
        h.put("GetTopupList", (r, me) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : d.where("topup", "BY", me.get("MEMBERCODE"), "MEMBERCODE", r.p("MEMBERCODE")))
                if (Data.within(t.get("TOPUPDATE"), r.p("FDT"), r.p("TDT"))) rows.add(0, t);
            if (rows.isEmpty()) throw new Refuse("No topups found");
            return ok(pickAll(rows, "FIRMNAME", "ORDERAMT", "MEMBERCODE", "TOPUPAMT", "PAYMENTMODE", "ORDERDATE", "TOPUPDATE", "REFNO"));
        });
        h.put("GetTopupReceiveList", (r, me) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            // the filter sends the position in its mode list: -1 (none chosen) or 0 ("All") is every mode, n the n-th of GetPaymentMode
            String pm = r.p("PAYMODE");
            List<Map<String, String>> modes = d.where("paymode");
            if (pm.matches("-?\\d+")) pm = Integer.parseInt(pm) <= 0 ? "" : Integer.parseInt(pm) <= modes.size() ? modes.get(Integer.parseInt(pm) - 1).get("NAME") : pm;
            for (Map<String, String> t : d.where("topup", "MEMBERCODE", me.get("MEMBERCODE")))
                if (Data.within(t.get("TOPUPDATE"), r.p("FDT"), r.p("TDT")) && topupStatusMatch(r.p("ST"), t.get("STATUS"))
                    && (pm.isEmpty() || pm.equals(t.get("PAYMENTMODE")))) rows.add(0, t);
            // the member's requests not yet approved or rejected are its pending top-ups
            for (Map<String, String> q : d.where("topupreq", "MEMBERCODE", me.get("MEMBERCODE"), "STATUS", "0")) {
                if (!Data.within(q.get("ORDERDATE"), r.p("FDT"), r.p("TDT")) || !topupStatusMatch(r.p("ST"), "Pending")
                    || !(pm.isEmpty() || pm.equals(q.get("PAYMENTMODE")))) continue;
                Map<String, String> by = byCode(q.get("TO"));
                String firm = by == null ? "Admin" : by.get("FIRM");
                Map<String, String> t = new LinkedHashMap<>(q);
                t.put("TOPUPDATE", ""); t.put("TOPUPBY", firm); t.put("PAYER", firm); t.put("STATUS", "Pending");
                rows.add(0, t);
            }
            if (rows.isEmpty()) throw new Refuse("No topups found");
            return ok(pickAll(rows, "ORDERDATE", "ORDERAMT", "PAYMENTMODE", "TOPUPDATE", "TOPUPAMT", "TOPUPBY", "WTN", "STATUS", "REMARKS", "PAYER"));
        });
        h.put("GetMemberOutstanding", (r, me) -> {
            Map<String, String> c = mine(me, r.need("MCODE", "MEMBERCODE"));
            return ok(Map.of("OUTSTANDING", money(num(c.get("OS")))));
        });
        h.put("MemberVoucherEntry", (r, me) -> {
            Map<String, String> c = child(me, r.need("MEMBERCODE"));
            double a = amount(r.need("AMOUNT"));
            Map<String, String> v = voucher(me, c, a, r.p("WT"), r.p("REFNO"), r.p("REMARKS"));
            // the voucher's date as picked (VDATE); a date that cannot be read leaves today's
            java.time.LocalDate day = Data.day(r.p("VDATE"));
            if (day != null) v.put("VOUCHERDATE", day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            String no = v.get("VOUCHERNO");
            return ok("Voucher " + no + " saved, outstanding of " + c.get("FIRM") + " is Rs " + money(num(c.get("OS"))));
        });
        h.put("GetVoucherReport", (r, me) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> v : d.where("voucher", "BY", me.get("MEMBERCODE"), "MEMBERCODE", r.p("MEMBERCODE")))
                if (Data.within(v.get("VOUCHERDATE"), r.p("FDT"), r.p("TDT"))) rows.add(0, v);
            if (rows.isEmpty()) throw new Refuse("No vouchers found");
            return ok(pickAll(rows, "VOUCHERNO", "MEMBERCODE", "FIRMNAME", "VOUCHERDATE", "REFNO", "AMOUNT", "REMARKS"));
        });
        h.put("DeleteVoucherEntry", (r, me) -> {
            Map<String, String> v = d.need("voucher", "Voucher", "VOUCHERNO", r.need("VNO"), "BY", me.get("MEMBERCODE"));
            Map<String, String> c = byCode(v.get("MEMBERCODE"));
            c.put("OS", money(num(c.get("OS")) + num(v.get("AMOUNT"))));
            d.t("voucher").remove(v);
            return ok("Voucher " + v.get("VOUCHERNO") + " deleted");
        });
        // the own ledger (drawer My Ledger) comes without a member code: the app sends the text "null"
        h.put("GetMemberLedger", (r, me) -> ledger(r, mine(me, "null".equals(r.p("MEMBERCODE")) ? "" : r.p("MEMBERCODE")), wallet(r.p("WT"))));
        h.put("GetMemberDiscLedger", (r, me) -> ledger(r, mine(me, r.p("MEMBERCODE")), "DISC"));
    }

    private Map<String, String> child(Map<String, String> me, String code) {
        Map<String, String> c = mine(me, code);
        if (c == me) throw new Refuse("Choose one of your members");
        return c;
    }

    private Map<String, String> topup(Map<String, String> by, Map<String, String> to, double a, String mode, String ref,
                                      String wt, String rem, String st) {
        return d.add("topup", "BY", by.get("MEMBERCODE"), "TOPUPBY", by.get("FIRM"), "PAYER", by.get("FIRM"),
            "MEMBERCODE", to.get("MEMBERCODE"), "FIRMNAME", to.get("FIRM"), "ORDERAMT", money(a), "TOPUPAMT", money(a),
            "PAYMENTMODE", mode, "ORDERDATE", now(), "TOPUPDATE", now(), "REFNO", ref, "WTN", walletName(wt), "STATUS", st,
            "REMARKS", rem);
    }

    /** A voucher records money received from a member against what they owe (OS). */
    private Map<String, String> voucher(Map<String, String> by, Map<String, String> c, double a, String wt, String ref, String rem) {
        c.put("OS", money(num(c.get("OS")) - a));
        return d.add("voucher", "VOUCHERNO", d.id("V"), "BY", by.get("MEMBERCODE"), "MEMBERCODE", c.get("MEMBERCODE"),
            "FIRMNAME", c.get("FIRM"), "VOUCHERDATE", now(), "REFNO", ref, "AMOUNT", money(a), "WT", wt, "REMARKS", rem);
    }

    private Map<String, Object> ledger(Req r, Map<String, String> m, String wt) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> l : d.where("ledger", "MEMBERCODE", m.get("MEMBERCODE"), "WT", wt))
            if (Data.within(l.get("TRNDATE"), r.p("FDT"), r.p("TDT"))) rows.add(l);
        if (rows.isEmpty()) throw new Refuse("No ledger entries found");
        return ok(pickAll(rows, "TRNDATE", "PARTICULARS", "CRAMT", "DRAMT", "BALANCE"));
    }

    // ---------------------------------------------------------------- stored records

    private void records() {
        h.put("MemberRegistration", (r, me) -> {
            String mob = mobile(r.need("MOBILE"));
            if (d.one("member", "MOBNO", mob) != null) throw new Refuse("Mobile number already registered");
            r.need("FNAME"); r.need("FIRM");
            int myType = (int) num(me.get("MEMBERTYPE"));
            String type = r.p("MTYPE").isEmpty() ? String.valueOf(myType + 1) : r.p("MTYPE");
            if (num(type) <= myType) throw new Refuse("You can't register this member type");
            String code = d.id("M"), pwd = "P" + d.digits(7), pin = d.digits(4);
            Map<String, String> m = d.add("member", "MEMBERCODE", code, "MEMBERID", code.substring(1), "MOBNO", mob, "PWD", pwd,
                "SMSPWD", pin, "FIRM", r.p("FIRM"), "FNAME", r.p("FNAME"), "MNAME", r.p("MNAME"), "LNAME", r.p("LNAME"),
                "EMAIL", r.p("EMAIL"), "PATTERN", r.p("PATTERNID"), "GROUPID", r.p("GROUPID"), "SCMID", r.p("SCMID"),
                "PANNO", r.p("PANNO"), "AADHARNO", r.p("AADHARNO"), "STID", r.p("STID"), "PC", r.p("PC"), "ADD", r.p("ADDRESS"),
                "CITY", r.p("CTNM"), "BDATE", r.p("DOB"), "PARENTID", me.get("MEMBERCODE"), "MEMBERTYPE", type,
                "RTLEVEL", me.getOrDefault("RTLEVEL", "5"), "MRIGHTS", config().getOrDefault("RIGHTS" + type, ""),
                "BAL", "0", "DMRBAL", "0", "DISC", "0", "OS", "0", "OTP", "0", "CPWD", "1", "CPWDM", "Please change your first password");
            d.sms(mob, "Welcome " + m.get("FIRM") + ", login id " + mob + " password " + pwd + " SMS PIN " + pin);
            return ok("Member " + code + " registered, login details sent by SMS");
        });
        h.put("ComplaintRegister", (r, me) -> {
            String id = d.id("C");
            // CTYPE is the position in the app's complaint types; the transaction comes in the details as "Trn No.: X"
            String type = r.need("CTYPE"), dtl = r.need("CDTL"), trn = r.p("TRNNO");
            if (type.matches("[1-9]") && Integer.parseInt(type) < COMPLAINT_TYPES.length) type = COMPLAINT_TYPES[Integer.parseInt(type)];
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("Trn No\\.: *([^\\s]+)").matcher(dtl);
            if (trn.isEmpty() && m.find()) trn = m.group(1);
            d.add("complaint", "MEMBERCODE", me.get("MEMBERCODE"), "COMPLAINTID", id, "COMPLAINTDATE", now(),
                "COMPLAINTTYPE", type, "DESCRIPTION", dtl, "TRNNO", trn, "STATUS", "Pending", "REPLY", "");
            return ok("Complaint registered, complaint id " + id);
        });
        h.put("GetComplaintStatus", (r, me) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> c : d.where("complaint", "MEMBERCODE", me.get("MEMBERCODE"), "COMPLAINTID", r.p("CID")))
                if (r.p("CDATE").isEmpty() || Data.within(c.get("COMPLAINTDATE"), r.p("CDATE"), r.p("CDATE"))) rows.add(0, c);
            if (rows.isEmpty()) throw new Refuse("No complaints found");
            return ok(pickAll(rows, "COMPLAINTID", "COMPLAINTDATE", "COMPLAINTTYPE", "DESCRIPTION", "STATUS", "REPLY"));
        });
        h.put("MemberKYCUpload", (r, me) -> {
            Map<String, String> m = mine(me, r.p("MCODE"));
            Map<String, String> k = new LinkedHashMap<>(r.p);
            k.remove("SMSPWD");
            k.put("MEMBERCODE", m.get("MEMBERCODE"));
            k.put("DATE", now());
            if (r.any("PAN", "ACN", "GST").isEmpty()) throw new Refuse("Missing field PAN");
            d.t("kyc").add(k);
            m.put("KYCS", "1");
            m.put("KYCM", "KYC documents received, under verification");
            return ok("KYC documents uploaded successfully");
        });
        h.put("GetMemberSelfBank", (r, me) -> {
            List<Map<String, String>> rows = d.where("selfbank", "MEMBERCODE", me.get("MEMBERCODE"));
            if (rows.isEmpty()) throw new Refuse("No bank accounts found");
            return ok(pickAll(rows, "AUTONO", "BANKID", "BANKNAME", "BNM", "BRNM", "ACNO", "ACNM", "IFSC", "ACTY", "ISD"));
        });
        h.put("AddMemberSelfBank", (r, me) -> {
            Map<String, String> bank = d.need("bank", "Bank", "BANKID", r.need("BKID"));
            String ifsc = r.need("IFSC").toUpperCase();
            if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new Refuse("Invalid IFSC code");
            Map<String, String> row = r.p("AUTONO").isEmpty() ? null
                : d.need("selfbank", "Bank account", "AUTONO", r.p("AUTONO"), "MEMBERCODE", me.get("MEMBERCODE"));
            if (row == null) row = d.add("selfbank", "AUTONO", d.id(""), "MEMBERCODE", me.get("MEMBERCODE"));
            boolean isDefault = "1".equals(r.p("ISD")) || "true".equalsIgnoreCase(r.p("ISD"));
            if (isDefault) for (Map<String, String> o : d.where("selfbank", "MEMBERCODE", me.get("MEMBERCODE"))) o.put("ISD", "0");
            row.put("BANKID", bank.get("BANKID")); row.put("BANKNAME", bank.get("BANKNAME")); row.put("BNM", bank.get("BANKNAME"));
            row.put("BRNM", r.p("BRNM")); row.put("ACNO", r.need("ACNO")); row.put("ACNM", r.need("ACNM")); row.put("IFSC", ifsc);
            row.put("ACTY", r.p("ACTP")); row.put("ISD", isDefault ? "1" : "0");
            for (String f : new String[] {"CCE", "CCI", "BPE", "BPI", "BSE", "BSI"}) row.put(f, r.p(f));
            return ok("Bank account saved");
        });
    }

    // ---------------------------------------------------------------- UPI ATM (merchant onboarding, KYC, QR)

    private void upiAtm() {
        h.put("NPP_UPIATMKYCStatus", (r, me) -> {
            String st = me.getOrDefault("UPIST", "");
            if (st.isEmpty()) return code("4", "Merchant not onboarded, please complete onboarding");
            if (st.equals("ONBOARDED")) return ok(Map.of("PIDWADH", me.get("UPIWADH"), "REFKEY", me.get("UPIREF")));
            return code("1", "KYC completed");
        });
        h.put("NPP_UPIATMMerchantOnboard", (r, me) -> {
            for (String f : new String[] {"FNAME", "MNO", "FRNM", "ADD", "STTID", "CITY", "PCODE", "ANO", "PAN"}) r.need(f);
            if (!r.p("PAN").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) throw new Refuse("Invalid PAN number");
            me.put("UPIST", "ONBOARDED");
            me.put("UPIWADH", "WADH" + d.digits(8));
            me.put("UPIREF", d.id("UK"));
            me.put("UPIMOB", r.p("MNO"));
            return ok("Merchant onboarded, please complete biometric KYC");
        });
        h.put("NPP_UPIATMKYC", (r, me) -> {
            if (!"ONBOARDED".equals(me.get("UPIST"))) throw new Refuse("Merchant not onboarded");
            String pid = r.need("PID"); // the PID XML, which the app sends Base64-encoded
            if (!pid.contains("<")) try { pid = new String(java.util.Base64.getMimeDecoder().decode(pid), java.nio.charset.StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { }
            if (!pid.contains("<")) throw new Refuse("Invalid biometric data");
            me.put("UPIST", "KYC");
            return ok("KYC completed successfully");
        });
        h.put("NPP_UPIATMGenerateQR", (r, me) -> {
            if (!"KYC".equals(me.get("UPIST"))) throw new Refuse("Complete merchant KYC first");
            double a = amount(r.need("AMOUNT"));
            String tid = d.id("U"), mob = mobile(r.need("CMOBNO"));
            String qr = "upi://pay?pa=" + me.get("MEMBERCODE").toLowerCase() + "@stub&pn=" + me.get("FIRM").replace(' ', '+')
                + "&am=" + money(a) + "&tr=" + tid + "&cu=INR";
            d.add("upiatm", "MEMBERCODE", me.get("MEMBERCODE"), "TID", tid, "TD", now(), "MID", me.get("MEMBERCODE"),
                "CUSTNO", mob, "REFNO", tid, "TXNID", "", "AMT", money(a), "STATUS", "4", "STM", "Pending", "TRTYPE", "UPI ATM",
                "UTR", "", "IP", "", "REM", "QR generated");
            return ok(Map.of("QRSTR", qr, "QRMSTR", qr, "QREXP", "300", "QREXPDATE", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(java.time.LocalDateTime.now().plusMinutes(5)),
                "TMODE", "QR", "TOTALAMT", money(a)));
        });
        h.put("NPP_UPIATMChangeMNoInitiate", (r, me) -> {
            String nm = mobile(r.need("NMNO"));
            if (!r.need("OMNO").equals(me.getOrDefault("UPIMOB", me.get("MOBNO")))) throw new Refuse("Old mobile number does not match");
            String ref = d.sendOtp(nm, "UPIMOB", me.get("MEMBERCODE"));
            return ok(Map.of("AGTID", me.get("MEMBERID"), "AGTCD", me.get("MEMBERCODE"), "REFKEY", ref, "HASH", Integer.toHexString(ref.hashCode())));
        });
        h.put("NPP_UPIATMChangeMobileNo", (r, me) -> {
            d.checkOtp("UPIMOB", me.get("MEMBERCODE"), r.need("OTP"));
            me.put("UPIMOB", r.need("NMNO"));
            return ok("Mobile number changed");
        });
        h.put("NPP_UPIATMTransactionReport", (r, me) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : d.where("upiatm", "MEMBERCODE", me.get("MEMBERCODE"), "TID", r.p("TRNID"), "CUSTNO", r.p("CMNO")))
                if (Data.within(t.get("TD"), r.p("FDT"), r.p("TDT")) && (r.p("ST").isEmpty() || r.p("ST").equals(t.get("STATUS")))) rows.add(0, t);
            if (rows.isEmpty()) throw new Refuse("No transactions found");
            return ok(pickAll(rows, "TID", "TD", "MID", "CUSTNO", "REFNO", "TXNID", "AMT", "STATUS", "STM", "TRTYPE", "UTR", "IP", "REM"));
        });
    }

    /**
     * The customer pays the pending withdrawal of the QR by UPI: it turns paid (the app's status codes: 1 success,
     * 0 accepted, 4 pending, 2 failed), the merchant's wallet gets the amount, and the push to the merchant's device
     * (title, text) is returned for the host to deliver.
     */
    String[] upiAtmPaid(String tid) {
        Map<String, String> t = d.need("upiatm", "Pending UPI ATM transaction", "TID", tid, "STATUS", "4");
        t.put("STATUS", "1"); t.put("STM", "Success"); t.put("TXNID", d.id("UT")); t.put("UTR", d.digits(12));
        t.put("REM", "Paid by " + t.get("CUSTNO"));
        d.move(byCode(t.get("MEMBERCODE")), "BAL", num(t.get("AMT")), "UPI ATM " + t.get("CUSTNO") + " Txn " + tid);
        return new String[] {"UPI ATM", "Rs " + t.get("AMT") + " received from " + t.get("CUSTNO")};
    }
}
