/*
 * Stand-in for the shop backend that ShopApi and FigureApi call (the real one can't be had).
 * One small HTTP server on loopback: its state is loaded from a JSON data file and kept in memory,
 * and every answer is computed from that state and the request. Shops get no service period.
 * Run: BackendStandIn <port> <data file>. The README lists the endpoints and the file's fields.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves a loopback HTTP backend from an in-memory JSON state: handle sends the apk bytes for
 * app/apk, and for any other path it decodes the form body, computes the answer while holding the
 * object's lock, and adds result 0 where the answer sets none. answer looks up the account and
 * shop named in the form, serves the paths that need no shop, then returns error 2 for any other
 * path whose shop is unknown and 404 for unknown paths. Changes to passwords, feedback, shops,
 * members and box bindings are written into the same object that state() returns. Traffic answers
 * sum the shop's visits whose yyyy-MM-dd day falls in [start, end). start must run before baseUrl
 * or stop.
 */
public class BackendStandIn {
    private static final long DAY = 86400000L;

    private final JsonObject state;
    private final byte[] apk;
    private HttpServer server;
    private int shopCounter;

    public BackendStandIn(String dataFile) throws IOException {
        state = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        apk = state.getAsJsonObject("version").get("apk").getAsString().getBytes(StandardCharsets.UTF_8);
        if (!state.has("feedback")) state.add("feedback", new JsonArray());
    }

    public static void main(String[] args) throws IOException {
        new BackendStandIn(args[1]).start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on http://127.0.0.1:" + args[0] + "/");
    }

