// Stand-in for the app's backend (test use only): the HTTPS server that serves the three APIs on this machine.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves POST /mRechargeWSA/AppService.asmx (in-house API), /NPWAPI/AppService.asmx (payments
 * module SOAP) and /NPWAPI[WH]/AEPS1Service.ashx (AEPS) over HTTPS. See the README.
 *
 * <p>In-process use: {@code Backend b = new Backend(); b.start(8443, Paths.get("stubs/data/seed.txt")); ... b.lastOtp(mobile); b.stop();}
 * The key store, trust store and JVM hosts file are made under {@link #dir} (default: stubs/target next to the data folder).
 */
public final class Backend {
    /** Host names the app calls; every one is pointed at 127.0.0.1 and named in the certificate. */
    public static final List<String> HOSTS = List.of("www.app.example", "www.merchant-portal.example", "service.example",
        "www.backend.example", "api.payments.example", "api.service.example", "api.rechargegateway.example",
        "www.recharge.example", "localhost");
    static final String PASS = "changeit";
    private static final Pattern TAG = Pattern.compile("<([A-Za-z_][A-Za-z0-9_]*)>([^<]*)</\\1>");
    private static final Pattern BIG_TAG = Pattern.compile("<(PID|RDCI|PIDDATA)>(.*?)</\\1>", Pattern.DOTALL);
    private static final Pattern METHOD = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)", Pattern.DOTALL);
    private static final Pattern SREQ = Pattern.compile("<sRequest>(.*?)</sRequest>", Pattern.DOTALL);

    public final Set<String> hosts = new LinkedHashSet<>(HOSTS);
    public Path dir;
    public String bind = "127.0.0.1";
    private HttpsServer server;
    private Data data;
    private InHouse inHouse;
    private Payments payments;
    private volatile long lastRequest = System.currentTimeMillis();
    private ScheduledExecutorService timer;
    private final CountDownLatch stopped = new CountDownLatch(1);

    public void start(int port, Path dataFile) throws Exception {
        data = Data.load(dataFile);
        data.log = Backend::log;
        inHouse = new InHouse(data);
        payments = new Payments(inHouse);
        if (dir == null) dir = dataFile.toAbsolutePath().getParent().resolveSibling("target");
        prepare();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("server.p12").toFile())) { ks.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(bind, port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        log("listening on https://" + bind + ":" + server.getAddress().getPort() + " for " + hosts);
    }

    public int port() { return server.getAddress().getPort(); }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        if (timer != null) timer.shutdownNow();
        server = null;
        log("stopped");
        stopped.countDown();
    }

    /** The last SMS text sent to the mobile (e.g. "OTP 123456"), or null. */
    public String lastSms(String mobile) { return data.lastSms(mobile); }

    /** The digits of the last OTP sent to the mobile, or null. */
    public String lastOtp(String mobile) {
        String s = lastSms(mobile);
        Matcher m = s == null ? null : Pattern.compile("OTP (\\d{6})").matcher(s);
        return m != null && m.find() ? m.group(1) : null;
    }

    /** A copy of the member's current record (balances BAL, DMRBAL, DISC, AEPSBAL, OS ...), or null. */
    public Map<String, String> member(String mobile) {
        Map<String, String> m = mobile == null || mobile.isEmpty() ? null : data.one("member", "MOBNO", mobile);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    /** Copies of a table's rows whose fields equal the given values (e.g. "topupreq", "TO", "M1001"); empty values match any. */
    public List<Map<String, String>> rows(String table, String... colVal) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : data.where(table, colVal)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** The customer pays the UPI ATM withdrawal by UPI; returns the push to the merchant's device: title, text. */
    public String[] upiAtmPaid(String tid) { return inHouse.upiAtmPaid(tid); }

    public Path trustStore() { return dir.resolve("trust.p12"); }
    public Path hostsFile() { return dir.resolve("hosts"); }

    /** Stops after idleSeconds without a request, or maxSeconds in all (0 = no limit). */
    public void stopAfter(long idleSeconds, long maxSeconds) {
        long started = System.currentTimeMillis();
        timer = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "stubs-timer"); t.setDaemon(true); return t; });
        timer.scheduleAtFixedRate(() -> {
            long now = System.currentTimeMillis();
            if ((idleSeconds > 0 && now - lastRequest > idleSeconds * 1000) || (maxSeconds > 0 && now - started > maxSeconds * 1000)) {
                log("time limit reached");
                stop();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    static void log(String s) {
        System.out.println(LocalTime.now().withNano(0) + " " + s);
        System.out.flush();
    }

    /**
     * Writes the JVM hosts file and, when it lacks one of the hosts, a new key store and trust store
     * (via keytool). Hosts already in the file are kept, so in-process and command-line runs share them.
     */
    void prepare() throws IOException, InterruptedException {
        Files.createDirectories(dir);
        try (java.nio.channels.FileChannel ch = java.nio.channels.FileChannel.open(dir.resolve(".lock"),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE); java.nio.channels.FileLock l = ch.lock()) {
            prepareLocked();
        }
    }

    private void prepareLocked() throws IOException, InterruptedException {
        Set<String> had = new LinkedHashSet<>();
        if (Files.exists(hostsFile()))
            for (String line : Files.readAllLines(hostsFile())) if (line.startsWith("127.0.0.1 ")) had.add(line.substring(10).trim());
        boolean same = had.containsAll(hosts) && Files.exists(dir.resolve("server.p12")) && Files.exists(trustStore());
        hosts.addAll(had);
        if (same) return;
        StringBuilder b = new StringBuilder("# Stand-in for the app's backend: -Djdk.net.hosts.file=" + hostsFile() + "\n");
        for (String h : hosts) b.append("127.0.0.1 ").append(h).append('\n');
        String want = b.toString();
        Files.deleteIfExists(dir.resolve("server.p12"));
        Files.deleteIfExists(trustStore());
        Files.deleteIfExists(dir.resolve("server.crt"));
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String h : hosts) san.append(",dns:").append(h);
        Files.deleteIfExists(hostsFile());
        String kt = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        String ks = dir.resolve("server.p12").toString(), crt = dir.resolve("server.crt").toString();
        keytool(kt, "-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-dname", "CN=stand-in backend", "-ext", san.toString(), "-keystore", ks, "-storetype", "PKCS12",
            "-storepass", PASS, "-keypass", PASS);
        keytool(kt, "-exportcert", "-rfc", "-alias", "stubs", "-keystore", ks, "-storepass", PASS, "-file", crt);
        keytool(kt, "-importcert", "-noprompt", "-alias", "stubs", "-file", crt, "-keystore", trustStore().toString(),
            "-storetype", "PKCS12", "-storepass", PASS);
        Files.writeString(hostsFile(), want);
    }

    private static void keytool(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        lastRequest = System.currentTimeMillis();
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!ex.getRequestMethod().equals("POST")) { reply(ex, 405, "text/plain", "POST only"); return; }
            if (path.endsWith("/mRechargeWSA/AppService.asmx")) {
                String method = method(body);
                Map<String, String> p = params(xmlText(sRequest(body)));
                Map<String, Object> resp = inHouse.handle(new InHouse.Req(method, p));
                log("in-house " + method + " " + who(p) + " -> " + resp.get("STCODE") + " " + brief(resp.get("STMSG")));
                soapReply(ex, method, Json.write(Map.of("MRRESP", resp)));
            } else if (path.endsWith("/AppService.asmx")) {
                String method = method(body);
                String req = sRequest(body);
                try { req = URLDecoder.decode(req, StandardCharsets.UTF_8); } catch (IllegalArgumentException ignored) { }
                Map<String, String> h = params(body);
                Map<String, Object> resp = payments.soap(method, h.get("SessionID"), h.get("AccessKey"), params(xmlText(req)));
                log("payments " + method + " -> " + resp.get("STCODE") + " " + brief(resp.get("STMSG")));
                soapReply(ex, method, Json.write(resp));
            } else if (path.endsWith("/AEPS1Service.ashx")) {
                String q = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
                String method = field(q, "Method", false);
                String cdata = field(body, "CData", true);
                if (cdata == null && body.trim().matches("[A-Za-z0-9+/=\\s]+")) cdata = body;
                if (cdata == null || cdata.trim().isEmpty()) cdata = field(q, "CData", false);
                Map<String, Object> j = new LinkedHashMap<>();
                if (cdata != null && !cdata.trim().isEmpty()) {
                    String json = new String(Base64.getMimeDecoder().decode(cdata.replace(' ', '+').trim()), StandardCharsets.UTF_8);
                    j = Json.object(json);
                }
                if ((method == null || method.isEmpty()) && j.get("Method") != null) method = Payments.str(j, "Method");
                Object resp = payments.aeps(method == null ? "" : method, j);
                log("aeps Method=" + method + " -> " + brief(resp));
                reply(ex, 200, "application/json; charset=utf-8", Json.write(resp));
            } else reply(ex, 404, "text/plain", "Not found: " + path);
        } catch (Exception e) {
            log("error " + e);
            reply(ex, 500, "text/plain", "Server error: " + e.getMessage());
        }
    }

    private static String who(Map<String, String> p) {
        String m = p.getOrDefault("MOBILENO", p.getOrDefault("USERID", ""));
        return m.isEmpty() ? "" : "[" + m + "]";
    }

    private static String brief(Object o) {
        String s = o instanceof String ? (String) o : Json.write(o);
        return s.length() > 120 ? s.substring(0, 120) + "..." : s;
    }

    static String method(String body) {
        Matcher m = METHOD.matcher(body);
        if (!m.find()) throw new IllegalArgumentException("no SOAP body element");
        return m.group(1);
    }

    static String sRequest(String body) {
        Matcher m = SREQ.matcher(body);
        return m.find() ? m.group(1) : "";
    }

    /** Undoes XML escaping and CDATA of a text node. */
    static String xmlText(String s) {
        s = s.trim();
        if (s.startsWith("<![CDATA[") && s.endsWith("]]>")) return s.substring(9, s.length() - 3);
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&#39;", "'").replace("&amp;", "&");
    }

    /** Every {@code <TAG>value</TAG>} (first one wins), plus nested biometric XML values. */
    static Map<String, String> params(String xml) {
        Map<String, String> p = new LinkedHashMap<>();
        Matcher m = TAG.matcher(xml);
        while (m.find()) p.putIfAbsent(m.group(1), xmlText(m.group(2)));
        Matcher b = BIG_TAG.matcher(xml);
        while (b.find()) p.putIfAbsent(b.group(1), b.group(2));
        return p;
    }

    /** A field of a query or form body; '+' is kept as is unless the text is a form (Base64 has '+'). */
    static String field(String s, String name, boolean form) {
        for (String part : s.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                String v = part.substring(eq + 1);
                return form ? URLDecoder.decode(v, StandardCharsets.UTF_8) : URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void soapReply(HttpExchange ex, String method, String json) throws IOException {
        reply(ex, 200, "application/soap+xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
            + " xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><"
            + method + "Result><![CDATA[" + json.replace("]]>", "]]]]><![CDATA[>") + "]]></" + method + "Result></" + method
            + "Response></soap:Body></soap:Envelope>");
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    // ---------------------------------------------------------------- command line

    public static void main(String[] args) throws Exception {
        Backend b = new Backend();
        int port = 443;
        long idle = 0, max = 0;
        Path data = Paths.get("stubs/data/seed.txt");
        List<String> extra = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            String a = args[i], v = i + 1 < args.length ? args[i + 1] : "";
            switch (a) {
                case "--port": port = Integer.parseInt(v); i++; break;
                case "--data": data = Paths.get(v); i++; break;
                case "--dir": b.dir = Paths.get(v); i++; break;
                case "--bind": b.bind = v; i++; break;
                case "--host": extra.add(v); i++; break;
                case "--hosts-from": extra.addAll(hostsIn(Paths.get(v))); i++; break;
                case "--idle": idle = Long.parseLong(v); i++; break;
                case "--max": max = Long.parseLong(v); i++; break;
                case "--prepare-only": b.dir = b.dir == null ? data.toAbsolutePath().getParent().resolveSibling("target") : b.dir;
                    b.hosts.addAll(extra); b.prepare(); System.out.println(b.dir); return;
                default:
                    System.err.println("usage: Backend [--port N] [--data FILE] [--dir DIR] [--bind ADDR] [--host NAME]..."
                        + " [--hosts-from SOURCEFILE]... [--idle SECONDS] [--max SECONDS] [--prepare-only]");
                    System.exit(2);
            }
        }
        b.hosts.addAll(extra);
        b.start(port, data);
        log("JVM flags for the app: -Djdk.net.hosts.file=" + b.hostsFile() + " -Djavax.net.ssl.trustStore=" + b.trustStore()
            + " -Djavax.net.ssl.trustStorePassword=" + PASS + " -Djavax.net.ssl.trustStoreType=PKCS12");
        if (idle > 0 || max > 0) b.stopAfter(idle, max);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        b.stopped.await();
    }

    /** Host names of the API URLs (…/mRechargeWSA/ or …/NPWAPI…/) written in a source file. */
    static List<String> hostsIn(Path source) throws IOException {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("https?://([A-Za-z0-9.-]+)/(?:mRechargeWSA|NPWAPI)").matcher(Files.readString(source));
        while (m.find()) if (!out.contains(m.group(1))) out.add(m.group(1));
        return out;
    }
}
