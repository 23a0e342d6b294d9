// Stand-in for the app's API server (POST api.php?ac=<action>, the update check and its APK): a loopback
// HTTP server over the JDK's com.sun.net.httpserver that keeps users, tokens, coins, pins and invites in
// memory (an order is signed, never paid) and reads its modules, examples, questions and goods from data.json.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    /** Envelope codes: AppConfig.CODE_OK, the app's "login expired", a plain failure, no coins left. */
    public static final int CODE_OK = 200, CODE_LOGIN = 112, CODE_FAIL = 100, CODE_NO_COINS = 101;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final int[] PALETTE = {0x3D5AFE, 0xFF7043, 0x26A69A, 0xAB47BC, 0xFFCA28, 0x8D6E63};

    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> modules = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private volatile String latestVersion;
    private int nextId = 10001, orderCount;

    private static final class User {
        String id, unionid, openid, nickname, headimg, token, sxId, status, addTime;
        long tokenTime;
        int coins;
        final Set<String> pins = new LinkedHashSet<>();
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(ApiServer.class.getResourceAsStream("data.json"), UTF_8)).getAsJsonObject();
        for (JsonElement m : data.getAsJsonArray("modules")) modules.add(m.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The version the update check offers to older clients; null (the default) offers none. */
    public void setLatestVersion(String version) {
        latestVersion = version;
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("API server stand-in at " + server.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/icon/")) {
                send(ex, 200, "image/png", png(PALETTE[Integer.parseInt(path.substring(6, path.length() - 4)) % PALETTE.length], 96));
            } else if (path.startsWith("/apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(9, path.length() - 4)));
            } else if (path.equals("/wxlogin.php")) {
                send(ex, 200, "text/html; charset=utf-8", invited(p).getBytes(UTF_8));
            } else if (!path.equals("/api.php")) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if ("upApp".equals(p.get("ac"))) {
                send(ex, 200, "application/json; charset=utf-8", update(p.get("version")).getBytes(UTF_8));
            } else {
                Map<String, Object> reply = new LinkedHashMap<>();
                try {
                    Object result = api(p.getOrDefault("ac", ""), p);
                    reply.put("code", CODE_OK);
                    reply.put("msg", "success");
                    reply.put("data", result);
                } catch (Fail f) {
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                    reply.put("data", null);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", e.toString().getBytes(UTF_8));
        }
    }

    private Object api(String ac, Map<String, String> p) {
        if (ac.equals("doLogin")) return userInfo(login(p));
        User u = users.get(p.getOrDefault("uid", ""));
        if (u == null || !p.getOrDefault("token", "").equals(u.token)) throw new Fail(CODE_LOGIN, "登录已过期，请重新登录");
        switch (ac) {
            case "getModels": {
                List<Object> top = new ArrayList<>(), rest = new ArrayList<>();
                for (JsonObject m : modules) {
                    String id = m.get("id").getAsString();
                    (u.pins.contains(id) ? top : rest).add(map("id", id, "title", m.get("title"), "icon", url() + "icon/" + id + ".png",
                            "color", m.get("color"), "tips", m.get("tips"), "ext", m.get("ext"), "is_top", u.pins.contains(id) ? 1 : 0));
                }
                top.addAll(rest);
                return top;
            }
            case "setModels": {
                String mid = module(need(p, "mid")).get("id").getAsString();
                if (u.pins.remove(mid)) return "已取消置顶";
                u.pins.add(mid);
                return "置顶成功";
            }
            case "getExampleList": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("examples")) list.add(map("id", e.getAsJsonObject().get("id"), "title", e.getAsJsonObject().get("title")));
                return list;
            }
            case "getExampleAnswer": {
                String id = need(p, "exampleid");
                for (JsonElement e : data.getAsJsonArray("examples")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e;
                throw new Fail(CODE_FAIL, "示例不存在");
            }
            case "searchQuestion": {
                String key = p.getOrDefault("key", "").trim().toLowerCase();
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonObject("questions").getAsJsonArray(p.get("type"))) {
                    if (e.getAsString().toLowerCase().contains(key)) list.add(map("question", e.getAsString()));
                }
                return list;
            }
            case "getGPT":
                return ask(u, need(p, "q"), p.getOrDefault("mid", "").isEmpty() ? null : module(p.get("mid")), new String[0]);
            case "getGPTbyModel":
                return ask(u, need(p, "q"), module(need(p, "mid")), p.getOrDefault("ext", "").split(Pattern.quote("|A**I|"), -1));
            case "getCoins":
                return map("my_coins", String.valueOf(u.coins), "isvip", "0", "info", info(u));
            case "getSetting":
                return map("ad_id", "", "ad_title", "", "share_url", url() + "wxlogin.php?sx_id=");
            case "setAdWatch": {
                int n = data.get("ad_coins").getAsInt();
                u.coins += n;
                return "观看完成，获得" + n + "次提问机会";
            }
            case "getXSList": {
                List<Object> list = new ArrayList<>();
                for (User invitee : users.values()) {
                    if (u.id.equals(invitee.sxId)) list.add(map("nickname", invitee.nickname, "status", invitee.status));
                }
                return list;
            }
            case "getAllFunds": {
                JsonObject goods = data.getAsJsonObject("goods");
                List<Object> buyers = new ArrayList<>();
                for (JsonElement b : goods.getAsJsonArray("buyers")) buyers.add(b.getAsString() + " 刚刚开通了会员");
                return map("BuyerList", buyers, "GoodsList", map("membership", goods.get("membership"), "bag", goods.get("bag")),
                        "Userinfo", map("id", u.id, "headimg", u.headimg, "info", info(u), "nickname", u.nickname, "pri", goods.get("pri")));
            }
            case "getOrderInfo":
                return order(p);
            default:
                throw new Fail(CODE_FAIL, "未知操作：" + ac);
        }
    }

    private User login(Map<String, String> p) {
        String unionid = need(p, "unionid");
        User u = null;
        for (User known : users.values()) if (unionid.equals(known.unionid)) u = known;
        if (u == null) {
            u = newUser(unionid, null);
            u.coins = data.get("start_coins").getAsInt();
        }
        u.status = "1";
        u.openid = p.getOrDefault("openid", u.openid);
        if (!p.getOrDefault("nickname", "").isEmpty()) u.nickname = p.get("nickname");
        if (!p.getOrDefault("headimg", "").isEmpty()) u.headimg = p.get("headimg");
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.tokenTime = System.currentTimeMillis() / 1000;
        return u;
    }

    private User newUser(String unionid, String sxId) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.unionid = unionid;
        u.sxId = users.containsKey(sxId) ? sxId : "";
        u.nickname = "用户" + u.id;
        u.headimg = url() + "icon/0.png";
        u.addTime = now();
        users.put(u.id, u);
        return u;
    }

    /** The share link's landing page: the visitor becomes an invitee of sx_id, not yet active until the app login. */
    private String invited(Map<String, String> p) {
        String unionid = p.getOrDefault("unionid", UUID.randomUUID().toString());
        for (User known : users.values()) if (unionid.equals(known.unionid)) return "<p>已注册</p>";
        User u = newUser(unionid, p.get("sx_id"));
        u.status = "0";
        if (p.containsKey("nickname")) u.nickname = p.get("nickname");
        return "<p>" + esc(u.nickname) + "，已接受邀请，下载应用后用微信登录即可激活</p>";
    }

    private Map<String, Object> userInfo(User u) {
        return map("id", u.id, "nickname", u.nickname, "headimg", u.headimg, "my_coins", String.valueOf(u.coins), "my_money", "0.00",
                "login_time", now(), "login_ip", "127.0.0.1", "token", u.token, "token_time", u.tokenTime, "app_openid", u.openid,
                "web_openid", "", "unionid", u.unionid, "sx_id", u.sxId, "status", u.status, "vip_end_time", "",
                "isvip", "0", "info", info(u), "add_time", u.addTime);
    }

    private String info(User u) {
        return "剩余提问次数：" + u.coins;
    }

    /** The answer: built from the question, the module's title and its label rows with the chosen values. */
    private String ask(User u, String q, JsonObject m, String[] ext) {
        if (u.coins <= 0) throw new Fail(CODE_NO_COINS, "提问次数已用完，请观看视频或购买次数包");
        StringBuilder html = new StringBuilder();
        if (m != null) html.append("<p><b>").append(esc(m.get("title").getAsString())).append("</b></p>");
        html.append("<p>您的问题：").append(esc(q)).append("</p>");
        JsonArray rows = m == null ? new JsonArray() : m.getAsJsonArray("ext");
        for (int i = 0; i < rows.size() && i < ext.length; i++) {
            html.append("<p>").append(esc(rows.get(i).getAsJsonObject().get("ext_title").getAsString())).append("：").append(esc(ext[i])).append("</p>");
        }
        html.append("<p>");
        int n = 0;
        for (String part : q.split("[\\s，。！？；、,.!?;：:]+")) {
            if (!part.isEmpty() && n < 3) html.append(++n).append(". 围绕「").append(esc(part)).append("」展开说明；<br>");
        }
        html.append("</p><p>（共").append(q.codePointCount(0, q.length())).append("字，").append(n).append("个要点）</p>");
        u.coins--;
        return html.toString();
    }

    private Map<String, Object> order(Map<String, String> p) {
        String goodsId = p.getOrDefault("goods_id", "");
        JsonObject goods = data.getAsJsonObject("goods"), card = null;
        for (String kind : new String[]{"membership", "bag"}) {
            for (JsonElement c : goods.getAsJsonObject(kind).getAsJsonArray("goodslist")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(goodsId)) card = c.getAsJsonObject();
            }
        }
        if (card == null) throw new Fail(CODE_FAIL, "商品不存在");
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ++orderCount;
        JsonObject wx = data.getAsJsonObject("wx");
        Map<String, Object> sign = map("appid", wx.get("appid").getAsString(), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay", "partnerid", wx.get("partnerid").getAsString(), "prepayid", "wx" + no,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : sign.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sign.put("sign", md5((s + "key=" + wx.get("key").getAsString()).getBytes(UTF_8)).toUpperCase());
        sign.put("orderstr", "out_trade_no=" + no + "&subject=" + card.get("goods_name").getAsString()
                + "&total_amount=" + card.get("goods_price").getAsString() + "&sign=" + sign.get("sign"));
        return sign;
    }

    /** The raw UpdateAppBean JSON when latestVersion is newer than the caller's version, else an empty body. */
    private String update(String version) {
        String latest = latestVersion;
        if (latest == null || compare(latest, version == null ? "0" : version) <= 0) return "";
        byte[] apk = apk(latest);
        return GSON.toJson(map("update", "Yes", "new_version", latest, "apk_file_url", url() + "apk/app-" + latest + ".apk",
                "update_log", "1. 优化了提问体验\n2. 修复了已知问题", "new_md5", md5(apk), "constraint", false));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static byte[] apk(String version) {
        return ("stand-in package, version " + version).getBytes(UTF_8);
    }

    private JsonObject module(String mid) {
        for (JsonObject m : modules) if (m.get("id").getAsString().equals(mid)) return m;
        throw new Fail(CODE_FAIL, "模块不存在");
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "").trim();
        if (v.isEmpty()) throw new Fail(CODE_FAIL, "缺少参数：" + key);
        return v;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query string plus a multipart/form-data or urlencoded body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            form(new String(body, UTF_8), p);
            return p;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            String v = part.substring(head + 4);
            p.put(name.group(1), new String(v.substring(0, v.endsWith("\r\n") ? v.length() - 2 : v.length()).getBytes(ISO_8859_1), UTF_8));
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A solid-colour square PNG. */
    private static byte[] png(int rgb, int size) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflater.write(0);
                for (int x = 0; x < size; x++) deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(body);
        out.writeInt(body.length);
        out.writeBytes(type);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
