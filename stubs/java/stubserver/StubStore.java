// Stand-in for the app's backend server (its state): users, sessions, SMS codes, per-feature quotas,
// orders, complaints and articles, plus the JSON data files under /stubserver/ on the class path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubStore {
    /** A failed call: answered as ApiResponse(code, message, null). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class User {
        String id, mobile, nick;
        long vipUntil;
        final Set<String> courses = new LinkedHashSet<>();
        final Map<Integer, Integer> quota = new TreeMap<>();
        boolean vip() { return vipUntil > System.currentTimeMillis(); }
    }

    static final class Order {
        String no, userId, kind, ref;
        int days;
        boolean paid;
    }

    /** A stored complaint; its files lie in the server's temp folder. */
    public record Complaint(String userId, String content, String contact, List<File> files) {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String[]> articles = new HashMap<>();
    final List<Complaint> complaints = new CopyOnWriteArrayList<>();
    String base = "";
    private int seq = 10000;

    /** Text of a data file under /stubserver/, with {base} replaced by the base URL. */
    String text(String name) {
        try (InputStream in = StubStore.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new Fail(4004, "no such file: " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (IOException e) { throw new Fail(5000, e.toString()); }
    }

    /** A JSON data file; the comment heading it is skipped by the lenient reader. */
    JsonElement data(String name) {
        JsonReader r = new JsonReader(new StringReader(text(name)));
        r.setLenient(true);
        return JsonParser.parseReader(r);
    }

    // ---- users, sessions, codes

    synchronized String sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(4000, "手机号格式不正确");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stub-sms] " + phone + " -> " + code);
        return code;
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Fail(4002, "验证码错误");
        codes.remove(phone);
    }

    private User byKey(String key) {
        for (User u : users.values()) if (u.id.equals(key) || key.equals(u.mobile)) return u;
        throw new Fail(4004, "用户不存在");
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.mobile = phone;
        u.nick = "用户" + (phone == null ? u.id : phone.substring(phone.length() - 4));
        data("quota.json").getAsJsonObject().entrySet()
                .forEach(e -> u.quota.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt()));
        users.put(u.id, u);
        return u;
    }

    private String newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return token;
    }

    /** api/login: phone + SMS code; a new phone gets a new account. */
    synchronized Map<String, Object> login(String phone, String code) {
        checkCode(phone, code);
        User u = users.values().stream().filter(x -> phone.equals(x.mobile)).findFirst().orElseGet(() -> newUser(phone));
        Map<String, Object> m = map("img", base + "media/avatar.png", "nick_name", u.nick, "token", newSession(u),
                "user_id", u.id, "vip", u.vip(), "vip_limit_time", vipEnd(u));
        m.put("mobile", u.mobile);
        m.put("courseLists", new ArrayList<>(u.courses));
        return m;
    }

    synchronized User user(String token) {
        User u = token == null ? null : users.get(sessions.get(token));
        if (u == null) throw new Fail(4003, "请先登录");
        return u;
    }

    synchronized void bind(User u, String phone, String code) {
        checkCode(phone, code);
        for (User x : users.values()) if (x != u && phone.equals(x.mobile)) throw new Fail(4000, "该手机号已绑定其他账号");
        u.mobile = phone;
    }

    synchronized void unregister(User u) {
        users.remove(u.id);
        sessions.values().removeIf(u.id::equals);
    }

    String vipEnd(User u) {
        return u.vipUntil == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipUntil));
    }

    synchronized Map<String, Object> userInfo(User u) {
        List<Object> surplus = new ArrayList<>();
        u.quota.forEach((t, n) -> surplus.add(map("type", t, "surplus_time", n)));
        return map("avatar_url", base + "media/avatar.png", "nick_name", u.nick, "user_id", u.id, "is_vip", u.vip(),
                "vip_end_time", vipEnd(u), "mobile", u.mobile == null ? "" : u.mobile,
                "courseLists", new ArrayList<>(u.courses), "surplus", surplus);
    }

    /** Checks that a non-VIP user has n uses of a feature left (else 4031); spends them when spend is set. */
    synchronized void quota(User u, int type, int n, boolean spend) {
        if (u.vip()) return;
        int left = u.quota.getOrDefault(type, 0);
        if (left < n) throw new Fail(4031, "免费次数已用完，请开通会员");
        if (spend) u.quota.put(type, left - n);
    }

    // ---- orders

    synchronized Order order(User u, String kind, String ref, int days) {
        Order o = new Order();
        o.no = String.format("S%tY%<tm%<td%<tH%<tM%<tS%d", new Date(), ++seq);
        o.userId = u.id; o.kind = kind; o.ref = ref; o.days = days;
        orders.put(o.no, o);
        return o;
    }

    // ---- articles (AI writer stand-in)

    synchronized String writeArticle(String id, String title, int num, String extra) {
        JsonObject t = data("article.json").getAsJsonObject();
        StringBuilder sb = new StringBuilder(fill(t, "opening", 0, title, extra)).append("\n\n");
        int len = Math.max(num, 50);
        for (int i = 0; sb.length() < len - 40; i++) {
            sb.append(fill(t, "body", i, title, extra));
            if (i % 3 == 2) sb.append("\n\n");
        }
        String text = sb.append("\n\n").append(fill(t, "closing", 0, title, extra)).toString();
        articles.put(id, new String[]{title, text, "0"});
        return text;
    }

    private static String fill(JsonObject t, String key, int i, String title, String extra) {
        var a = t.getAsJsonArray(key);
        return a.get(i % a.size()).getAsString().replace("{title}", title)
                .replace("{content}", extra.isEmpty() ? title : extra);
    }

    /** api/articleresponse: the first poll sees half of the text, later polls the whole. */
    synchronized String[] pollArticle(String id) {
        String[] a = articles.get(id);
        if (a == null) return new String[]{"", ""};
        int polls = Integer.parseInt(a[2]) + 1;
        a[2] = String.valueOf(polls);
        return new String[]{polls == 1 ? a[1].substring(0, a[1].length() / 2) : a[1], a[0]};
    }

    // ---- test hooks

    /** The SMS code last generated for a phone (null if none is pending). */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** Marks an order paid: a VIP plan extends VIP by its days, a course becomes owned. */
    public synchronized boolean markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        User u = o == null || o.paid ? null : users.get(o.userId);
        if (u == null) return false;
        o.paid = true;
        if (o.kind.equals("vip")) u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + o.days * 86_400_000L;
        else u.courses.add(o.ref);
        System.out.println("[stub-pay] " + orderNo + " paid");
        return true;
    }

    /** The number of the newest order (null if none). */
    public synchronized String lastOrderNo() {
        String last = null;
        for (String k : orders.keySet()) last = k;
        return last;
    }

    /** user = user id or phone. */
    public synchronized void setQuota(String user, int type, int n) { byKey(user).quota.put(type, n); }

    public synchronized void setVip(String user, boolean vip) {
        byKey(user).vipUntil = vip ? System.currentTimeMillis() + 365 * 86_400_000L : 0;
    }

    /** Drops the account's phone, as for an account that signed in without one (the app then asks to bind). */
    public synchronized void unbindPhone(String user) { byKey(user).mobile = null; }

    /** Signs a phone in without a code (creating the account) and returns a session token. */
    public synchronized String loginToken(String phone) {
        User u = users.values().stream().filter(x -> phone.equals(x.mobile)).findFirst().orElseGet(() -> newUser(phone));
        return newSession(u);
    }

    public List<Complaint> complaints() { return List.copyOf(complaints); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
