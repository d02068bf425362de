/*
 * Stand-in for the app's servers, which can't be had here: the app API (com.net.camera.network.Api),
 * the theme API (com.cyvozo.network.XThemeApi), pay (com.zalrotia.pay.net.PayApi), push recall and
 * its events (com.xy.awake.recall.net.service.*), A/B tests (com.xy.trackInstall), analytics events
 * and the OSS object store that AliCloudStorageManager uploads to.
 *
 * Built on the JDK's com.sun.net.httpserver and gson only. It serves the data set in stubs/server/data
 * (data.json and one short video); placeholder images {base}img/RRGGBB.png are drawn on request.
 *
 * Start:  java -cp <gson jar> stubs/server/src/stubserver/StubServer.java [port] [dataDir]   (no port or 0: a free port)
 *         or in-process (tests): StubServer s = StubServer.start(0); s.baseUrl(); ... s.stop();
 * Point the app at it: every service's base URL is http://127.0.0.1:PORT/ (NetServiceManager, XNetwork,
 * NetworkManager.buildWithBaseUrl). api/aliStsGet/getAppStsAccess names this same address as the OSS
 * endpoint (appPoint/endPoint), so uploads land here and objects are fetched from {base}oss/<key>.
 *
 * Answers are {"code":1,"message":..,"msg":..,"data":..} (MBResponse and XResponse alike): code 1 is success,
 * anything else an error. A/B test data (TrackInstallApi: api/abtest/getUserABTestData, or any path with
 * "abtest") answers code 200 with expId/isolId/data at the top, as ABTestManager reads it. Analytics and recall
 * events are taken at /recall, /track and /sa (JSON, or a form data_list in base64, maybe gzip) and listed at
 * /stub/events. SMS codes are printed in the log.
 * VIP is never granted and pay orders stay unpaid; reward-ad unlocks follow the rewards recorded here.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;
import javax.imageio.ImageIO;

public class StubServer {
    interface Route { JsonElement answer(Call c) throws Exception; }

    /** An error answered as {"code": code, "message": ...}. */
    static class Refusal extends Exception {
        final int code;
        Refusal(int code, String message) { super(message); this.code = code; }
    }

    /** One request: path, query and body fields merged into {@link #in}, and the caller. */
    class Call {
        final HttpExchange ex; final String path; final JsonObject in = new JsonObject(); final byte[] body;
        Call(HttpExchange ex, String path, byte[] body) { this.ex = ex; this.path = path; this.body = body; }
        String s(String key) {
            JsonElement e = in.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        int i(String key, int fallback) {
            try { return Integer.parseInt(s(key).trim()); } catch (Exception e) { return fallback; }
        }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        /** The logged-in user from the uaToken header, or null. */
        User user() { String t = header("uaToken"); return t == null ? null : tokens.get(t); }
        User needUser() throws Refusal { User u = user(); if (u == null) throw new Refusal(401, "please log in"); return u; }
        /** The item a make or unlock is about (hair items come as artItemId). */
        String art() { return s("artItemId") != null ? s("artItemId") : s("artDataId"); }
        /** Whose rewards count: the user, or the device when nobody is logged in. */
        String owner() { User u = user(); return u != null ? "user:" + u.id : "device:" + header("deviceId"); }
    }

    static class User {
        long id; String phone, openKey, token, name; int loginType; boolean cancelled, guest; long createTime, loginTime;
    }

    static class Job { String owner, resultKey; int polls; }

    private final HttpServer http;
    private final Path dataDir;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    private final Map<Long, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> devices = new ConcurrentHashMap<>();
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private final Map<String, String[]> adOrders = new ConcurrentHashMap<>(); // extra -> {owner, art}
    private final Map<String, Integer> rewards = new ConcurrentHashMap<>();  // owner|art -> count
    private final Map<String, JsonObject> payOrders = new ConcurrentHashMap<>();
    private final Set<String> stsKeys = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> events = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    public static StubServer start(int port) throws IOException { return start(port, null); }

    public static StubServer start(int port, Path dataDir) throws IOException {
        StubServer s = new StubServer(port, dataDir != null ? dataDir : findDataDir());
        s.http.start();
        return s;
    }

    /** stubs/server/data seen from the checkout root or from a module folder under it. */
    static Path findDataDir() {
        for (String p : new String[]{"stubs/server/data", "../stubs/server/data"})
            if (Files.isDirectory(Paths.get(p))) return Paths.get(p);
        throw new IllegalStateException("stubs/server/data not found from " + Paths.get("").toAbsolutePath());
    }

    StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.data = JsonParser.parseString(Files.readString(dataDir.resolve("data.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.createContext("/", this::handle);
        addRoutes();
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); }
    /** The analytics and recall events received so far. */
    public List<JsonObject> events() { return events; }
    /** The last SMS code sent to phone (also printed in the log). */
    public String smsCode(String phone) { return smsCodes.get(phone); }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // start, configs and the data set
        routes.put("api/appDevice/deviceReportV2", this::deviceReport);
        routes.put("api/appDevice/attributeBizV2", c -> "1".equals(c.s("firstFlag")) || "true".equals(c.s("firstFlag")) ? d("startJump") : new JsonArray());
        routes.put("api/appDevice/getPreloadResource", c -> d("preload"));
        routes.put("api/resourceData/footerNavigationData", c -> d("tabs"));
        routes.put("api/globalConfig/getConfigInfo", c -> d("config"));
        routes.put("api/adData/getAdIdConfigData", c -> d("adIds"));
        routes.put("api/appFunctionSwitch/getFunctionSwitchList", c -> d("functionSwitches"));
        routes.put("api/sysConfig/getUrlConfigList", c -> agreements());
        routes.put("api/login/getWechatConfig", c -> d("wechat"));
        routes.put("api/resourceData/getUserCenterFunc", c -> d("userCenterFuncs"));
        routes.put("api/resourceData/appResourceList", c -> byPage("modules", c.s("pageCode"), new JsonObject()));
        routes.put("api/resourceData/resourceDataIndexShowcase", c -> byPage("showcases", c.s("pageCode"), JsonNull.INSTANCE));
        routes.put("api/pageChannel/pageChannelMenuList", c -> byPage("channelMenus", c.s("pageCode"), new JsonArray()));
        routes.put("api/moduleFloatConfig/getOpenFloatList", c -> byPage("floats", c.s("effectPage"), new JsonArray()));
        routes.put("api/dialogData/getPositionListByPageCode", c -> obj("dialogPositionList", byPage("dialogPositions", c.s("pageCode"), new JsonArray())));
        routes.put("api/dialogData/getDialogData", c -> byPage("dialogs", c.s("pageCode") + "/" + c.s("positionCode"), JsonNull.INSTANCE));
        routes.put("api/dialogData/versionUpgrade", this::versionUpgrade);
        routes.put("api/artCategory/getCategoryList", c -> categories("type", c.s("type")));
        routes.put("api/artCategory/categoryListByPageCode", c -> categories("pageCode", c.s("pageCode")));
        routes.put("api/artCategory/getArtCategoryDetail", c -> find(d("categories"), "id", c.s("categoryId")));
        routes.put("api/artDataVideo/getArtDataVideoList", this::videoList);
        routes.put("api/artDataVideo/getArtDataVideoDetail", c -> video(find(d("videos"), "id", c.s("id"))));
        routes.put("api/artDataVideo/getPreviousOrNextList", c -> neighbours(videos(), "id", c.s("id"), c.i("actionType", 1)));
        routes.put("api/artDataChangeImg/changeImgPageList", c -> obj("list", page(filter(backdrops(), "artCategoryId", c.s("artCategoryId")), c)));
        routes.put("api/artDataChangeImg/getChangeImgDetail", c -> find(backdrops(), "artDataId", c.s("artDataId")));
        routes.put("api/artDataChangeImg/getPreviousOrNextList", c -> neighbours(backdrops(), "artDataId", c.s("artDataId"), c.i("actionType", 1)));
        routes.put("api/artFunc/introduceCategory", c -> hairStyles());
        routes.put("api/artFunc/introduce", c -> { JsonObject o = d("introduce").getAsJsonObject(); o.addProperty("artDataId", c.s("artFunType")); return o; });
        // users
        routes.put("api/login/sendPhoneLoginVerifyCode", this::sendSms);
        routes.put("api/login/loginByPhoneVerify", this::smsLogin);
        routes.put("api/login/userLoginByPhoneAuto", c -> login("onekey:" + need(c, "umToken"), null, 1));
        routes.put("api/login/userLoginByWechat", c -> login("wechat:" + need(c, "wechatCode"), null, 3));
        routes.put("api/login/logOut", c -> { User u = c.needUser(); tokens.remove(u.token); u.token = null; return userInfo(u); });
        routes.put("api/login/cancel", c -> { User u = c.needUser(); u.cancelled = true; tokens.remove(u.token); u.token = null; return userInfo(u); });
        routes.put("api/login/checkUserAccount", this::checkAccount);
        routes.put("api/appUser/getUserInfo", c -> userInfo(c.needUser()));
        routes.put("api/member/userMemberInfo", c -> d("memberInfo"));
        // uploads, faces and AI jobs
        routes.put("api/aliStsGet/getAppStsAccess", this::sts);
        routes.put("api/artMake/artMakeCheckImageHasFace", this::faceCheck);
        routes.put("api/artMake/getUserEyeCoordinate", this::eyes);
        routes.put("api/artMake/artMakeVideFaceReplaceCheck", c -> unlockCheck(c, find(videos(), "id", c.s("artDataId"))));
        routes.put("api/artMake/artMakeImageAiMakeCheck", c -> unlockCheck(c, funcItem(c.art())));
        routes.put("api/artMake/artMakeImageMergeCheck", c -> unlockCheck(c, find(backdrops(), "artDataId", c.s("artDataId"))));
        routes.put("api/artMake/artMakeVideFaceReplace", this::videoJob);
        routes.put("api/artMake/artMakeImageAiMake", this::imageJob);
        routes.put("api/artMake/artMakeImageMergeMake", this::mergeJob);
        routes.put("api/artMake/artMakeGetResult", this::jobResult);
        // ads and pay
        routes.put("api/order/orderPre", this::adOrder);
        routes.put("api/order/adComplete", this::adComplete);
        routes.put("api/pay/prePay", this::prePay);
        routes.put("api/pay/completeOrder", c -> { JsonObject o = payOrders.get(need(c, "outTradeNo")); if (o == null) throw new Refusal(404, "no such order"); return new JsonPrimitive(o.get("paid").getAsBoolean()); });
        routes.put("api/alipayServer/alipayAuthorizedLogin", c -> new JsonPrimitive(false));
        // push, A/B tests and analytics
        routes.put("api/push_device/save", c -> { c.in.addProperty("event_code", "push_device"); events.add(c.in); return JsonNull.INSTANCE; });
        routes.put("api/abtest/getUserABTestData", this::abTest);
        routes.put("recall", this::recordEvents);
        routes.put("track", this::recordEvents);
        routes.put("sa", this::recordEvents);
        routes.put("stub/events", c -> { JsonArray a = new JsonArray(); events.forEach(a::add); return a; });
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            if (method.equals("PUT")) { putObject(ex, path, body); return; }
            if (method.equals("GET") && path.startsWith("img/")) { send(ex, 200, "image/png", image(path.substring(4))); return; }
            if (method.equals("GET") && path.startsWith("files/")) { sendFile(ex, path.substring(6)); return; }
            if (method.equals("GET") && path.startsWith("h5/")) { send(ex, 200, "text/html; charset=utf-8", page(path, ex.getRequestURI().getQuery())); return; }
            String key = objectKey(path);
            if (method.equals("GET") && objects.containsKey(key)) { send(ex, 200, objectTypes.get(key), objects.get(key)); return; }
            Call c = new Call(ex, path, body);
            readFields(c, ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"));
            Route r = routes.get(path);
            JsonObject out = new JsonObject();
            if (r == null && path.toLowerCase().contains("abtest")) r = routes.get("api/abtest/getUserABTestData");
            if (r == null) {
                out.addProperty("code", 404); out.addProperty("message", "no such endpoint: " + path);
                log(method + " " + path + " -> 404");
            } else {
                try {
                    JsonElement answer = r.answer(c);
                    out.addProperty("code", path.contains("abtest") ? 200 : 1);
                    out.addProperty("message", "ok"); out.addProperty("msg", "ok");
                    if (path.contains("abtest")) for (String k : answer.getAsJsonObject().keySet()) out.add(k, answer.getAsJsonObject().get(k));
                    else out.add("data", answer);
                } catch (Refusal e) {
                    out.addProperty("code", e.code); out.addProperty("message", e.getMessage()); out.addProperty("msg", e.getMessage());
                }
                log(method + " " + path + " -> " + out.get("code"));
            }
            String text = out.toString().replace("{base}", baseUrl());
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query fields, then a JSON or form body over them. */
    private void readFields(Call c, String rawQuery, byte[] body, String type) {
        form(c.in, rawQuery);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try { JsonObject o = JsonParser.parseString(text).getAsJsonObject(); o.keySet().forEach(k -> c.in.add(k, o.get(k))); }
            catch (Exception ignored) { }
        } else if (type != null && type.contains("form")) form(c.in, text);
    }

    private static void form(JsonObject into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Path p = dataDir.resolve(name).normalize();
        if (!p.startsWith(dataDir) || !Files.isRegularFile(p)) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
        send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", Files.readAllBytes(p));
    }

    private static void log(String line) { System.out.println("[stub-server] " + line); }

    // ---------------------------------------------------------------- data helpers

    private JsonElement d(String key) { JsonElement e = data.get(key); return e == null ? JsonNull.INSTANCE : e.deepCopy(); }

    private JsonElement byPage(String key, String page, JsonElement missing) {
        JsonElement all = data.get(key);
        return all != null && page != null && all.getAsJsonObject().has(page) ? all.getAsJsonObject().get(page).deepCopy() : missing;
    }

    private static JsonObject obj(String key, JsonElement value) { JsonObject o = new JsonObject(); o.add(key, value); return o; }

    private static String need(Call c, String key) throws Refusal {
        String v = c.s(key);
        if (v == null || v.isBlank()) throw new Refusal(400, key + " is required");
        return v;
    }

    private static JsonObject find(JsonElement list, String key, String value) throws Refusal {
        for (JsonElement e : list.getAsJsonArray())
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        throw new Refusal(404, "nothing with " + key + "=" + value);
    }

    private static JsonArray filter(JsonArray list, String key, String value) {
        if (value == null || value.isEmpty()) return list;
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) out.add(e);
        return out;
    }

    private static JsonArray page(JsonArray list, Call c) {
        int num = Math.max(1, c.i("pageNum", 1)), size = Math.max(1, c.i("pageSize", 10));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < list.size() && i < num * size; i++) out.add(list.get(i));
        return out;
    }

    /** Up to five items before (actionType -1) or after the given one, in data order, in its category. */
    private static JsonArray neighbours(JsonArray list, String key, String id, int actionType) throws Refusal {
        JsonObject current = find(list, key, id);
        JsonArray same = filter(list, "artCategoryId", current.get("artCategoryId").getAsString());
        int at = 0;
        while (!same.get(at).getAsJsonObject().get(key).getAsString().equals(id)) at++;
        JsonArray out = new JsonArray();
        if (actionType < 0) for (int i = Math.max(0, at - 5); i < at; i++) out.add(same.get(i));
        else for (int i = at + 1; i < same.size() && i <= at + 5; i++) out.add(same.get(i));
        return out;
    }

    private JsonArray categories(String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(d("categories").getAsJsonArray(), key, value)) out.add(e);
        return out;
    }

    /**
     * The URL list (AgreementManager): each entry's page is its own ("page") or the agreement page of its code.
     * type says how the app opens it: 1 the page in a WebActivity, 2 url as it is, 3 the native route "route"
     * with the page (h5RawUrl) as its url.
     */
    private JsonArray agreements() {
        JsonArray list = d("agreements").getAsJsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String page = "{base}" + (o.has("page") ? o.remove("page").getAsString() : "h5/agreement?code=" + o.get("code").getAsString());
            o.addProperty("h5RawUrl", page);
            o.addProperty("url", o.has("route") ? o.remove("route").getAsString() : page);
        }
        return list;
    }

    private JsonArray videos() {
        JsonArray out = new JsonArray();
        for (JsonElement e : d("videos").getAsJsonArray()) out.add(video(e.getAsJsonObject()));
        return out;
    }

    /** A video template as SourceBean: the one short video, a face slot per template face. */
    private static JsonObject video(JsonObject v) {
        v = v.deepCopy();
        int fee = v.get("feeFlag").getAsInt();
        v.add("artDataId", v.get("id")); v.add("videoTemplateId", v.get("id"));
        v.addProperty("coverVideoUrl", "{base}files/template.mp4"); v.addProperty("resUrl", "{base}files/template.mp4");
        // showAdFlag 1 marks a list row as a feed-ad slot (SourceListAdapter); a template is none.
        v.add("coverStaticImgUrl", v.get("coverImgUrl")); v.addProperty("showAdFlag", 0);
        v.addProperty("freeFlag", fee == 0 ? 1 : 0); v.addProperty("status", 1);
        JsonArray faces = new JsonArray();
        int count = v.remove("faces").getAsInt();
        for (int i = 1; i <= count; i++) {
            JsonObject f = new JsonObject();
            f.addProperty("faceGroup", i); f.addProperty("faceUrl", "{base}img/" + (i == 1 ? "ffcc99" : "cc9966") + ".png");
            faces.add(f);
        }
        v.add("mainFaceList", faces);
        return v;
    }

    private JsonArray backdrops() {
        JsonArray out = new JsonArray();
        for (JsonElement e : d("backdrops").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            String img = "{base}img/" + b.remove("colour").getAsString() + ".png";
            for (String k : new String[]{"coverImgUrl", "thumbCoverImgUrl", "detailImgUrl", "bgImgTemplateBehind"}) b.addProperty(k, img);
            b.addProperty("showAdFlag", 0); // a template; 1 marks a feed-ad slot in the list, which the data set has none of
            out.add(b);
        }
        return out;
    }

    private JsonElement videoList(Call c) {
        JsonArray all = filter(videos(), "artCategoryId", c.s("artCategoryId"));
        int num = Math.max(1, c.i("pageNum", 1)), size = Math.max(1, c.i("pageSize", 10));
        JsonObject o = obj("records", page(all, c));
        o.addProperty("pageNum", num);
        o.addProperty("noMoreList", num * size >= all.size());
        return o;
    }

    /** A hair style or function item, for the image-make unlock check; unknown ids take the function's fee. */
    private JsonObject funcItem(String id) {
        JsonObject groups = data.getAsJsonObject("hair").getAsJsonObject("categoryConfigGroupMap");
        for (String g : groups.keySet())
            for (JsonElement e : groups.getAsJsonArray(g))
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.add("feeFlag", o.get("adFlag"));
                    return o;
                }
        JsonObject intro = data.getAsJsonObject("introduce");
        JsonObject o = new JsonObject();
        o.addProperty("feeFlag", intro.get("feeFlag").getAsString());
        o.addProperty("adFlag", intro.get("adFlag").getAsString());
        return o;
    }

    /**
     * The hair styles; each style's thirdParam is the eye points of its template image ("lx,ly,rx,ry", the
     * form the hair page reads), computed like the user's eye points in {@link #eyes} from the image's size.
     */
    private JsonElement hairStyles() throws IOException {
        JsonObject hair = d("hair").getAsJsonObject(), groups = hair.getAsJsonObject("categoryConfigGroupMap");
        for (String g : groups.keySet())
            for (JsonElement e : groups.getAsJsonArray(g)) {
                JsonObject o = e.getAsJsonObject();
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(image(o.get("templateImg").getAsString().replaceAll(".*/", ""))));
                o.addProperty("thirdParam", eyePoints(img.getWidth(), img.getHeight()));
            }
        return hair;
    }

    /** The newest version when the caller's is older; forced (upgradeMode 2) for a caller below minVersionName. */
    private JsonElement versionUpgrade(Call c) {
        JsonObject up = data.getAsJsonObject("appUpdate");
        String have = c.header("appVersion");
        if (up == null || have == null || compareVersions(have, up.get("versionName").getAsString()) >= 0) return JsonNull.INSTANCE;
        JsonObject out = up.deepCopy();
        if (up.has("minVersionName") && compareVersions(have, up.get("minVersionName").getAsString()) < 0) out.addProperty("upgradeMode", 2);
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private byte[] page(String path, String query) {
        String code = query == null ? "" : query.replaceAll(".*code=([^&]*).*", "$1");
        JsonElement named = data.getAsJsonObject("pages").get(path);
        String title = named != null ? named.getAsString() : path;
        for (JsonElement e : data.getAsJsonArray("agreements"))
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) title = e.getAsJsonObject().get("title").getAsString();
        if (path.equals("h5/member")) { // the pay items: each button posts "pay" to the app's JS bridge, as WebEventManager takes it
            StringBuilder items = new StringBuilder();
            for (JsonElement e : data.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                for (int payType = 1; payType <= 2; payType++)
                    items.append("<button onclick='jsObj.postMessage(\"pay\",JSON.stringify({payType:").append(payType).append(",productId:\"")
                        .append(p.get("productId").getAsString()).append("\"}))'>").append(p.get("name").getAsString()).append(' ')
                        .append(p.get("price").getAsString()).append(payType == 1 ? " (WeChat)" : " (Alipay)").append("</button>");
            }
            return ("<html><body><h1>" + title + "</h1>" + items + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (path.equals("h5/pay")) title += " order " + (query == null ? "" : query.replaceAll(".*outTradeNo=([^&]*).*", "$1")) + ": it stays unpaid";
        if (path.equals("h5/bridge")) // a page that calls the app's JS bridge (jsObj) and takes its results
            return ("<html><body><script>function appNoSupport(e,v){document.title='no '+e;}</script>"
                + "<button onclick=\"document.title=jsObj.postMessage('appInfo','')\">info</button>"
                + "<button onclick=\"jsObj.postMessage('routerPath','/app/AboutUsActivity')\">about</button></body></html>").getBytes(StandardCharsets.UTF_8);
        return ("<html><body><h1>" + title + "</h1><p>Stand-in page of the local stub server.</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A/B groups: each experiment's group picked by the caller's device-id (or x-uid), so it stays put. */
    private JsonElement abTest(Call c) {
        JsonObject ab = data.getAsJsonObject("abTest"), out = new JsonObject(), groups = new JsonObject();
        String who = c.header("device-id") != null ? c.header("device-id") : String.valueOf(c.header("x-uid"));
        for (String exp : ab.getAsJsonObject("experiments").keySet()) {
            JsonArray names = ab.getAsJsonObject("experiments").getAsJsonArray(exp);
            JsonObject g = new JsonObject();
            g.addProperty("exp_key", exp);
            g.add("group_id", names.get(Math.floorMod((who + exp).hashCode(), names.size())));
            groups.add(exp, g);
        }
        out.add("expId", ab.get("expId")); out.add("isolId", ab.get("isolId")); out.add("data", groups);
        return out;
    }

    // ---------------------------------------------------------------- users

    private JsonElement deviceReport(Call c) {
        String device = c.s("clientDeviceUniqueId") != null ? c.s("clientDeviceUniqueId") : c.s("deviceId");
        long registered = devices.computeIfAbsent(String.valueOf(device), k -> System.currentTimeMillis());
        JsonObject o = new JsonObject();
        o.addProperty("registerTime", registered);
        User u = c.user();
        if (u == null) u = guest(String.valueOf(device));
        o.add("user", userInfo(u));
        return o;
    }

    /** A device without a login gets its guest account (one per device), with a token for its later calls. */
    private synchronized User guest(String device) {
        for (User x : users.values()) if (x.guest && device.equals(x.openKey) && x.token != null) return x;
        User u = new User();
        u.id = ids.incrementAndGet(); u.openKey = device; u.guest = true; u.name = "guest" + u.id; u.createTime = System.currentTimeMillis();
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.put(u.id, u);
        tokens.put(u.token, u);
        return u;
    }

    private JsonElement sendSms(Call c) throws Refusal {
        String phone = need(c, "phone");
        if (!phone.matches("1\\d{10}")) throw new Refusal(400, "not a phone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return JsonNull.INSTANCE;
    }

    private JsonElement smsLogin(Call c) throws Refusal {
        String phone = need(c, "phone"), code = need(c, "verifyCode");
        if (!code.equals(smsCodes.get(phone))) throw new Refusal(403, "wrong verify code");
        smsCodes.remove(phone);
        return login("phone:" + phone, phone, 2);
    }

    /** Logs in the account with this key (a cancelled one is replaced by a new account). */
    private JsonElement login(String key, String phone, int way) {
        User u = null;
        for (User x : users.values()) if (key.equals(x.openKey) && !x.cancelled) u = x;
        boolean isNew = u == null;
        if (isNew) {
            u = new User();
            u.id = ids.incrementAndGet(); u.openKey = key; u.phone = phone; u.createTime = System.currentTimeMillis();
            u.name = "user" + u.id;
            users.put(u.id, u);
        }
        if (u.token != null) tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.loginType = way; u.loginTime = System.currentTimeMillis();
        tokens.put(u.token, u);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1); o.addProperty("userId", String.valueOf(u.id)); o.addProperty("uaToken", u.token); o.addProperty("loginWay", way);
        JsonObject info = userInfo(u);
        info.addProperty("newUserFlag", isNew ? 1 : 0);
        o.add("appUser", info);
        return o;
    }

    private static JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id); o.addProperty("userName", u.name); o.addProperty("uaToken", u.token);
        o.addProperty("loginType", u.loginType); o.addProperty("status", u.cancelled ? 2 : 1); o.addProperty("phone", u.phone);
        // guestFlag "2": an account logged in (bound); "1": a device's guest account, or a guest again after logout or cancel. Times as the app reads them.
        o.addProperty("memberFlag", 0); o.addProperty("guestFlag", !u.guest && u.token != null ? "2" : "1"); o.addProperty("userUniqueId", u.openKey);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        o.addProperty("headerImage", "{base}img/bdbdbd.png"); o.addProperty("createTime", f.format(new Date(u.createTime))); o.addProperty("loginTime", f.format(new Date(u.loginTime)));
        o.addProperty("coinTotal", 0); o.addProperty("cashTotal", 0);
        return o;
    }

    /** Before cancelling: does content match the logged-in account (its phone, or its id)? */
    private JsonElement checkAccount(Call c) throws Refusal {
        User u = c.needUser();
        String content = need(c, "content");
        boolean match = content.equals(u.phone) || content.equals(String.valueOf(u.id));
        JsonObject o = new JsonObject();
        o.addProperty("status", match ? "1" : "0"); o.addProperty("cancelFlag", match ? "1" : "0"); o.addProperty("loginFlag", "1");
        o.addProperty("delayDay", "0"); o.addProperty("message", match ? "account checked" : "account does not match");
        return o;
    }

    // ---------------------------------------------------------------- OSS objects, faces, AI jobs

    private JsonElement sts(Call c) {
        String id = "STS.stub" + ids.incrementAndGet();
        stsKeys.add(id);
        String endpoint = baseUrl().substring(0, baseUrl().length() - 1);
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", id); o.addProperty("accessKeySecret", UUID.randomUUID().toString());
        o.addProperty("securityToken", UUID.randomUUID().toString()); o.addProperty("tokenExpireTime", "3600");
        o.addProperty("appPoint", endpoint); o.addProperty("endPoint", endpoint);
        o.addProperty("bucketName", data.get("bucket").getAsString()); o.addProperty("fileDir", "prod");
        return o;
    }

    /** The object key in a path, URL or key: without this server, "oss/", the bucket and leading slashes. */
    private String objectKey(String ref) {
        String k = ref.startsWith(baseUrl()) ? ref.substring(baseUrl().length()) : ref;
        k = k.replaceAll("^/+", "");
        if (k.startsWith("oss/")) k = k.substring(4);
        String bucket = data.get("bucket").getAsString() + "/";
        return k.startsWith(bucket) ? k.substring(bucket.length()) : k;
    }

    /** An OSS PutObject: signed with a key this server handed out. */
    private void putObject(HttpExchange ex, String path, byte[] body) throws Exception {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String keyId = auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.indexOf(':')) : "";
        if (!stsKeys.contains(keyId)) { send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes()); return; }
        String key = objectKey(path);
        objects.put(key, body);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        objectTypes.put(key, type == null ? "application/octet-stream" : type);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", b));
        ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", "stub-" + ids.incrementAndGet());
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        log("PUT object " + key + " (" + body.length + " bytes)");
        send(ex, 200, "application/xml", new byte[0]);
    }

    /** CRC-64/ECMA-182 as OSS reports it. */
    static long crc64(byte[] bytes) {
        long crc = -1;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    private void store(String key, byte[] bytes, String type) { objects.put(key, bytes); objectTypes.put(key, type); }

    /** The uploaded image behind a URL or key, decoded; refused when missing or not an image. */
    private BufferedImage uploadedImage(String ref) throws Refusal {
        byte[] bytes = ref == null ? null : objects.get(objectKey(ref));
        if (bytes == null) throw new Refusal(404, "no such upload: " + ref);
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) return img;
        } catch (IOException ignored) { }
        throw new Refusal(415, "the upload is not an image");
    }

    private JsonElement faceCheck(Call c) throws Refusal {
        String ref = need(c, "imageUrl");
        JsonObject o = new JsonObject();
        try {
            if (!showsSkin(uploadedImage(ref))) throw new Refusal(422, "no skin tone in the image");
            o.addProperty("resultUrl", "{base}oss/" + objectKey(ref));
        } catch (Refusal r) {
            o.addProperty("errorMsg", "no face found: " + r.getMessage());
        }
        return o;
    }

    /** No face model here: an image without any change of brightness (a blank one) shows no eyes. */
    private static boolean flat(BufferedImage img) {
        int min = 255, max = 0;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y), l = (((rgb >> 16) & 255) * 3 + ((rgb >> 8) & 255) * 6 + (rgb & 255)) / 10;
                min = Math.min(min, l); max = Math.max(max, l);
            }
        return max - min < 24;
    }

    /** No face model here: a face is taken to be there when some of the image (2% or more) has a skin tone. */
    private static boolean showsSkin(BufferedImage img) {
        int skin = 0, all = 0;
        for (int y = 0; y < img.getHeight(); y += 4)
            for (int x = 0; x < img.getWidth(); x += 4, all++) {
                int rgb = img.getRGB(x, y), r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
                if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - g > 15) skin++;
            }
        return skin * 50 >= all;
    }

    /**
     * Stand-in eye points (no face detector here): computed from the image's size alone, see {@link #eyePoints}.
     * A plain image shows no face ({@link #flat}): no eye points.
     */
    private JsonElement eyes(Call c) throws Refusal {
        BufferedImage img = uploadedImage(need(c, "imageUrl"));
        int w = img.getWidth(), h = img.getHeight();
        JsonObject o = new JsonObject();
        o.addProperty("eyePosition", flat(img) ? "" : eyePoints(w, h));
        return o;
    }

    /** "lx,ly,rx,ry" of an image w x h, from its size only: both eyes at 40% height, 35% and 65% across. */
    private static String eyePoints(int w, int h) {
        return (int) (w * .35) + "," + (int) (h * .4) + "," + (int) (w * .65) + "," + (int) (h * .4);
    }

    /** Unlocked when the item is free or a reward was recorded for this caller; VIP never. */
    private JsonElement unlockCheck(Call c, JsonObject item) {
        boolean paid = item.has("feeFlag") && !item.get("feeFlag").getAsString().equals("0");
        boolean ad = item.has("adFlag") && item.get("adFlag").getAsString().equals("1");
        boolean rewarded = rewardFor(c.owner(), c.art(), false);
        JsonObject o = new JsonObject();
        o.addProperty("successFlag", !paid || rewarded ? 1 : 0);
        o.addProperty("feeType", item.has("feeType") ? item.get("feeType").getAsInt() : !paid ? 0 : ad ? 1 : 2);
        o.addProperty("popFlag", !paid || rewarded ? 0 : 1);
        o.addProperty("payPopFlag", 0);
        // The unlock ways the locked dialog offers (type 1 reward ad, 3 join VIP), as FunctionLockedTipsDialog reads them.
        JsonArray ways = new JsonArray();
        if (paid && !rewarded) {
            if (ad) ways.add(unlockWay("Watch a video to unlock", "1"));
            ways.add(unlockWay("Join VIP", "3"));
        }
        o.add("artMakeCheckItemVoList", ways);
        return o;
    }

    private static JsonObject unlockWay(String name, String type) {
        JsonObject w = new JsonObject();
        w.addProperty("name", name); w.addProperty("type", type); w.addProperty("chooseFlag", "0");
        return w;
    }

    /** Whether owner holds a reward for art (or for any art); take uses one up. */
    private synchronized boolean rewardFor(String owner, String art, boolean take) {
        for (String k : new String[]{owner + "|" + art, owner + "|*"}) {
            int n = rewards.getOrDefault(k, 0);
            if (n > 0) { if (take) rewards.put(k, n - 1); return true; }
        }
        return false;
    }

    /** A job numbered and its result stored under results/<number><ext>; a held reward is used up. */
    private JsonObject newJob(Call c, String ext, byte[] result, String type) {
        String no = "M" + ids.incrementAndGet();
        Job j = new Job(); j.owner = c.owner(); j.resultKey = "results/" + no + ext;
        store(j.resultKey, result, type);
        jobs.put(no, j);
        rewardFor(c.owner(), c.art(), true);
        log("AI job " + no + " -> " + j.resultKey);
        return obj("makeNo", new JsonPrimitive(no));
    }

    /** Video face swap: the result is the template's video (no face model here). */
    private JsonElement videoJob(Call c) throws Exception {
        find(videos(), "id", need(c, "artDataId"));
        JsonElement items = c.in.get("aiReplaceItemDtoList");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) throw new Refusal(400, "aiReplaceItemDtoList is required");
        for (JsonElement e : items.getAsJsonArray()) {
            JsonElement src = e.getAsJsonObject().get("sourceResourceUrl");
            uploadedImage(src == null || src.isJsonNull() ? null : src.getAsString());
        }
        return newJob(c, ".mp4", Files.readAllBytes(dataDir.resolve("template.mp4")), "video/mp4");
    }

    /**
     * AI photo: the result is the user's image in grey (no AI model here). A hair style's make (the hair page
     * sends the style, artItemId, and no image) gives the style's template image.
     */
    private JsonElement imageJob(Call c) throws Exception {
        if (c.s("sourceResourceUrl") == null && c.s("artItemId") != null) {
            JsonObject style = funcItem(c.art());
            if (!style.has("templateImg")) throw new Refusal(404, "no hair style " + c.art());
            return newJob(c, ".png", image(style.get("templateImg").getAsString().replaceAll(".*/", "")), "image/png");
        }
        BufferedImage src = uploadedImage(need(c, "sourceResourceUrl"));
        BufferedImage grey = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        grey.getGraphics().drawImage(src, 0, 0, null);
        return newJob(c, ".png", png(grey), "image/png");
    }

    /** Backdrop merge: the user's image set on the backdrop's colour, answered at once. */
    private JsonElement mergeJob(Call c) throws Exception {
        JsonObject b = find(d("backdrops"), "artDataId", need(c, "artDataId"));
        BufferedImage src = uploadedImage(need(c, "sourceResourceUrl"));
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(new Color(Integer.parseInt(b.get("colour").getAsString(), 16)));
        g.fillRect(0, 0, w, h);
        g.drawImage(src, w / 10, h / 10, w * 8 / 10, h * 8 / 10, null);
        g.dispose();
        JsonObject o = newJob(c, ".png", png(out), "image/png");
        o.addProperty("imageUrl", "{base}oss/" + jobs.get(o.get("makeNo").getAsString()).resultKey);
        return o;
    }

    /** Polling: status 1 (making) on the first poll, then 2 (done) with the result. */
    private JsonElement jobResult(Call c) throws Refusal {
        Job j = jobs.get(need(c, "makeNo"));
        if (j == null) throw new Refusal(404, "no such job");
        JsonObject o = new JsonObject();
        boolean done = ++j.polls > 1;
        o.addProperty("status", done ? 2 : 1);
        if (done) o.addProperty("resultUrl", "{base}oss/" + j.resultKey);
        return o;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A solid placeholder: img/RRGGBB.png, 64x64. */
    private byte[] image(String name) throws IOException {
        String hex = name.replace(".png", "");
        if (!hex.matches("[0-9a-fA-F]{6}")) hex = "9e9e9e";
        String colour = hex;
        return images.computeIfAbsent(colour, k -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(colour, 16)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            try { return png(img); } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    // ---------------------------------------------------------------- ads, pay, events

    /** Before a reward ad: an order whose extra the ad hands back on completion. */
    private JsonElement adOrder(Call c) throws Refusal {
        need(c, "adPrimeId");
        String art = "*";
        try {
            JsonObject biz = JsonParser.parseString(c.s("bizParams")).getAsJsonObject();
            for (String k : new String[]{"artItemId", "artDataId"}) if (biz.has(k)) { art = biz.get(k).getAsString(); break; }
        } catch (Exception notJson) { // the app's unlock dialog sends "artDataId=42@artType=3"
            for (String pair : String.valueOf(c.s("bizParams")).split("@"))
                if (pair.startsWith("artItemId=") || pair.startsWith("artDataId=")) { art = pair.substring(pair.indexOf('=') + 1); break; }
        }
        String extra = "R" + ids.incrementAndGet();
        adOrders.put(extra, new String[]{c.owner(), art});
        JsonObject o = new JsonObject();
        o.addProperty("extra", extra); o.addProperty("quantity", "1");
        return o;
    }

    /** A finished reward ad: records one reward for the order's owner. */
    private JsonElement adComplete(Call c) throws Refusal {
        String[] order = adOrders.remove(need(c, "extra"));
        if (order == null) throw new Refusal(404, "no such ad order");
        String err = c.s("errorCode");
        boolean ok = err == null || err.equals("0") || err.equals("null") || err.isEmpty();
        if (ok) rewards.merge(order[0] + "|" + order[1], 1, Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("rewardVerify", ok); o.addProperty("rewardAmount", ok ? 1 : 0);
        o.addProperty("transId", c.s("transId")); o.addProperty("extra", c.s("extra"));
        return o;
    }

    /**
     * A pay order is made and stays unpaid: no payment can be taken here. The data set's payChannels say how
     * the merchant takes the order's pay type: "h5", a pay page (httpExeFlag 1, prePayStr the page {base}h5/pay
     * that the app loads); else the wallet app's SDK, prePayStr in the form that call reads (payType 1, WeChat:
     * the PayReq fields as JSON; 2, Alipay: an app-pay order string). No wallet or pay service stands behind it.
     */
    private JsonElement prePay(Call c) throws Exception {
        int payType = c.i("payType", 0);
        if (payType != 1 && payType != 2) throw new Refusal(400, "payType must be 1 (WeChat) or 2 (Alipay)");
        String no = "P" + ids.incrementAndGet();
        JsonObject order = c.in.deepCopy();
        order.addProperty("paid", false);
        payOrders.put(no, order);
        JsonElement channel = data.getAsJsonObject("payChannels").get(String.valueOf(payType));
        if (channel != null && channel.getAsString().equals("h5")) {
            JsonObject o = new JsonObject();
            o.addProperty("outTradeNo", no); o.addProperty("prePayStr", "{base}h5/pay?outTradeNo=" + no); o.addProperty("httpExeFlag", 1);
            o.addProperty("httpReferer", "{base}"); o.addProperty("successFlag", 0);
            return o;
        }
        String nonce = Long.toHexString(random.nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
        String appId = data.getAsJsonObject("wechat").get("appId").getAsString();
        String prePayStr;
        if (payType == 1) {
            JsonObject req = new JsonObject();
            req.addProperty("appId", appId); req.addProperty("partnerId", "stub-merchant"); req.addProperty("prepayId", "wx" + no);
            req.addProperty("nonceStr", nonce); req.addProperty("timeStamp", time);
            req.addProperty("sign", sign(appId + "&stub-merchant&wx" + no + "&" + nonce + "&" + time));
            prePayStr = req.toString();
        } else {
            String fields = "app_id=stub-alipay-app&biz_content=" + URLEncoder.encode("{\"out_trade_no\":\"" + no + "\"}", StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + time + "&version=1.0";
            prePayStr = fields + "&sign=" + sign(fields);
        }
        JsonObject o = new JsonObject();
        o.addProperty("outTradeNo", no); o.addProperty("prePayStr", prePayStr); o.addProperty("httpExeFlag", 0);
        o.addProperty("httpReferer", "{base}"); o.addProperty("successFlag", 0);
        return o;
    }

    /** The stub's own signature of an order (an MD5 over its fields): nothing checks it. */
    private static String sign(String fields) throws Exception {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(fields.getBytes(StandardCharsets.UTF_8))) md5.append(String.format("%02X", b));
        return md5.toString();
    }

    /** Analytics and recall events: a JSON body, a JSON list, or a form data/data_list (base64, maybe gzip). */
    private JsonElement recordEvents(Call c) throws IOException {
        String packed = c.s("data_list") != null ? c.s("data_list") : c.s("data");
        JsonElement got;
        if (packed != null && !packed.startsWith("{") && !packed.startsWith("[")) {
            byte[] raw = Base64.getMimeDecoder().decode(packed);
            if (raw.length > 1 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) raw = new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes();
            got = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        } else {
            String text = new String(c.body, StandardCharsets.UTF_8).trim();
            got = text.startsWith("[") ? JsonParser.parseString(text) : c.in;
        }
        int n = 0;
        for (JsonElement e : got.isJsonArray() ? got.getAsJsonArray() : List.of(got))
            if (e.isJsonObject()) { events.add(e.getAsJsonObject()); n++; }
        log("recorded " + n + " event(s) from " + c.path);
        return new JsonPrimitive(n);
    }
}
