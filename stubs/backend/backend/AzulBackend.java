// Stand-in for the app's backend server (not published; not compiled into the app). Plain JDK:
//   java stubs/backend/backend/AzulBackend.java [port, default 8080] [data file, default stubs/backend/backend/azul-backend.json]
// Serves every endpoint TacoServices calls: users registered and checked (the `token` header on
// login/register, Bearer checked where the app sends @NormalCookie), plan and config and servers from the
// data file (server ip/config encrypted as io.nekohasekai.extensions.decrypt reads them, from the key
// material in the data file), the caller's address for the IP check, the ping and generate_204 probes,
// the flag images in flags/ beside the data file (one plain colour each), and logs, usage, FCM tokens,
// base-URL reports and connection times kept in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AzulBackend {
    private static final long DAY = 86_400_000L;
    private final Map<String, Object> data;
    private final String keyMaterial;
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> firstConnections = new ConcurrentHashMap<>();
    public final Map<String, Long> usage = new ConcurrentHashMap<>();
    private final Map<String, String> fcmTokens = new ConcurrentHashMap<>();
    public final List<Object> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> baseUrlReports = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger ids = new AtomicInteger();
    private final HttpServer server;
    private final Path flags;

    public static void main(String[] args) throws IOException {
        AzulBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/backend/backend/azul-backend.json"));
        System.out.println("Azul backend stand-in on " + backend.url());
    }

    @SuppressWarnings("unchecked")
    public static AzulBackend start(int port, Path dataFile) throws IOException {
        return new AzulBackend((Map<String, Object>) parse(Files.readString(dataFile)), port, dataFile.resolveSibling("flags"));
    }

    private AzulBackend(Map<String, Object> data, int port, Path flags) throws IOException {
        this.data = data;
        this.flags = flags;
        // as io.nekohasekai.extensions.key(context): package name + Base64.DEFAULT(SHA-256(signature))
        keyMaterial = data.get("appPackage") + Base64.getEncoder().encodeToString(
                sha256(((String) data.get("appCertificate")).getBytes(StandardCharsets.UTF_8))) + "\n";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Object> logs() {
        return logs;
    }

    public void stop() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) throws IOException {
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> body = text.isBlank() ? Map.of() : (Map<String, Object>) parse(text);
            String host = ex.getRequestHeaders().getFirst("Host");
            switch (ex.getRequestURI().getPath()) {
                case "/servers/public/auth/registerv3": register(ex, body); break;
                case "/servers/public/auth/loginv3": login(ex, body); break;
                case "/servers/public/auth/forgetpasswordv3": forgetPassword(ex, body); break;
                case "/servers/public/auth/updatepasswordv3": updatePassword(ex, body); break;
                case "/servers/public/getplan": plan(ex); break;
                case "/servers/public/setfirstconnectionv3": {
                    String id = (String) body.get("uniqueId");
                    if (id == null) { fail(ex, "uniqueId is required", 422); break; }
                    Object time = body.get("time");
                    ok(ex, firstConnections.computeIfAbsent(id, k -> map("id", ids.incrementAndGet(), "uniqueId", k,
                            "created_at", System.currentTimeMillis() / 1000,
                            "user_time", time != null && time.toString().matches("\\d+") ? Long.parseLong(time.toString()) : null)));
                    break;
                }
                case "/servers/public/resetconnectionv3": ok(ex, firstConnections.remove(String.valueOf(body.get("uniqueId"))) != null); break;
                case "/servers/public/configv3": ok(ex, map("gghhzzss", map("vvff", servers(host)))); break;
                case "/servers/public/appconfigv3": ok(ex, map("android", withHost(data.get("config"), host), "maintenance", data.get("maintenance"))); break;
                case "/servers/public/checkip": {
                    Map<String, Object> ip = new LinkedHashMap<>((Map<String, Object>) data.get("ipInfo"));
                    ip.put("query", ex.getRemoteAddress().getAddress().getHostAddress());
                    send(ex, 200, json(ip));
                    break;
                }
                case "/ping": send(ex, 200, "pong"); break;
                case "/servers/public/generate_204": ex.sendResponseHeaders(204, -1); break;
                case "/servers/public/updateserver": baseUrlReports.add(body); ok(ex, true); break;
                case "/servers/public/kkdookjfjpdl": logs.add(body); ok(ex, true); break;
                case "/servers/public/registerfcm": {
                    if (body.get("userId") == null || body.get("fcm") == null) { fail(ex, "userId and fcm are required", 422); break; }
                    fcmTokens.put((String) body.get("userId"), (String) body.get("fcm"));
                    ok(ex, true);
                    break;
                }
                case "/servers/public/userusage":
                    usage.merge(String.valueOf(body.get("user_id")), number(body.get("rx")) + number(body.get("tx")), Long::sum);
                    ok(ex, true);
                    break;
                // true once the device's reported traffic reaches the data file's usageLimit (the app then closes)
                case "/servers/public/getuserusage":
                    ok(ex, usage.getOrDefault(String.valueOf(body.get("user_id")), 0L) >= number(data.get("usageLimit")));
                    break;
                default:
                    // the servers' flag images, from the folder beside the data file
                    Path flag = flags.resolve(Path.of(ex.getRequestURI().getPath()).getFileName() + "");
                    if (ex.getRequestURI().getPath().startsWith("/flags/") && Files.isRegularFile(flag)) {
                        ex.getResponseHeaders().set("Content-Type", "image/png");
                        ex.sendResponseHeaders(200, Files.size(flag));
                        try (OutputStream out = ex.getResponseBody()) { Files.copy(flag, out); }
                    } else send(ex, 404, json(map("error", map("message", "Not found", "code", 404), "result", null)));
            }
        } catch (RuntimeException e) {
            send(ex, 400, json(map("error", map("message", String.valueOf(e), "code", 400), "result", null)));
        } finally {
            ex.close();
        }
    }

    private void register(HttpExchange ex, Map<String, Object> body) throws IOException {
        String email = email(body), password = (String) body.get("password"), confirm = (String) body.get("password_confirmation");
        if (email == null || !email.contains("@") || password == null || password.isEmpty())
            fail(ex, "Email and password are required", 422);
        else if (confirm != null && !confirm.equals(password)) fail(ex, "Passwords do not match", 422);
        else if (users.putIfAbsent(email, map("id", ids.incrementAndGet(), "email", email, "password", password,
                "created", System.currentTimeMillis())) != null) fail(ex, "This email is already registered", 409);
        else signedIn(ex, email);
    }

    private void login(HttpExchange ex, Map<String, Object> body) throws IOException {
        String email = email(body);
        Map<String, Object> user = email == null ? null : users.get(email);
        if (user == null || !user.get("password").equals(body.get("password"))) fail(ex, "Wrong email or password", 401);
        else signedIn(ex, email);
    }

    private void signedIn(HttpExchange ex, String email) throws IOException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        ex.getResponseHeaders().add("token", token);
        ok(ex, map("user", map("email", email, "warn_msg", null)));
    }

    // the new password goes to the user's mailbox: here, the console
    private void forgetPassword(HttpExchange ex, Map<String, Object> body) throws IOException {
        String email = email(body);
        Map<String, Object> user = email == null ? null : users.get(email);
        if (user == null) { fail(ex, "No account with this email", 404); return; }
        String password = UUID.randomUUID().toString().substring(0, 8);
        user.put("password", password);
        System.out.println("mail to " + email + ": your new Azul VPN password is " + password);
        ok(ex, true);
    }

    private void updatePassword(HttpExchange ex, Map<String, Object> body) throws IOException {
        Map<String, Object> user = bearer(ex);
        Object password = body.get("password"), confirm = body.get("password_confirmation");
        if (user == null) unauthorized(ex);
        else if (!(password instanceof String) || ((String) password).isEmpty()) fail(ex, "Password is required", 422);
        else if (confirm != null && !confirm.equals(password)) fail(ex, "Passwords do not match", 422);
        else { user.put("password", password); ok(ex, true); }
    }

    @SuppressWarnings("unchecked")
    private void plan(HttpExchange ex) throws IOException {
        Map<String, Object> user = bearer(ex);
        if (user == null) { unauthorized(ex); return; }
        Map<String, Object> plan = (Map<String, Object>) data.get("plan");
        long start = (Long) user.get("created"), end = start + number(plan.get("days")) * DAY;
        DateTimeFormatter iso = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
        ok(ex, map("id", user.get("id"), "userId", user.get("email"), "plan", plan.get("plan"), "description", plan.get("description"),
                "start_ts", LocalDateTime.ofEpochSecond(start / 1000, 0, ZoneOffset.UTC).format(iso),
                "end_ts", LocalDateTime.ofEpochSecond(end / 1000, 0, ZoneOffset.UTC).format(iso),
                "daysRemaining", Math.max(0, (end - System.currentTimeMillis() + DAY - 1) / DAY)));
    }

    private Map<String, Object> bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String email = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        return email == null ? null : users.get(email);
    }

    // the app may send the e-mail encrypted (PingService does); plain ones are taken as they are
    private String email(Map<String, Object> body) {
        Object raw = body.get("email");
        if (raw == null) return null;
        String plain = decrypt(raw.toString());
        return (plain != null && plain.contains("@") ? plain : raw.toString()).trim().toLowerCase(Locale.ROOT);
    }

    @SuppressWarnings("unchecked")
    private List<Object> servers(String host) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) data.get("servers")) {
            Map<String, Object> s = new LinkedHashMap<>((Map<String, Object>) withHost(o, host));
            if (Boolean.FALSE.equals(s.get("lelpw"))) continue;
            for (String field : new String[]{"khjgf", "jkdfidiodooo"})
                if (s.get(field) != null) s.put(field, encrypt(s.get(field).toString()));
            out.add(s);
        }
        return out;
    }

    // "{host}" in the data file is the address the app reached this server on
    private static Object withHost(Object o, String host) {
        return parse(json(o).replace("{host}", host));
    }

    // ---- the app's hourly key and IV (io.nekohasekai.extensions generateEncryptionKey/Iv)
    private Cipher cipher(int mode) throws GeneralSecurityException {
        String hour = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMddHH"));
        int a = hour.charAt(8) - '0', b = hour.charAt(9) - '0';
        String key = swap(2, (swap(a, keyMaterial, b) + hour).replace("\n", ""), 6).replace("\n", "");
        String reversed = new StringBuilder(keyMaterial).reverse().toString().replace("\n", "");
        String iv = new StringBuilder(swap(2, (swap(a, reversed, b) + hour).replace("\n", ""), 6)).reverse().toString();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        c.init(mode, new SecretKeySpec(hex(sha256(key.getBytes(StandardCharsets.UTF_8))).substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(hex(sha256(iv.getBytes(StandardCharsets.UTF_8))).substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    private String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String swap(int i, String s, int j) {
        char[] c = s.toCharArray();
        char t = c[i];
        c[i] = c[j];
        c[j] = t;
        return new String(c);
    }

    private static byte[] sha256(byte[] in) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(in);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }

    // ---- answers: {"error": {message, code} | null, "result": ...}
    private static void ok(HttpExchange ex, Object result) throws IOException {
        send(ex, 200, json(map("error", null, "result", result)));
    }

    private static void fail(HttpExchange ex, String message, int code) throws IOException {
        send(ex, 200, json(map("error", map("message", message, "code", code), "result", null)));
    }

    private static void unauthorized(HttpExchange ex) throws IOException {
        send(ex, 401, json(map("error", map("message", "Unauthorized", "code", 401), "result", null)));
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long number(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0L;
    }

    // ---- JSON
    static Object parse(String s) {
        return value(s, new int[]{0});
    }

    private static Object value(String s, int[] p) {
        while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
        char c = s.charAt(p[0]);
        if (c == '{' || c == '[') {
            boolean object = c == '{';
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            p[0]++;
            while (true) {
                while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
                if (s.charAt(p[0]) == (object ? '}' : ']')) { p[0]++; return object ? m : l; }
                if (s.charAt(p[0]) == ',') { p[0]++; continue; }
                if (object) {
                    String k = (String) value(s, p);
                    while (s.charAt(p[0]) != ':') p[0]++;
                    p[0]++;
                    m.put(k, value(s, p));
                } else l.add(value(s, p));
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            p[0]++;
            for (char ch; (ch = s.charAt(p[0]++)) != '"'; ) {
                if (ch == '\\') {
                    ch = s.charAt(p[0]++);
                    if (ch == 'u') { ch = (char) Integer.parseInt(s.substring(p[0], p[0] + 4), 16); p[0] += 4; }
                    else if ("nrtbf".indexOf(ch) >= 0) ch = "\n\r\t\b\f".charAt("nrtbf".indexOf(ch));
                }
                b.append(ch);
            }
            return b.toString();
        }
        int start = p[0];
        while (p[0] < s.length() && "+-.0123456789eEtrufalsn".indexOf(s.charAt(p[0])) >= 0) p[0]++;
        String w = s.substring(start, p[0]);
        if (w.equals("true") || w.equals("false")) return Boolean.valueOf(w);
        if (w.equals("null")) return null;
        return w.matches("-?\\d+") ? (Object) Long.valueOf(w) : (Object) Double.valueOf(w);
    }

    static String json(Object o) {
        if (o instanceof String) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : ((String) o).toCharArray())
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            return b.append('"').toString();
        }
        if (o instanceof Map) {
            List<String> parts = new ArrayList<>();
            ((Map<?, ?>) o).forEach((k, v) -> parts.add(json(k.toString()) + ":" + json(v)));
            return "{" + String.join(",", parts) + "}";
        }
        if (o instanceof Collection) {
            List<String> parts = new ArrayList<>();
            for (Object v : (Collection<?>) o) parts.add(json(v));
            return "[" + String.join(",", parts) + "]";
        }
        return String.valueOf(o);
    }
}
