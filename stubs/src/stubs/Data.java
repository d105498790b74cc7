// Stand-in for the app's backend (test use only): the in-memory store, seeded from one plain text file.
package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Every record is a row of named text fields in a named table. The seed file holds one row a line:
 * {@code table|FIELD=value|FIELD=value}; '#' starts a comment line. Money fields hold plain decimals.
 */
public final class Data {
    /** A refusal: becomes a reply with a non-zero STCODE (or an Error text for AEPS). */
    public static final class Refuse extends RuntimeException {
        final String code;
        Refuse(String code, String msg) { super(msg); this.code = code; }
        Refuse(String msg) { this("1", msg); }
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final DateTimeFormatter[] DAYS = {
        DateTimeFormatter.ofPattern("dd/MM/yyyy"), DateTimeFormatter.ofPattern("dd-MM-yyyy"),
        DateTimeFormatter.ofPattern("yyyy-MM-dd"), DateTimeFormatter.ofPattern("dd-MMM-yyyy"),
        DateTimeFormatter.ofPattern("d/M/yyyy")};

    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private final Map<String, List<String>> smsLog = new LinkedHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() / 1000 % 100000 * 10);
    private final SecureRandom random = new SecureRandom();
    Consumer<String> log = System.out::println;

    static Data load(Path seed) throws IOException {
        Data d = new Data();
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\|");
            Map<String, String> row = new LinkedHashMap<>();
            for (int k = 1; k < parts.length; k++) {
                int eq = parts[k].indexOf('=');
                if (eq > 0) row.put(parts[k].substring(0, eq).trim(), parts[k].substring(eq + 1).trim());
            }
            d.t(parts[0].trim()).add(row);
        }
        return d;
    }

    synchronized List<Map<String, String>> t(String table) {
        return tables.computeIfAbsent(table, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Rows of the table whose fields equal the given values; a null or empty value matches any row. */
    List<Map<String, String>> where(String table, String... colVal) {
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (t(table)) {
            next:
            for (Map<String, String> r : t(table)) {
                for (int k = 0; k < colVal.length; k += 2) {
                    String want = colVal[k + 1];
                    if (want != null && !want.isEmpty() && !want.equals(r.getOrDefault(colVal[k], ""))) continue next;
                }
                out.add(r);
            }
        }
        return out;
    }

    Map<String, String> one(String table, String... colVal) {
        List<Map<String, String>> l = where(table, colVal);
        return l.isEmpty() ? null : l.get(0);
    }

    Map<String, String> need(String table, String what, String... colVal) {
        Map<String, String> r = one(table, colVal);
        if (r == null) throw new Refuse(what + " not found");
        return r;
    }

    Map<String, String> add(String table, String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put(kv[k], kv[k + 1] == null ? "" : kv[k + 1]);
        t(table).add(r);
        return r;
    }

    String id(String prefix) { return prefix + seq.incrementAndGet(); }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(random.nextInt(10));
        return b.toString();
    }

    static String now() { return LocalDateTime.now().format(STAMP); }
    /** A transaction's date as the app reads it (ParentActivity.formatDate): 12-hour time with AM/PM. */
    static String txnStamp() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a", java.util.Locale.ENGLISH)); }

    static double num(String s) {
        try { return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim()); }
        catch (NumberFormatException e) { return Double.NaN; }
    }

    static String money(double v) { return String.format("%.2f", v); }

    static LocalDate day(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String v = s.trim();
        if (v.length() > 10 && v.charAt(2) == '/') v = v.substring(0, 10);
        for (DateTimeFormatter f : DAYS) {
            try { return LocalDate.parse(v, f); } catch (Exception ignored) { }
        }
        return null;
    }

    /** True when the row's stamp falls in [from, to]; unreadable bounds are not applied. */
    static boolean within(String stamp, String from, String to) {
        LocalDate d = day(stamp), f = day(from), t = day(to);
        return d == null || ((f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t)));
    }

    // ---- SMS, as the stand-in's log shows it ----

    void sms(String mobile, String text) {
        synchronized (smsLog) { smsLog.computeIfAbsent(mobile, k -> new ArrayList<>()).add(text); }
        log.accept("SMS to " + mobile + ": " + text);
    }

    String lastSms(String mobile) {
        synchronized (smsLog) {
            List<String> l = smsLog.get(mobile);
            return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
        }
    }

    /** Sends a fresh 6-digit OTP for the purpose/key and returns its reference. */
    String sendOtp(String mobile, String purpose, String key) {
        t("otp").removeIf(r -> purpose.equals(r.get("PURPOSE")) && key.equals(r.get("KEY")));
        String otp = digits(6), ref = id("OR");
        add("otp", "MOBILE", mobile, "PURPOSE", purpose, "KEY", key, "OTP", otp, "REF", ref);
        sms(mobile, "OTP " + otp);
        return ref;
    }

    void checkOtp(String purpose, String key, String otp) {
        Map<String, String> r = one("otp", "PURPOSE", purpose, "KEY", key);
        if (r == null) throw new Refuse("No OTP pending, request a new one");
        if (otp == null || !otp.trim().equals(r.get("OTP"))) throw new Refuse("Invalid OTP");
        t("otp").remove(r);
    }

    // ---- wallets ----

    /**
     * Adds delta to the member's wallet field (BAL main, DMRBAL money-transfer, DISC commission,
     * AEPSBAL payments-module) and writes a ledger line. A debit larger than the balance is refused.
     */
    synchronized double move(Map<String, String> m, String wallet, double delta, String particulars) {
        if (Double.isNaN(delta)) throw new Refuse("Invalid amount");
        double bal = num(m.get(wallet));
        if (bal + delta < -0.0001) throw new Refuse("2", "Insufficient balance");
        bal += delta;
        m.put(wallet, money(bal));
        add("ledger", "MEMBERCODE", m.get("MEMBERCODE"), "WT", wallet, "TRNDATE", now(), "PARTICULARS", particulars,
            "CRAMT", money(Math.max(delta, 0)), "DRAMT", money(Math.max(-delta, 0)), "BALANCE", money(bal));
        return bal;
    }

    static double amount(String s) {
        double a = num(s);
        if (Double.isNaN(a) || a <= 0) throw new Refuse("Invalid amount");
        return a;
    }

    /** Values of the fields, in order, for list replies. */
    static Map<String, Object> pick(Map<String, String> r, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) m.put(f, r.getOrDefault(f, ""));
        return m;
    }

    static List<Object> pickAll(List<Map<String, String>> rows, String... fields) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> r : rows) l.add(fields.length == 0 ? new LinkedHashMap<>(r) : pick(r, fields));
        return l;
    }
}
