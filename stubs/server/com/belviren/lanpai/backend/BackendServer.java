// Stand-in for the app's backend (/lua/lanpai_app/*), which cannot be had here: a small HTTP server on
// loopback that does each endpoint's work with in-memory state, a catalogue loaded from
// stubs/server/catalogue.json, and a file store that serves what it holds at its own URLs.
package com.belviren.lanpai.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    /** Order states as the app renders them (order_info.admin_order_status). */
    public static final int CANCELLED = 0, UNPAID = 1, REFUNDING = 2, CLOSED = 3, FINISHED = 4, TO_SEND = 5, SENT = 6;

    private static final String API = "/lua/lanpai_app/";

    private final JsonObject catalogue;
    private final HttpServer http;
    private final String base;

    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<Integer, Integer> goodsClicks = new HashMap<>();
    private final Map<String, Integer> searchTerms = new HashMap<>();
    private final Map<String, String> coverUrls = new HashMap<>();
    private int nextId = 1000;
    private String apkUrl;
    private String apkMd5;
    private String regionZipUrl;

    static class User {
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final List<JsonObject> emails = new ArrayList<>();
    }

    private BackendServer(File catalogueFile) throws IOException {
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        seedFiles();
    }

    /** Starts the server on a free loopback port with the catalogue in stubs/server. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(new File(System.getProperty("backend.catalogue", "stubs/server/catalogue.json")));
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The orders the user (uuid header) holds, deleted ones included, newest first. */
    public synchronized List<JsonObject> orders(String uuid) {
        return new ArrayList<>(user(uuid).orders);
    }

    public synchronized List<JsonObject> feedback(String uuid) {
        return new ArrayList<>(user(uuid).feedback);
    }

    /** The photo mails the user asked for. */
    public synchronized List<JsonObject> emails(String uuid) {
        return new ArrayList<>(user(uuid).emails);
    }

    /** How often the app reported a tap on this goods (hot_goods_record). */
    public synchronized int clicks(int goodsId) {
        return goodsClicks.getOrDefault(goodsId, 0);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith(API) && "POST".equals(ex.getRequestMethod())) {
                JsonObject req = in.length == 0 ? new JsonObject() : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                String uuid = ex.getRequestHeaders().getFirst("uuid");
                if (uuid == null || uuid.isEmpty()) {
                    uuid = String.valueOf(ex.getRequestHeaders().getFirst("noncestr"));
                }
                JsonObject reply = new JsonObject();
                try {
                    JsonElement body;
                    synchronized (this) {
                        body = api(path.substring(API.length()), req, user(uuid), ex.getRequestHeaders().getFirst("appver"));
                    }
                    reply.addProperty("ret", 0);
                    reply.addProperty("msg", "ok");
                    reply.add("body", body);
                } catch (Refused refused) {
                    reply.addProperty("ret", refused.ret);
                    reply.addProperty("msg", refused.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/") && ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod()))) {
                // A PUT body is stored as the file, as object storage does, but a POST body is
                // also stored whole, whereas an object store's form upload parses a multipart form
                // and keeps only its file field; the JSON reply below is written here directly
                // instead of coming back from a request to callbackurl.
                String object = path.substring(path.lastIndexOf('/') + 1);
                String url;
                synchronized (this) {
                    url = store(object, in);
                }
                JsonObject result = new JsonObject();
                result.addProperty("retCode", 0);
                result.addProperty("url", url);
                result.addProperty("errorMsg", "");
                send(ex, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring("/files/".length()));
                }
                if (data == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), data);
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".zip")) return "application/zip";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** A refused request: the app reads a non-zero ret and shows msg. */
    static class Refused extends Exception {
        final int ret;

        Refused(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    private User user(String uuid) {
        return users.computeIfAbsent(uuid, k -> new User());
    }

    // ---------------------------------------------------------------- file store

    private String store(String name, byte[] data) {
        String key = (nextId++) + "_" + name;
        files.put(key, data);
        return base + "/files/" + key;
    }

    private byte[] fetch(String url) throws Refused {
        byte[] data = url == null || !url.startsWith(base + "/files/") ? null : files.get(url.substring((base + "/files/").length()));
        if (data == null) {
            throw new Refused(404, "图片不存在，请重新上传");
        }
        return data;
    }

    private void seedFiles() throws IOException {
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            coverUrls.put(category.get("category_name").getAsString(), store("cover.png", solid(category.get("cover").getAsString(), 120, 120)));
        }
        for (JsonElement b : catalogue.getAsJsonArray("banners")) {
            b.getAsJsonObject().addProperty("img_url", store("banner.png", solid(b.getAsJsonObject().get("color").getAsString(), 360, 120)));
        }
        for (JsonElement b : catalogue.getAsJsonArray("backgrounds")) {
            JsonObject bg = b.getAsJsonObject();
            // The transparent one is a clear image too: the cut-out page shows the selected background's image.
            String url = store("background.png", solid(bg.get("color").getAsString(), 300, 400));
            bg.addProperty("url", url);
            bg.addProperty("icon", url);
        }
        for (JsonElement c : catalogue.getAsJsonArray("clothes")) {
            JsonObject cl = c.getAsJsonObject();
            String url = store("clothes.png", solid(cl.get("color").getAsString(), 300, 200));
            cl.addProperty("show_url", url);
            cl.addProperty("url", url);
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("region.json"));
            z.write(catalogue.get("regions").toString().getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        regionZipUrl = store("region.zip", zip.toByteArray());
        // The update package: a small archive named for the configured version.
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(apk)) {
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(catalogue.get("latest_version").getAsString().getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        apkUrl = store("lanpai-" + catalogue.get("latest_version").getAsString() + ".apk", apk.toByteArray());
        apkMd5 = md5(apk.toByteArray());
    }

    private static byte[] solid(String color, int w, int h) throws IOException {
        long argb = Long.parseLong(color.substring(1), 16);
        int rgb = (int) (color.length() == 9 ? argb : 0xFF000000L | argb);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        return encode(img, "png");
    }

    private static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if ("jpg".equals(format) && img.getType() != BufferedImage.TYPE_INT_RGB) {
            BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(img, 0, 0, null);
            img = rgb;
        }
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement api(String name, JsonObject req, User user, String appver) throws Refused, IOException {
        switch (name) {
            case "get_price": return price();
            case "get_goods": return goodsConfig();
            case "sys_config_get": return sysConfig();
            case "query_update": return queryUpdate(appver);
            case "get_homepage": return homepage();
            case "get_hot_goods": return hotGoods();
            case "get_category_goods": return categoryGoods(req);
            case "goods_search": return goodsSearch(req);
            case "hot_goods_search": return hotSearch();
            case "hot_goods_record": goodsClicks.merge(integer(req, "goods_id"), 1, Integer::sum); return new JsonObject();
            case "goods_query": return goods(integer(req, "goods_id"));
            case "oss_upload_request": return uploadRequest(req);
            case "facepp_img_check": return faceCheck(req);
            case "get_facepp_image": return urlBody("url", mask(string(req, "original"), false));
            case "gen_beautify_img_oss": return urlBody("processed", beautify(string(req, "processed")));
            case "gen_segment_img_oss": return urlBody("processed", mask(string(req, "original"), true));
            case "original_copy": return originalCopy(req);
            case "order_submit": return orderSubmit(req, user);
            case "order_submit_segment": return orderSubmitPriced(req, user, "segment_price", 5);
            case "order_submit_adjustment": return orderSubmitPriced(req, user, "adjustment_price", 6);
            case "get_order": return req.has("order_id") ? orderDetail(order(user, integer(req, "order_id"))) : orderList(req, user);
            case "get_order_count": return orderCount(user);
            case "get_addr_orders": return addrOrders(req, user);
            case "merge_orders": return mergeOrders(req, user);
            case "order_pay": return orderPay(req, user);
            case "order_cancel": return changeState(req, user, CANCELLED, "当前订单不能取消", UNPAID, TO_SEND);
            case "order_refund_request": return refund(req, user);
            case "order_delete": return delete(req, user);
            case "express_query_v2": return express(order(user, integer(req, "order_id")));
            case "send_photo_email": return sendEmail(req, user);
            case "get_addr": return addresses(user);
            case "add_addr": return addAddress(req, user);
            case "feedback": return feedback(req, user);
            default: throw new Refused(404, "未知接口 " + name);
        }
    }

    private static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject urlBody(String key, String url) {
        JsonObject o = new JsonObject();
        o.addProperty(key, url);
        return o;
    }

    private JsonObject params() {
        return catalogue.getAsJsonObject("price_params");
    }

    private JsonObject price() {
        JsonObject o = new JsonObject();
        o.add("price_params", params());
        o.add("share_params", catalogue.get("share_params"));
        o.add("advertise", catalogue.get("advertise"));
        o.add("customer_phone", catalogue.get("customer_phone"));
        o.add("working_time", catalogue.get("working_time"));
        return o;
    }

    private JsonObject goodsConfig() {
        JsonArray categories = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("cover_url", coverUrls.get(c.get("category_name").getAsString()));
            c.remove("cover");
            categories.add(c);
        }
        JsonObject loan = new JsonObject();
        loan.addProperty("android", 0);
        JsonObject o = new JsonObject();
        o.add("category", categories);
        o.add("loan", loan);
        o.add("notice", catalogue.get("notice"));
        o.add("customize_goods_id", catalogue.get("customize_goods_id"));
        o.addProperty("pdv_referer", 0);
        return o;
    }

    private JsonObject sysConfig() {
        JsonObject segment = new JsonObject();
        JsonArray backgrounds = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("backgrounds")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.remove("color");
            backgrounds.add(b);
        }
        segment.add("background", backgrounds);
        JsonArray clothes = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("clothes")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("color");
            clothes.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("addr_download_url", regionZipUrl);
        o.addProperty("huawei_share", 0);
        o.add("segment_price", catalogue.get("segment_price"));
        o.add("adjustment_price", catalogue.get("adjustment_price"));
        o.add("announcement", catalogue.get("announcement"));
        o.add("segment", segment);
        o.add("clothes", clothes);
        o.addProperty("android_audit", 0);
        return o;
    }

    /** Versions compare part by part as numbers: "1.0.10" is newer than "1.0.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private JsonObject queryUpdate(String appver) {
        String latest = catalogue.get("latest_version").getAsString();
        boolean older = appver != null && !appver.isEmpty() && compareVersions(appver, latest) < 0;
        JsonObject o = new JsonObject();
        o.addProperty("need_update", older ? 1 : 0);
        o.addProperty("force_update", 0);
        o.addProperty("latest_ver", latest);
        if (older) {
            JsonObject apk = new JsonObject();
            apk.addProperty("download_url", apkUrl);
            apk.addProperty("update_content", catalogue.get("update_content").getAsString());
            apk.addProperty("md5", apkMd5);
            o.add("android_apk", apk);
        }
        return o;
    }

    /** Sets the latest version the server offers (for a run that wants the update dialog). */
    public synchronized void setLatestVersion(String version) {
        catalogue.addProperty("latest_version", version);
    }

    /** Sets a price of the system config, such as segment_price (for a run that wants another price). */
    public synchronized void setPrice(String key, int price) {
        catalogue.addProperty(key, price);
    }

    private JsonObject goodsJson(JsonObject g) {
        JsonObject o = g.deepCopy();
        String category = o.remove("category").getAsString();
        o.addProperty("cover_url", coverUrls.get(category));
        o.addProperty("goods_category", category);
        o.addProperty("orig_elec_price", o.get("sale_elec_price").getAsInt());
        o.addProperty("orig_paper_price", o.get("sale_paper_price").getAsInt());
        o.addProperty("avail_status", 1);
        return o;
    }

    private List<JsonObject> allGoods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The goods that lists and search offer: all but the custom-size placeholder. */
    private List<JsonObject> listedGoods() {
        List<JsonObject> list = allGoods();
        list.removeIf(g -> g.get("goods_id").getAsInt() == catalogue.get("customize_goods_id").getAsInt());
        return list;
    }

    private JsonObject goods(int id) throws Refused {
        for (JsonObject g : allGoods()) {
            if (g.get("goods_id").getAsInt() == id) {
                JsonObject o = goodsJson(g);
                if (id == catalogue.get("customize_goods_id").getAsInt()) {
                    o.addProperty("sale_elec_price", params().get("custom_id_elec").getAsInt());
                    o.addProperty("sale_paper_price", params().get("custom_id_paper").getAsInt());
                }
                return o;
            }
        }
        throw new Refused(404, "商品不存在");
    }

    private JsonArray banners() {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.remove("color");
            list.add(b);
        }
        return list;
    }

    private JsonObject homepage() {
        JsonArray sections = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("homepage_sections")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray goods = new JsonArray();
            for (JsonObject g : allGoods()) {
                if (g.get("category").getAsString().equals(s.get("category_name").getAsString())) {
                    goods.add(goodsJson(g));
                }
            }
            JsonObject conf = new JsonObject();
            conf.add("category_name", s.get("category_name"));
            JsonObject section = new JsonObject();
            section.add("category_type", s.get("category_type"));
            section.add("category_conf", conf);
            section.add("goods_array", goods);
            sections.add(section);
        }
        JsonObject o = new JsonObject();
        o.add("banner", banners());
        o.add("homepage_goods", sections);
        o.add("resize_goods_id", catalogue.get("customize_goods_id"));
        return o;
    }

    private JsonObject hotGoods() {
        List<JsonObject> list = listedGoods();
        list.sort((a, b) -> goodsClicks.getOrDefault(b.get("goods_id").getAsInt(), 0) - goodsClicks.getOrDefault(a.get("goods_id").getAsInt(), 0));
        JsonArray goods = new JsonArray();
        for (JsonObject g : list) {
            goods.add(goodsJson(g));
        }
        JsonObject o = new JsonObject();
        o.add("goods_array", goods);
        return o;
    }

    private JsonObject categoryGoods(JsonObject req) {
        String category = string(req, "category_name");
        int last = integer(req, "last_goods_id");
        int pageSize = catalogue.get("page_size").getAsInt();
        JsonArray goods = new JsonArray();
        for (JsonObject g : allGoods()) {
            int id = g.get("goods_id").getAsInt();
            if ((category.isEmpty() || g.get("category").getAsString().equals(category)) && id > last && goods.size() < pageSize) {
                goods.add(goodsJson(g));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("page_size", pageSize);
        o.add("banner", banners());
        o.add("goods_array", goods);
        return o;
    }

    private JsonArray goodsSearch(JsonObject req) {
        String query = string(req, "query_str").trim();
        JsonArray found = new JsonArray();
        if (!query.isEmpty()) {
            searchTerms.merge(query, 1, Integer::sum);
            for (JsonObject g : listedGoods()) {
                if (g.get("goods_name").getAsString().contains(query) || g.get("category").getAsString().contains(query)) {
                    found.add(goodsJson(g));
                }
            }
        }
        return found;
    }

    private JsonArray hotSearch() {
        List<Map.Entry<String, Integer>> terms = new ArrayList<>(searchTerms.entrySet());
        terms.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (int i = 0; i < terms.size() && i < 10; i++) {
            list.add(terms.get(i).getKey());
        }
        return list;
    }

    // ---------------------------------------------------------------- photos

    private JsonObject uploadRequest(JsonObject req) {
        String suffix = string(req, "file_suffix").isEmpty() ? "jpg" : string(req, "file_suffix");
        JsonObject o = new JsonObject();
        o.addProperty("host", base + "/upload");
        o.addProperty("bucket", "photos");
        o.addProperty("object", string(req, "item_sub_type") + "_" + (nextId++) + "." + suffix);
        // These keys sign nothing: no upload here is checked for a signature or key, which an
        // object store's bucket does check.
        o.addProperty("access_key", "local-access-key");
        o.addProperty("secret_key", "local-secret-key");
        o.addProperty("callbackurl", base + "/upload/callback");
        o.addProperty("callbackbody", "{\"object\":${object}}");
        return o;
    }

    private BufferedImage image(String url) throws Refused, IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(fetch(url)));
        if (img == null) {
            throw new Refused(415, "照片无法识别，请重新选择");
        }
        return img;
    }

    private JsonObject faceCheck(JsonObject req) throws Refused, IOException {
        BufferedImage img;
        JsonArray codes = new JsonArray();
        try {
            img = image(string(req, "original"));
        } catch (Refused notAnImage) {
            if (notAnImage.ret == 404) throw notAnImage;
            img = null;
            codes.add("CF");
        }
        int w = img == null ? 0 : img.getWidth(), h = img == null ? 0 : img.getHeight();
        JsonArray resize = new JsonArray();
        resize.add(w);
        resize.add(h);
        JsonObject face = img == null ? null : face(img);
        if (img != null && face == null) {
            codes.add("CF");
        }
        JsonArray faces = new JsonArray();
        if (face != null) faces.add(face);
        JsonObject result = new JsonObject();
        result.addProperty("image_width", w);
        result.addProperty("image_height", h);
        result.add("faces", faces);
        JsonObject o = new JsonObject();
        o.add("resize", resize);
        o.add("face_check", codes);
        o.add("env_check", new JsonArray());
        o.add("facepp_result", result);
        return o;
    }

    /**
     * The face of a portrait: the top of the person, as wide as the person is a sixth of the way
     * down and 1.3 times as tall; null when no person stands out from the background.
     */
    private static JsonObject face(BufferedImage img) {
        // The box comes from colour contrast with the image's top and side border, not from face
        // detection, so a subject on a busy background, or one that blends into the backdrop,
        // gives a box away from the face or none at all.
        boolean[][] person = person(img);
        int top = -1, bottom = -1;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                if (person[y][x]) {
                    bottom = y;
                    top = top < 0 ? y : top;
                }
            }
        }
        if (top < 0) {
            return null;
        }
        int row = top + (bottom - top) / 6, left = -1, right = -1;
        for (int x = 0; x < img.getWidth(); x++) {
            if (person[row][x]) {
                right = x;
                left = left < 0 ? x : left;
            }
        }
        JsonObject rect = new JsonObject();
        rect.addProperty("left", left);
        rect.addProperty("top", top);
        rect.addProperty("width", right - left + 1);
        rect.addProperty("height", Math.round((right - left + 1) * 1.3f));
        JsonObject face = new JsonObject();
        face.add("face_rectangle", rect);
        return face;
    }

    /**
     * The person of an image: the pixels that differ clearly from the colour along its top and
     * sides (a portrait's bottom edge cuts through the person).
     */
    private static boolean[][] person(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            int c = img.getRGB(x, 0);
            r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = img.getRGB(x, y);
                r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        boolean[][] person = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = img.getRGB(x, y);
                person[y][x] = Math.abs(((c >> 16) & 255) - br) + Math.abs(((c >> 8) & 255) - bg) + Math.abs((c & 255) - bb) > 60;
            }
        }
        return person;
    }

    /**
     * The person mask of an image. With cutout the result is the image itself with the background
     * made transparent (PNG); otherwise a black and white mask (JPEG).
     */
    private String mask(String url, boolean cutout) throws Refused, IOException {
        BufferedImage img = image(url);
        int w = img.getWidth(), h = img.getHeight();
        boolean[][] person = person(img);
        BufferedImage out = new BufferedImage(w, h, cutout ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = img.getRGB(x, y);
                out.setRGB(x, y, cutout ? (person[y][x] ? c | 0xFF000000 : 0) : (person[y][x] ? 0xFFFFFFFF : 0xFF000000));
            }
        }
        return cutout ? store("segment.png", encode(out, "png")) : store("matting.jpg", encode(out, "jpg"));
    }

    /** Skin smoothing: a 3x3 box blur, then a slight brightening. */
    private String beautify(String url) throws Refused, IOException {
        BufferedImage img = image(url);
        int w = img.getWidth(), h = img.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx >= 0 && yy >= 0 && xx < w && yy < h) {
                            int c = img.getRGB(xx, yy);
                            r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
                        }
                    }
                }
                out.setRGB(x, y, (Math.min(255, r / n + 12) << 16) | (Math.min(255, g / n + 12) << 8) | Math.min(255, b / n + 12));
            }
        }
        return store("beautify.jpg", encode(out, "jpg"));
    }

    private JsonObject originalCopy(JsonObject req) throws Refused {
        JsonObject o = new JsonObject();
        o.addProperty("tmp_original", store("original_copy.jpg", fetch(string(req, "original"))));
        o.addProperty("tmp_processed", store("processed_copy.jpg", fetch(string(req, "processed"))));
        return o;
    }

    // ---------------------------------------------------------------- orders

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject address(User user, int addrId) throws Refused {
        for (JsonObject a : user.addresses) {
            if (a.get("addr_id").getAsInt() == addrId) return a;
        }
        throw new Refused(404, "收货地址不存在");
    }

    /**
     * Prices an order by the rules the app shows its totals with: an electronic item costs the
     * goods' electronic price, a print item its paper price plus the extra-copy price for each
     * copy after the first; beauty and clothes add their prices to each item that uses them; the
     * share discount is taken once; print orders add the chosen express fee.
     */
    private JsonObject newOrder(User user, JsonArray items, int addrId, int urgent, int wxshare, int categoryType) throws Refused {
        JsonObject p = params();
        boolean print = addrId > 0;
        int itemsPrice = 0, beautifyPrice = 0, clothesPrice = 0, extraTotal = 0, elec = 0, paper = 0;
        JsonArray itemInfo = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goods(integer(item, "goods_id"));
            int count = print ? Math.max(1, integer(item, "item_cnt")) : 1;
            int price = print ? goods.get("sale_paper_price").getAsInt() : goods.get("sale_elec_price").getAsInt();
            int extra = print ? (count - 1) * p.get("extra_id_paper").getAsInt() : 0;
            int beauty = integer(item, "use_beautify") == 1 ? p.get("beautify_price").getAsInt() : 0;
            int clothes = integer(item, "use_clothes") == 1 ? p.get("clothes_price").getAsInt() : 0;
            // The app lists an order's print fee only when it is above zero.
            elec += goods.get("sale_elec_price").getAsInt();
            paper += print ? price : 0;
            extraTotal += extra;
            beautifyPrice += beauty;
            clothesPrice += clothes;
            itemsPrice += price + extra + beauty + clothes;
            itemInfo.add(orderItem(item, goods, count, price + extra + beauty + clothes, categoryType));
        }
        int discount = wxshare == 1 ? catalogue.getAsJsonObject("share_params").get("share_discount").getAsInt() : 0;
        int express = print ? (urgent == 1 ? p.get("express_urgent").getAsInt() : p.get("express_normal").getAsInt()) : 0;
        int total = Math.max(0, itemsPrice - discount) + express;
        JsonObject info = new JsonObject();
        info.addProperty("order_id", nextId++);
        info.addProperty("addr_id", print ? addrId : 0);
        info.addProperty("admin_order_status", UNPAID);
        info.addProperty("express_status", print ? 1 : 0);
        info.addProperty("category_type", categoryType);
        info.addProperty("total_price", total);
        info.addProperty("items_price", itemsPrice);
        info.addProperty("sale_elec_price", elec);
        info.addProperty("sale_paper_price", paper);
        info.addProperty("extra_total_price", extraTotal);
        info.addProperty("express_price", express);
        info.addProperty("urgent_service", urgent);
        info.addProperty("use_beautify", beautifyPrice > 0 ? 1 : 0);
        info.addProperty("beautify_price", beautifyPrice);
        info.addProperty("use_clothes", clothesPrice > 0 ? 1 : 0);
        info.addProperty("clothes_price", clothesPrice);
        info.addProperty("wxshare_discount", discount);
        info.addProperty("wxshare", wxshare);
        info.addProperty("create_time", now());
        info.addProperty("pay_time", "");
        info.addProperty("pay_type", 0);
        JsonObject order = new JsonObject();
        order.add("order_info", info);
        order.add("item_info", itemInfo);
        if (print) {
            order.add("addr_info", address(user, addrId).deepCopy());
        }
        order.addProperty("deleted", false);
        user.orders.add(0, order);
        JsonObject reply = new JsonObject();
        reply.add("order_id", info.get("order_id"));
        return reply;
    }

    private JsonObject orderItem(JsonObject item, JsonObject goods, int count, int price, int categoryType) throws Refused {
        JsonObject img = item.has("img_json") ? item.getAsJsonObject("img_json") : new JsonObject();
        String processed = string(img, "processed");
        JsonObject stored = new JsonObject();
        stored.addProperty("original", string(img, "original"));
        stored.addProperty("processed", processed);
        JsonObject thumbnail = new JsonObject();
        if (!processed.isEmpty()) {
            stored.addProperty("typeset", typeset(processed, goods.get("cnt_per_typeset").getAsInt()));
            thumbnail.addProperty("processed", processed);
        }
        JsonObject o = new JsonObject();
        o.addProperty("item_id", nextId++);
        o.add("goods_id", goods.get("goods_id"));
        o.add("goods_name", goods.get("goods_name"));
        o.addProperty("bg_color", integer(item, "bg_color"));
        o.addProperty("photo_width", item.has("photo_width") ? integer(item, "photo_width") : goods.get("photo_width").getAsInt());
        o.addProperty("photo_height", item.has("photo_height") ? integer(item, "photo_height") : goods.get("photo_height").getAsInt());
        o.addProperty("use_pixel", integer(item, "use_pixel"));
        o.addProperty("top_margin", integer(item, "top_margin"));
        o.addProperty("btm_margin", integer(item, "btm_margin"));
        o.addProperty("beautify_weight", integer(item, "beautify_weight"));
        o.addProperty("skin_smooth_weight", integer(item, "skin_smooth_weight"));
        o.add("cnt_per_typeset", goods.get("cnt_per_typeset"));
        o.addProperty("item_cnt", count);
        o.addProperty("item_type", integer(item, "item_type"));
        o.addProperty("category_type", categoryType);
        o.addProperty("item_price", price);
        // Kept per item, so a merged order charges the extras only to the items that had them.
        o.addProperty("use_beautify", integer(item, "use_beautify"));
        o.addProperty("use_clothes", integer(item, "use_clothes"));
        o.addProperty("background_name", string(item, "background_name"));
        o.add("img_json_obj", stored);
        o.add("img_json_obj_thumbnail", thumbnail);
        return o;
    }

    /** The print sheet: copies of the processed photo laid out in two columns. */
    private String typeset(String processedUrl, int copies) throws Refused {
        try {
            BufferedImage photo = image(processedUrl);
            int cols = 2, rows = Math.max(1, (copies + 1) / 2), w = photo.getWidth(), h = photo.getHeight();
            BufferedImage sheet = new BufferedImage(cols * w + 30, rows * h + (rows + 1) * 10, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = sheet.getGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, sheet.getWidth(), sheet.getHeight());
            for (int i = 0; i < copies; i++) {
                g.drawImage(photo, 10 + (i % cols) * (w + 10), 10 + (i / cols) * (h + 10), null);
            }
            return store("typeset.jpg", encode(sheet, "jpg"));
        } catch (IOException e) {
            throw new Refused(500, "排版失败");
        }
    }

    private JsonObject orderSubmit(JsonObject req, User user) throws Refused {
        JsonArray items = req.getAsJsonArray("item_array");
        if (items == null || items.size() == 0) {
            throw new Refused(400, "订单中没有照片");
        }
        int categoryType = goods(integer(items.get(0).getAsJsonObject(), "goods_id")).get("category_type").getAsInt();
        return newOrder(user, items, integer(req, "addr_id"), integer(req, "urgent_service"), integer(req, "wxshare"), categoryType);
    }

    /** Cutout (5) and resize (6) orders: the price the app showed must still be the server's. */
    private JsonObject orderSubmitPriced(JsonObject req, User user, String priceKey, int categoryType) throws Refused {
        int price = catalogue.get(priceKey).getAsInt();
        JsonObject reply = new JsonObject();
        reply.addProperty(priceKey, price);
        if (integer(req, "client_" + priceKey) != price) {
            reply.addProperty("is_changed", true);
            reply.addProperty("msg", "价格已更新，请确认后重新提交");
            return reply;
        }
        JsonObject img = new JsonObject();
        img.addProperty("original", string(req, "original"));
        img.addProperty("processed", string(req, "processed"));
        JsonObject item = new JsonObject();
        item.addProperty("goods_id", catalogue.get("customize_goods_id").getAsInt());
        item.addProperty("photo_width", integer(req, "photo_width"));
        item.addProperty("photo_height", integer(req, "photo_height"));
        item.addProperty("use_pixel", integer(req, "use_pixel"));
        item.addProperty("background_name", string(req, "background").isEmpty() ? "透明" : "背景");
        item.add("img_json", img);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = newOrder(user, items, 0, 0, 0, categoryType);
        JsonObject info = order(user, order.get("order_id").getAsInt()).getAsJsonObject("order_info");
        info.addProperty("total_price", price);
        info.addProperty("items_price", price);
        info.addProperty("sale_elec_price", price);
        user.orders.get(0).getAsJsonArray("item_info").get(0).getAsJsonObject().addProperty("item_price", price);
        reply.addProperty("is_changed", false);
        reply.addProperty("msg", "");
        reply.add("order_id", order.get("order_id"));
        return reply;
    }

    private JsonObject order(User user, int orderId) throws Refused {
        for (JsonObject o : user.orders) {
            if (o.getAsJsonObject("order_info").get("order_id").getAsInt() == orderId && !o.get("deleted").getAsBoolean()) {
                return o;
            }
        }
        throw new Refused(404, "订单不存在");
    }

    private static int status(JsonObject order) {
        return order.getAsJsonObject("order_info").get("admin_order_status").getAsInt();
    }

    private static void setStatus(JsonObject order, int status) {
        order.getAsJsonObject("order_info").addProperty("admin_order_status", status);
    }

    private JsonObject orderDetail(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("order_info", order.get("order_info"));
        o.add("item_info", order.get("item_info"));
        if (order.has("addr_info")) o.add("addr_info", order.get("addr_info"));
        return o;
    }

    private JsonObject orderList(JsonObject req, User user) {
        int last = integer(req, "last_order_id");
        int pageSize = catalogue.get("page_size").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject o : user.orders) {
            int id = o.getAsJsonObject("order_info").get("order_id").getAsInt();
            if (!o.get("deleted").getAsBoolean() && (last <= 0 || id < last) && list.size() < pageSize) {
                list.add(orderDetail(o));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("page_size", pageSize);
        reply.add("order_array", list);
        return reply;
    }

    private JsonObject orderCount(User user) {
        int n = 0;
        for (JsonObject o : user.orders) {
            if (!o.get("deleted").getAsBoolean()) n++;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("order_count", n);
        return reply;
    }

    /** Other unpaid print orders of the user that go to the same address: they can ship together. */
    private JsonArray addrOrders(JsonObject req, User user) throws Refused {
        JsonObject main = order(user, integer(req, "order_id"));
        int addrId = main.getAsJsonObject("order_info").get("addr_id").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject o : user.orders) {
            if (o != main && !o.get("deleted").getAsBoolean() && status(o) == UNPAID && addrId > 0
                    && o.getAsJsonObject("order_info").get("addr_id").getAsInt() == addrId) {
                JsonObject entry = new JsonObject();
                entry.add("order_info", o.get("order_info"));
                entry.add("item_info", o.get("item_info"));
                list.add(entry);
            }
        }
        return list;
    }

    private JsonObject mergeOrders(JsonObject req, User user) throws Refused {
        JsonArray ids = req.getAsJsonArray("order_array");
        if (ids == null || ids.size() < 2) {
            throw new Refused(400, "至少选择两个订单合并");
        }
        List<JsonObject> sources = new ArrayList<>();
        int addrId = -1;
        for (JsonElement id : ids) {
            JsonObject o = order(user, id.getAsInt());
            int a = o.getAsJsonObject("order_info").get("addr_id").getAsInt();
            if (status(o) != UNPAID || a <= 0 || (addrId >= 0 && a != addrId)) {
                throw new Refused(409, "只能合并同一地址的待付款订单");
            }
            addrId = a;
            sources.add(o);
        }
        JsonObject main = sources.get(sources.size() - 1).getAsJsonObject("order_info");
        JsonArray items = new JsonArray();
        for (JsonObject o : sources) {
            for (JsonElement item : o.getAsJsonArray("item_info")) {
                JsonObject stored = item.getAsJsonObject();
                JsonObject request = stored.deepCopy();
                request.add("img_json", stored.get("img_json_obj"));
                items.add(request);
            }
        }
        JsonObject merged = newOrder(user, items, addrId, main.get("urgent_service").getAsInt(), main.get("wxshare").getAsInt(), main.get("category_type").getAsInt());
        for (JsonObject o : sources) {
            setStatus(o, CLOSED);
        }
        return merged;
    }

    /** Billing is not rebuilt: only an order with nothing to pay settles; any other stays unpaid. */
    private JsonObject orderPay(JsonObject req, User user) throws Refused {
        JsonObject order = order(user, integer(req, "order_id"));
        if (status(order) != UNPAID) {
            throw new Refused(409, "订单当前状态不能支付");
        }
        JsonObject info = order.getAsJsonObject("order_info");
        int total = info.get("total_price").getAsInt();
        int payType = integer(req, "pay_type");
        JsonObject reply = new JsonObject();
        reply.addProperty("total_price", total);
        if (total == 0) {
            setStatus(order, info.get("addr_id").getAsInt() > 0 ? TO_SEND : FINISHED);
            info.addProperty("pay_type", payType);
            info.addProperty("pay_time", now());
            return reply;
        }
        // These fields would not start a real payment: a WeChat Pay sign covers all the sent
        // fields with the merchant key, and an Alipay order string must carry app_id, biz_content
        // and its own signature, while here the sign is only the MD5 of the trade number and
        // total.
        String tradeNo = "LP" + info.get("order_id").getAsInt();
        reply.addProperty("alipay", "out_trade_no=" + tradeNo + "&total_amount=" + total);
        reply.addProperty("appid", "local-wechat-appid");
        reply.addProperty("partnerid", "local-partner");
        reply.addProperty("prepayid", "prepay-" + tradeNo);
        reply.addProperty("package", "Sign=WXPay");
        reply.addProperty("noncestr", Integer.toHexString(tradeNo.hashCode()));
        reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        reply.addProperty("sign", md5((tradeNo + total).getBytes(StandardCharsets.UTF_8)));
        return reply;
    }

    private JsonObject changeState(JsonObject req, User user, int to, String refusal, int... from) throws Refused {
        JsonObject order = order(user, integer(req, "order_id"));
        for (int s : from) {
            if (status(order) == s) {
                setStatus(order, to);
                return new JsonObject();
            }
        }
        throw new Refused(409, refusal);
    }

    private JsonObject refund(JsonObject req, User user) throws Refused {
        String detail = string(req, "reason_detail");
        if (detail.length() < 10 || detail.length() > 499) {
            throw new Refused(400, "退款说明需要10到499个字");
        }
        changeState(req, user, REFUNDING, "当前订单不能申请退款", FINISHED, TO_SEND, SENT);
        JsonObject record = new JsonObject();
        record.add("reason_category", req.get("reason_category"));
        record.addProperty("reason_detail", detail);
        order(user, integer(req, "order_id")).getAsJsonObject("order_info").add("refund_record", record);
        return new JsonObject();
    }

    private JsonObject delete(JsonObject req, User user) throws Refused {
        JsonObject order = order(user, integer(req, "order_id"));
        int s = status(order);
        if (s != CANCELLED && s != CLOSED && s != FINISHED) {
            throw new Refused(409, "当前订单不能删除");
        }
        order.addProperty("deleted", true);
        return new JsonObject();
    }

    private JsonObject express(JsonObject order) {
        int s = status(order);
        JsonArray data = new JsonArray();
        String time = order.getAsJsonObject("order_info").get("create_time").getAsString();
        if (s == FINISHED) {
            data.add(track("已签收", time));
        }
        if (s == SENT || s == FINISHED) {
            data.add(track("快件已发出", time));
        }
        if (s == TO_SEND || s == SENT || s == FINISHED) {
            data.add(track("订单已打印，等待揽收", time));
        }
        JsonObject o = new JsonObject();
        o.addProperty("express_name", "顺丰速运");
        o.addProperty("tracking_number", "SF" + order.getAsJsonObject("order_info").get("order_id").getAsInt());
        // The app shows the status as it is sent: the newest step.
        o.addProperty("status", data.size() == 0 ? "未发货" : data.get(0).getAsJsonObject().get("context").getAsString());
        o.addProperty("official_phone", "95338");
        o.add("data", data);
        return o;
    }

    private static JsonObject track(String context, String time) {
        JsonObject t = new JsonObject();
        t.addProperty("context", context);
        t.addProperty("time", time);
        t.addProperty("ftime", time);
        t.addProperty("location", "");
        return t;
    }

    private JsonObject sendEmail(JsonObject req, User user) throws Refused {
        String email = string(req, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refused(400, "邮箱格式不正确");
        }
        JsonObject order = order(user, integer(req, "order_id"));
        JsonObject mail = new JsonObject();
        mail.addProperty("email", email);
        mail.add("order_id", order.getAsJsonObject("order_info").get("order_id"));
        JsonArray urls = new JsonArray();
        for (JsonElement item : order.getAsJsonArray("item_info")) {
            JsonObject img = item.getAsJsonObject().getAsJsonObject("img_json_obj");
            if (!string(img, "processed").isEmpty()) urls.add(string(img, "processed"));
            if (!string(img, "typeset").isEmpty()) urls.add(string(img, "typeset"));
        }
        if (urls.size() == 0) {
            throw new Refused(409, "订单中还没有可发送的照片");
        }
        mail.add("urls", urls);
        user.emails.add(mail);
        return new JsonObject();
    }

    private JsonArray addresses(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject a : user.addresses) {
            list.add(a);
        }
        return list;
    }

    private JsonObject addAddress(JsonObject req, User user) throws Refused {
        if (string(req, "consignee_name").isEmpty() || string(req, "consignee_telephone").isEmpty() || string(req, "addr_detail").isEmpty()) {
            throw new Refused(400, "请填写完整的收货信息");
        }
        JsonObject regions = catalogue.getAsJsonObject("regions");
        String province = string(req, "province_code"), city = string(req, "city_code"), county = string(req, "county_code");
        JsonObject a = new JsonObject();
        a.addProperty("addr_id", nextId++);
        for (String key : new String[]{"consignee_name", "consignee_telephone", "addr_detail"}) {
            a.addProperty(key, string(req, key));
        }
        a.addProperty("province_code", province);
        a.addProperty("city_code", city);
        a.addProperty("county_code", county);
        a.addProperty("addr_readable", name(regions, "86", province) + name(regions, province, city) + name(regions, city, county) + string(req, "addr_detail"));
        user.addresses.add(0, a);
        JsonObject reply = new JsonObject();
        reply.add("addr_id", a.get("addr_id"));
        return reply;
    }

    private static String name(JsonObject regions, String parent, String code) {
        JsonObject level = regions.has(parent) ? regions.getAsJsonObject(parent) : null;
        return level != null && level.has(code) ? level.get(code).getAsString() : "";
    }

    private JsonObject feedback(JsonObject req, User user) throws Refused {
        if (string(req, "remarks").trim().isEmpty()) {
            throw new Refused(400, "请填写反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("feedback_id", nextId++);
        f.addProperty("telephone", string(req, "telephone"));
        f.addProperty("remarks", string(req, "remarks"));
        user.feedback.add(f);
        JsonObject reply = new JsonObject();
        reply.add("feedback_id", f.get("feedback_id"));
        return reply;
    }
}
