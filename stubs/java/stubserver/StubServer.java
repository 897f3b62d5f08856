// Stand-in for the app's backend server: answers every endpoint of net/APIService.kt on 127.0.0.1 with
// ApiResponse(code, message, data) JSON (success code 2000), serves generated media and small HTML pages,
// and hands speech recognition on to Debian's ffmpeg + pocketsphinx.
package stubserver;

import com.alibaba.idst.nui.NativeNui;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer extends StubStore {
    /** Share links api/water accepts: https://v.stub.example/share/<id> (video) or /note/<id> (pictures). */
    static final Pattern SHARE = Pattern.compile("https?://v\\.stub\\.example/(share|note)/([A-Za-z0-9_-]+)");
    /** The CJK font of Debian's fonts-wqy-microhei, for the names on the tool covers. */
    static final String FONT = "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc";
    static final Pattern MEDIA = Pattern.compile("[A-Za-z0-9_-]+\\.(mp4|jpg|png|mp3)");
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    private final Path dir;
    private List<String> words;

    private record Part(String name, String filename, String type, byte[] data) {
        String text() {
            String s = new String(data, StandardCharsets.UTF_8);
            if (type == null || !type.contains("json")) return s;
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonPrimitive() ? e.getAsString() : s;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        dir = Files.createTempDirectory("stubserver");
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public static StubServer start() throws IOException { return start(0); }

    /** "http://127.0.0.1:<port>/" */
    public String getBaseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (var s = Files.walk(dir)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
        catch (IOException ignored) { }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stubserver] listening on " + s.base);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        boolean api = path.startsWith("api/");
        try {
            if (path.startsWith("media/")) file(ex, media(path.substring(6)));
            else if (path.matches("pages/[a-z]+\\.html"))
                send(ex, 200, "text/html; charset=utf-8", text(path.substring(6)).getBytes(StandardCharsets.UTF_8));
            else if (api) json(ex, 200, 2000, "success", api(ex.getRequestMethod() + " " + path, ex));
            else throw new Fail(4004, "no such file: " + path);
        } catch (Fail f) {
            json(ex, api ? 200 : f.code == 4004 ? 404 : 500, f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, api ? 200 : 500, 5000, "服务器错误: " + e, null);
        }
    }

    private Object api(String route, HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        List<Part> parts = new ArrayList<>();
        read(ex, p, parts);
        String header = ex.getRequestHeaders().getFirst("token"), bearer = ex.getRequestHeaders().getFirst("Authorization");
        String token = header != null ? header : bearer != null ? bearer.replaceFirst("^Bearer\\s+", "") : p.get("token");
        switch (route) {
            case "GET api/tools": return data("tools.json");
            case "GET api/platform/config": return data("platforms.json");
            case "GET api/video_config": return data("courses.json");
            case "GET api/vip/config": return data("vip.json");
            case "GET api/voicer": return data("voicer.json");
            case "GET api/config": return data("config.json");
            case "GET api/contact": return data("config.json").getAsJsonObject().getAsJsonObject("contact").get("config");
            case "GET api/ali/token": return map("token", UUID.randomUUID().toString().replace("-", ""));
            case "POST api/advert/callback": System.out.println("[stub-advert] " + p); return null;
            case "GET api/get/weather": return data("weather.json");
            case "POST api/send/code": sendCode(p.get("phone")); return map("dd", "");
            case "POST api/login": return login(p.getOrDefault("phone", p.get("mobile")), p.get("code"));
            case "GET api/userinfo": return userInfo(user(token));
            case "POST api/mobile/binding": bind(user(token), p.get("phone"), p.get("code")); return "绑定成功";
            case "GET api/loginout": unregister(user(token)); return "注销成功";
            case "POST api/del/num": quota(user(token), num(p.get("type")), num(p.get("num")), true); return "ok";
            case "POST api/pay/member": return payVip(user(token), p);
            case "POST api/video/pay": return payCourse(user(token), p);
            case "POST api/complaint": return complaint(token, parts);
            case "POST api/mark": {
                User u = user(token);
                String content = p.getOrDefault("content", "");
                if (content.isBlank()) throw new Fail(4000, "请输入需要检测的内容");
                if (!"free".equals(p.get("type"))) quota(u, 5, 1, true);
                return mark(content);
            }
            case "POST api/audio": user(token); return recognise(parts);
            case "POST api/water": return water(user(token), p.getOrDefault("url", ""), num(p.get("type")));
            case "POST api/article": {
                User u = user(token);
                quota(u, 7, 1, false);
                String title = p.getOrDefault("title", "").trim();
                if (title.isEmpty()) throw new Fail(4000, "请输入创作主题");
                String text = writeArticle(p.getOrDefault("question_id", ""), title, num(p.getOrDefault("num", "800")),
                        p.getOrDefault("content", "").trim());
                quota(u, 7, 1, true);
                return map("response", text, "question", title);
            }
            case "POST api/articleresponse": {
                String[] a = pollArticle(p.getOrDefault("question_id", ""));
                return map("response", a[0], "question", a[1]);
            }
            default: throw new Fail(4004, "no such endpoint: " + route);
        }
    }

    private static int num(String s) {
        try { return Integer.parseInt(s == null ? "" : s.trim()); }
        catch (NumberFormatException e) { throw new Fail(4000, "参数错误: " + s); }
    }

    // ---- requests and responses

    /** Reads query, form and JSON-body fields into p, multipart parts into parts (their text fields into p too). */
    private static void read(HttpExchange ex, Map<String, String> p, List<Part> parts) throws IOException {
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] b = ex.getRequestBody().readAllBytes();
        String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("application/x-www-form-urlencoded")) form(new String(b, StandardCharsets.UTF_8), p);
        else if (type.startsWith("application/json") && b.length > 0)
            JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(e -> p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        else if (type.startsWith("multipart/")) {
            byte[] d = ("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            for (int i = indexOf(b, d, 0), next; i >= 0 && b.length > i + d.length + 1 && b[i + d.length] != '-'; i = next) {
                int start = i + d.length + 2, head = indexOf(b, "\r\n\r\n".getBytes(), start);
                next = indexOf(b, d, head);
                if (head < 0 || next < 0) break;
                String h = new String(b, start, head - start, StandardCharsets.UTF_8);
                Part part = new Part(header(h, "name=\"([^\"]*)\""), header(h, "filename=\"([^\"]*)\""),
                        header(h, "(?i)content-type:\\s*(\\S+)"), Arrays.copyOfRange(b, head + 4, next - 2));
                parts.add(part);
                if (part.filename == null) p.put(part.name, part.text());
            }
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static String header(String h, String re) {
        Matcher m = Pattern.compile(re).matcher(h);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void json(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> m = map("code", code, "message", msg, "data", data);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static void file(HttpExchange ex, File f) throws IOException {
        String n = f.getName();
        send(ex, 200, n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".mp3") ? "audio/mpeg"
                : n.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f.toPath()));
    }

    // ---- media: generated once each with ffmpeg into the temp folder

    private synchronized File media(String name) {
        if (!MEDIA.matcher(name).matches()) throw new Fail(4004, "no such file: " + name);
        File f = dir.resolve(name).toFile();
        if (f.exists()) return f;
        if (name.matches("voice_.+\\.mp3")) return sample(name.substring(6, name.length() - 4), f);
        int h = Math.abs(name.hashCode());
        String tool = name.endsWith(".png") ? tool(name) : null;
        String src = switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "mp4" -> "testsrc=size=320x240:rate=25";
            case "jpg" -> "testsrc2=size=320x240";
            case "png" -> tool == null ? String.format("color=c=0x%06X:s=96x96", h & 0xFFFFFF)
                    : String.format("color=c=0x%06X:s=240x108,drawtext=fontfile=%s:text=%s:fontsize=30:fontcolor=white"
                    + ":borderw=2:bordercolor=black:x=(w-tw)/2:y=(h-th)/2", h & 0xFFFFFF, FONT, tool);
            default -> "sine=frequency=" + (220 + h % 660) + ":duration=2";
        };
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", src));
        if (name.endsWith(".mp4"))
            cmd.addAll(List.of("-f", "lavfi", "-i", "sine=frequency=" + (220 + h % 660), "-t", "3", "-pix_fmt", "yuv420p", "-shortest"));
        if (name.endsWith(".jpg") || name.endsWith(".png")) cmd.addAll(List.of("-frames:v", "1"));
        cmd.add(f.getPath());
        run(cmd);
        return f;
    }

    /** The name of the home grid's tool whose cover is media/[name], or null. */
    private String tool(String name) {
        for (JsonElement e : data("tools.json").getAsJsonObject().getAsJsonArray("tools"))
            if (e.getAsJsonObject().get("image").getAsString().endsWith("media/" + name)) return e.getAsJsonObject().get("name").getAsString();
        return null;
    }

    /** A voice's try-listen sample: its tryText spoken by espeak-ng with the variant that NativeNui gives the voice. */
    private File sample(String voice, File f) {
        for (JsonElement tab : data("voicer.json").getAsJsonObject().getAsJsonArray("voicer"))
            for (JsonElement e : tab.getAsJsonObject().getAsJsonArray("rvItem")) {
                if (!e.getAsJsonObject().get("voice").getAsString().equals(voice)) continue;
                File wav = new File(f.getPath() + ".wav");
                run(List.of("espeak-ng", "-v", "cmn+" + NativeNui.variant(voice), "-b", "1", "-w", wav.getPath(),
                        e.getAsJsonObject().get("tryText").getAsString()));
                run(List.of("ffmpeg", "-y", "-loglevel", "error", "-i", wav.getPath(), f.getPath()));
                wav.delete();
                return f;
            }
        throw new Fail(4004, "no such file: voice_" + voice + ".mp3");
    }

    private static String run(List<String> cmd) {
        try {
            Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (pr.waitFor() != 0) throw new Fail(5000, cmd.get(0) + " failed: " + out.trim());
            return out;
        } catch (IOException | InterruptedException e) { throw new Fail(5000, cmd.get(0) + ": " + e); }
    }

    // ---- api/water: share links the stand-in owns

    private Object water(User u, String url, int type) {
        if (type < 1 || type > 10) throw new Fail(4000, "参数错误: type");
        Matcher m = SHARE.matcher(url);
        if (!m.find()) throw new Fail(4005, "暂不支持该链接，请粘贴支持平台的分享链接");
        JsonElement item = data("shares.json").getAsJsonObject().get(m.group(2));
        if (item == null || !item.getAsJsonObject().get("kind").getAsString().equals(m.group(1).equals("share") ? "video" : "images"))
            throw new Fail(4004, "作品不存在或已删除");
        quota(u, type, 1, false);
        JsonObject s = item.getAsJsonObject();
        String id = m.group(2), cover = base + "media/" + id + ".jpg", video = base + "media/" + id + ".mp4";
        Map<String, Object> r = map("bigFile", false, "cover", cover, "download_image", cover, "duration", 3,
                "music", map("author", s.get("author").getAsString(), "avatar", base + "media/avatar.png",
                        "url", base + "media/" + id + "_music.mp3"), "title", s.get("title").getAsString());
        if (m.group(1).equals("share")) { r.put("url", video); r.put("video", video); r.put("down", video); }
        else {
            List<String> images = new ArrayList<>();
            for (int i = 1; i <= s.get("count").getAsInt(); i++) images.add(base + "media/" + id + "_" + i + ".jpg");
            r.put("images", images);
        }
        quota(u, type, 1, true);
        return r;
    }

    // ---- api/mark and api/audio

    /** Wraps each sensitive word of the word list in a font tag; the rest is HTML-escaped. */
    String mark(String text) {
        if (words == null) words = text("sensitive-words.txt").lines().map(String::trim)
                .filter(w -> !w.isEmpty() && !w.startsWith("#")).sorted(Comparator.comparingInt(String::length).reversed()).toList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            String hit = null;
            for (String w : words)
                if (text.regionMatches(true, i, w, 0, w.length()) && (!latin(w.charAt(0))
                        || (i == 0 || !latin(text.charAt(i - 1))) && (i + w.length() == text.length() || !latin(text.charAt(i + w.length()))))) {
                    hit = text.substring(i, i + w.length());
                    break;
                }
            if (hit != null) { sb.append("<font color='red'>").append(hit).append("</font>"); i += hit.length(); continue; }
            char c = text.charAt(i++);
            sb.append(c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '&' ? "&amp;" : c == '\n' ? "<br>" : String.valueOf(c));
        }
        return sb.toString();
    }

    private static boolean latin(char c) { return c < 128 && Character.isLetterOrDigit(c); }

    /** Upload -> 16 kHz mono WAV (ffmpeg) -> pocketsphinx_continuous -time yes; sentences are marked like api/mark. */
    private Object recognise(List<Part> parts) throws IOException {
        Part a = parts.stream().filter(x -> "audio".equals(x.name) && x.filename != null).findFirst()
                .orElseThrow(() -> new Fail(4000, "请上传音频文件"));
        long t0 = System.currentTimeMillis();
        Path in = Files.createTempFile(dir, "upload", ".bin"), wav = Files.createTempFile(dir, "asr", ".wav");
        String out;
        int duration;
        try {
            Files.write(in, a.data);
            try {
                run(List.of("ffmpeg", "-y", "-loglevel", "error", "-i", in.toString(), "-ar", "16000", "-ac", "1", "-c:a", "pcm_s16le", wav.toString()));
            } catch (Fail f) { throw new Fail(4000, "无法读取的音频文件"); }
            out = run(List.of("pocketsphinx_continuous", "-infile", wav.toString(), "-time", "yes", "-logfn", "/dev/null"));
            duration = (int) ((Files.size(wav) - 44) / 32);
        } finally {
            Files.deleteIfExists(in);
            Files.deleteIfExists(wav);
        }
        List<Object> sentences = new ArrayList<>();
        String text = null;
        int begin = -1, end = 0;
        for (String line : (out + "\n\n").lines().toList()) {
            String[] w = line.trim().split(" ");
            if (w.length == 4 && w[1].matches("[\\d.]+") && w[2].matches("[\\d.]+")) {
                if (begin < 0) begin = (int) (Double.parseDouble(w[1]) * 1000);
                end = (int) (Double.parseDouble(w[2]) * 1000);
                continue;
            }
            if (text != null && !text.isBlank())
                sentences.add(map("begin_time", Math.max(begin, 0), "channel_id", 0, "end_time", end, "text", mark(text) + " "));
            text = line.trim();
            begin = -1;
        }
        System.out.println("[stub-asr] " + a.filename + " -> " + sentences.size() + " sentence(s)");
        return map("completed", true, "duration", duration, "latency", (int) (System.currentTimeMillis() - t0), "sentences", sentences);
    }

    // ---- payments: orders stay unpaid until a test calls markPaid

    private Object payVip(User u, Map<String, String> p) {
        for (JsonElement e : data("vip.json").getAsJsonObject().getAsJsonArray("price")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("type").getAsString().equals(p.get("member_type"))) {
                checkAmount(plan.get("amount").getAsDouble(), p);
                return payBack(order(u, "vip", p.get("member_type"), num(plan.get("day").getAsString())));
            }
        }
        throw new Fail(4000, "会员类型不存在");
    }

    private Object payCourse(User u, Map<String, String> p) {
        for (JsonElement e : data("courses.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(p.get("member_type"))) {
                if (u.courses.contains(p.get("member_type"))) throw new Fail(4000, "已购买该课程");
                checkAmount(c.get("amount").getAsDouble(), p);
                return payBack(order(u, "course", p.get("member_type"), 0));
            }
        }
        throw new Fail(4000, "课程不存在");
    }

    private static void checkAmount(double yuan, Map<String, String> p) {
        if (!List.of("wx", "ali", "alipay").contains(p.get("pay_method"))) throw new Fail(4000, "不支持的支付方式");
        double fen;
        try { fen = Double.parseDouble(p.getOrDefault("amount", "")); } catch (NumberFormatException e) { fen = -1; }
        if (Math.abs(fen - yuan * 100) >= 1) throw new Fail(4000, "金额不正确");
    }

    private Object payBack(Order o) {
        System.out.println("[stub-pay] order " + o.no + " (" + o.kind + " " + o.ref + ") created, unpaid");
        // The sign is a fixed text, not a signature computed over these fields, and the partner id
        // is fixed too, so WeChat itself would refuse this request; only the stubbed SDKs accept
        // it.
        return map("appid", "stub-app", "noncestr", UUID.randomUUID().toString().replace("-", ""), "order_no", o.no,
                "partnerid", 10000001, "prepayid", "stub-prepay-" + o.no, "sign", "stub-unsigned",
                "timestamp", (int) (System.currentTimeMillis() / 1000), "alipay", "stub_order_no=" + o.no);
    }

    // ---- complaint

    private Object complaint(String token, List<Part> parts) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (Part x : parts) if (x.filename == null) f.put(x.name, x.text());
        String content = f.getOrDefault("content", "").trim(), contact = f.getOrDefault("contact_information", "");
        if (content.isEmpty()) throw new Fail(4000, "请填写举报内容");
        List<File> files = new ArrayList<>();
        Path d = Files.createTempDirectory(Files.createDirectories(dir.resolve("complaints")), "c");
        for (Part x : parts) {
            if (x.filename == null) continue;
            File out = d.resolve(files.size() + 1 + "_" + new File(x.filename).getName()).toFile();
            Files.write(out.toPath(), x.data);
            files.add(out);
        }
        Files.writeString(d.resolve("complaint.txt"), content + "\n" + contact + "\n");
        String userId;
        synchronized (this) { userId = token == null ? null : sessions.get(token); }
        complaints.add(new Complaint(userId, content, contact, List.copyOf(files)));
        return "提交成功";
    }
}