    /** Serves on 127.0.0.1:port (0 picks a free port); returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The state as it is now, for a test to look at. */
    public synchronized JsonObject state() {
        return state;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.equals("app/apk")) {
            body = apk;
            type = "application/vnd.android.package-archive";
        } else {
            Map<String, String> form = form(exchange.getRequestBody());
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, form);
            }
            if (!answer.has("result")) answer.addProperty("result", 0);
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static JsonObject error(int result, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("msg", msg);
        return answer;
    }

    private JsonObject answer(String path, Map<String, String> form) {
        JsonObject answer = new JsonObject();
        JsonObject account = find("accounts", "account", form.get("account"));
        JsonObject shop = find("shops", "shopid", form.get("shopid"));
        switch (path) {
            case "app/version": {
                JsonObject version = state.getAsJsonObject("version");
                answer.add("version", version.get("version"));
                answer.add("force", version.get("force"));
                answer.addProperty("url_app", baseUrl() + "app/apk");
                answer.addProperty("md5_app", md5(apk));
                return answer;
            }
            case "user/login":
                if (account == null || !account.get("password").getAsString().equals(form.get("password"))) {
                    return error(1, "帐号或密码错误");
                }
                return answer;
            case "user/password":
                if (account == null || !account.get("password").getAsString().equals(form.get("old"))) {
                    return error(1, "原密码错误");
                }
                account.addProperty("password", form.get("new"));
                return answer;
            case "user/feedback": {
                if (account == null) return error(1, "帐号不存在");
                JsonObject feedback = new JsonObject();
                feedback.addProperty("account", form.get("account"));
                feedback.addProperty("content", form.get("content"));
                state.getAsJsonArray("feedback").add(feedback);
                return answer;
            }
            case "shop/list": {
                if (account == null) return error(1, "帐号不存在");
                JsonArray shops = new JsonArray();
                for (JsonElement each : state.getAsJsonArray("shops")) {
                    JsonObject member = member(each.getAsJsonObject(), form.get("account"));
                    if (member != null) shops.add(shopInfo(each.getAsJsonObject(), member.get("role").getAsInt()));
                }
                answer.add("shops", shops);
                return answer;
            }
            case "shop/create": {
                if (account == null) return error(1, "帐号不存在");
                JsonObject created = new JsonObject();
                created.addProperty("shopid", "n" + (++shopCounter));
                for (String key : new String[]{"shop", "channelid", "brandid", "province", "city", "area", "address"}) {
                    created.addProperty(key, form.get(key));
                }
                JsonObject brand = find("brands", "brandid", form.get("brandid"));
                created.addProperty("brand", brand == null ? "" : brand.get("name").getAsString());
                created.addProperty("password", String.valueOf(1000 + shopCounter));
                created.addProperty("created", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                JsonArray members = new JsonArray();
                members.add(newMember(form.get("account"), 2));
                created.add("members", members);
                state.getAsJsonArray("shops").add(created);
                JsonArray shops = new JsonArray();
                shops.add(shopInfo(created, 2));
                answer.add("shops", shops);
                return answer;
            }
            case "box/bind": {
                JsonObject box = find("boxes", "mac", form.get("mac"));
                if (shop == null) return error(2, "店铺不存在");
                if (box == null) return error(3, "盒子不存在");
                box.addProperty("shopid", form.get("shopid"));
                box.addProperty("position", form.get("position"));
                JsonArray boxes = new JsonArray();
                boxes.add(box);
                answer.add("boxes", boxes);
                return answer;
            }
        }
        if (shop == null) return error(2, "店铺不存在");
        switch (path) {
            case "shop/members": {
                JsonArray users = new JsonArray();
                for (JsonElement each : shop.getAsJsonArray("members")) {
                    JsonObject member = each.getAsJsonObject();
                    JsonObject user = new JsonObject();
                    user.add("name", member.get("name"));
                    user.add("phone", member.get("phone"));
                    user.add("role", member.get("role"));
                    users.add(user);
                }
                answer.add("users", users);
                return answer;
            }
            case "shop/unbind": {
                JsonObject member = member(shop, form.get("account"));
                if (member == null) return error(4, "不是该店铺成员");
                shop.getAsJsonArray("members").remove(member);
                return answer;
            }
            case "shop/password":
                answer.add("password", shop.get("password"));
                return answer;
            case "shop/join":
                if (account == null) return error(1, "帐号不存在");
                if (!shop.get("password").getAsString().equals(form.get("password"))) return error(5, "店铺口令错误");
                if (member(shop, form.get("account")) == null) {
                    shop.getAsJsonArray("members").add(newMember(form.get("account"), 0));
                }
                return answer;
            case "box/list": {
                JsonArray boxes = new JsonArray();
                for (JsonElement each : state.getAsJsonArray("boxes")) {
                    JsonElement owner = each.getAsJsonObject().get("shopid");
                    String id = owner == null || owner.isJsonNull() ? "" : owner.getAsString();
                    if (id.isEmpty() || id.equals(form.get("shopid"))) boxes.add(each);
                }
                answer.add("boxes", boxes);
                return answer;
            }
            case "data/weather": {
                for (JsonElement each : state.getAsJsonArray("weather")) {
                    JsonObject weather = each.getAsJsonObject();
                    if (dateOf(weather).equals(form.get("date"))) {
                        answer.add("temperature", weather.get("temperature"));
                        answer.add("report", weather.get("report"));
                        return answer;
                    }
                }
                return error(6, "没有该日天气");
            }
            case "data/figure":
                return figure(form.get("shopid"), period(form.get("date"), form.get("type")));
            case "data/flows":
                return flows(form.get("shopid"), period(form.get("date"), form.get("type")), "1".equals(form.get("type")));
            case "data/big": {
                long end = parse(form.get("date"));
                int count = 0;
                for (JsonObject visit : visits(form.get("shopid"), end - 7 * DAY, end)) count += visit.get("count").getAsInt();
                answer.addProperty("count", count);
                JsonElement tags = shop.get("big");
                answer.addProperty("figure", tags == null ? "{}" : tags.toString());
                return answer;
            }
            default:
                return error(404, "未知请求：" + path);
        }
    }

    private JsonObject find(String list, String key, String value) {
        if (value == null || !state.has(list)) return null;
        for (JsonElement each : state.getAsJsonArray(list)) {
            JsonElement field = each.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) return each.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject member(JsonObject shop, String account) {
        for (JsonElement each : shop.getAsJsonArray("members")) {
            if (each.getAsJsonObject().get("account").getAsString().equals(account)) return each.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newMember(String account, int role) {
        JsonObject member = new JsonObject();
        member.addProperty("account", account);
        member.addProperty("name", find("accounts", "account", account).get("name").getAsString());
        member.addProperty("phone", account);
        member.addProperty("role", role);
        return member;
    }

    /** A shop as the app's ShopInfo: no service period, the user's role, the box count. */
    private JsonObject shopInfo(JsonObject shop, int role) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"shopid", "shop", "brand", "brandid", "channelid", "province", "city", "area", "address", "level"}) {
            if (shop.has(key)) info.add(key, shop.get(key));
        }
        info.addProperty("admin", role);
        info.addProperty("create", parse(dateOf(shop)));
        int boxes = 0;
        for (JsonElement each : state.getAsJsonArray("boxes")) {
            JsonElement owner = each.getAsJsonObject().get("shopid");
            if (owner != null && !owner.isJsonNull() && owner.getAsString().equals(shop.get("shopid").getAsString())) boxes++;
        }
        info.addProperty("boxnum", boxes);
        return info;
    }

    /** [start, end) of the asked period: type 1 the day, 2 the week from date, 3 the month of date. */
    private static long[] period(String date, String type) {
        long start = parse(date);
        if ("2".equals(type)) return new long[]{start, start + 7 * DAY};
        if ("3".equals(type)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(start);
            calendar.add(Calendar.MONTH, 1);
            return new long[]{start, calendar.getTimeInMillis()};
        }
        return new long[]{start, start + DAY};
    }

    private JsonObject figure(String shopId, long[] period) {
        int total = 0;
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        for (JsonObject visit : visits(shopId, period[0], period[1])) {
            int count = visit.get("count").getAsInt();
            total += count;
            if (!visit.has("attrs")) continue;
            for (Map.Entry<String, JsonElement> attr : visit.getAsJsonObject("attrs").entrySet()) {
                counts.computeIfAbsent(attr.getKey(), k -> new LinkedHashMap<>()).merge(attr.getValue().getAsString(), count, Integer::sum);
            }
        }
        JsonArray figures = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> attr : counts.entrySet()) {
            JsonArray details = new JsonArray();
            for (Map.Entry<String, Integer> value : attr.getValue().entrySet()) {
                JsonObject detail = new JsonObject();
                detail.addProperty("name", value.getKey());
                detail.addProperty("percent", Math.round(value.getValue() * 1000.0 / total) / 10.0);
                details.add(detail);
            }
            JsonObject figure = new JsonObject();
            figure.addProperty("name", attr.getKey());
            figure.add("details", details);
            figures.add(figure);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("flowCount", total);
        answer.add("figures", figures);
        return answer;
    }

    private JsonObject flows(String shopId, long[] period, boolean byHour) {
        Map<Long, Integer> sums = new LinkedHashMap<>();
        for (JsonObject visit : visits(shopId, period[0], period[1])) {
            long time = parse(dateOf(visit)) + (byHour ? visit.get("hour").getAsInt() * 3600000L : 0);
            sums.merge(time, visit.get("count").getAsInt(), Integer::sum);
        }
        JsonArray flows = new JsonArray();
        for (Map.Entry<Long, Integer> sum : sums.entrySet()) {
            JsonObject flow = new JsonObject();
            flow.addProperty("time", sum.getKey());
            flow.addProperty("flowCount", sum.getValue());
            flows.add(flow);
        }
        JsonObject answer = new JsonObject();
        answer.add("flows", flows);
        return answer;
    }

    private java.util.List<JsonObject> visits(String shopId, long start, long end) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("visits")) {
            JsonObject visit = each.getAsJsonObject();
            long day = parse(dateOf(visit));
            if (visit.get("shopid").getAsString().equals(shopId) && day >= start && day < end) found.add(visit);
        }
        return found;
    }

    /** An entry's date: "date" (yyyy-MM-dd), or "daysAgo" days before today. */
    private static String dateOf(JsonObject entry) {
        if (entry.has("date")) return entry.get("date").getAsString();
        if (entry.has("created")) return entry.get("created").getAsString();
        long daysAgo = entry.has("daysAgo") ? entry.get("daysAgo").getAsLong() : 0;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, (int) -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private static long parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
