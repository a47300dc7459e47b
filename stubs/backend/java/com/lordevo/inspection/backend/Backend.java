/*
 * Stands in for the app's REST backend (InspectionApi: sso/, user/, basis/, patrol/, epsm/, ubs/,
 * fb/), for the root host's account -> child-URL lookup (UrlApi) and for the object storage that
 * MediaUploader uploads to. A server on 127.0.0.1 (okhttp's MockWebServer does the serving) that
 * answers from the JSON data in stubs/backend/data: users.json (accounts), routes.json (what each
 * path reads or changes) and tables/*.json (the rows). It checks accounts, passwords, SMS codes and
 * tokens, and records every request the app makes. The data set is written as of DATA_DAY: when
 * a table is read, every date in it moves by the days from that day to today (a "yyyy-MM" month
 * by the months), so the data's today is the day the stand-in runs.
 */
package com.lordevo.inspection.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {
    /** The port R.string.rootUrl names; the README's start command starts the stand-in on it. */
    public static final int DEFAULT_PORT = 18080;
    /** The day the data set is written as of: it is served as today. */
    static final LocalDate DATA_DAY = LocalDate.of(2024, 5, 12);
    private static final Pattern DAY = Pattern.compile("\\b(\\d{4}-\\d{2}-\\d{2})\\b");
    private static final Pattern MONTH = Pattern.compile("^\\d{4}-\\d{2}$");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final String OK = "0000000";
    static final String WRONG_PASSWORD = "0000002";
    static final String WRONG_OLD_PASSWORD = "0000003";
    static final String NO_ACCOUNT = "0000011";
    static final String WRONG_CODE = "0000005";
    static final String BAD_TOKEN = "0000401";
    static final String NOT_FOUND = "0000404";

    /** One request as the app sent it. */
    public static class Recorded {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final String body;

        Recorded(String method, String path, Map<String, String> params, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        /** The JSON body of a POST, or null. */
        public JsonObject json() {
            JsonElement e = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (body == null || body.isEmpty() ? "" : " " + body);
        }
    }

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Path dataDir;
    private final JsonArray users;
    private final JsonArray routes;
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> storage = new ConcurrentHashMap<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    /** Reads the data set shipped on the test class path (stubs/backend/data, copied to backend/). */
    public Backend() {
        this(null);
    }

    /** Reads the data set from a folder of the same layout; null reads the shipped one. */
    public Backend(Path dataDir) {
        this.dataDir = dataDir;
        users = read("users.json").getAsJsonArray();
        routes = read("routes.json").getAsJsonArray();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on the given port of 127.0.0.1; 0 takes a free one. */
    public Backend start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The base URL the app is pointed at (R.string.rootUrl, AppContext.setRootUrl/setChildUrl). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The object storage's base URL (R.string.storageUrl). */
    public String storageUrl() {
        return url() + "oss/";
    }

    /** Every request so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests made to one path (without the leading slash), oldest first. */
    public List<Recorded> requests(String path) {
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : requests()) {
            if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    /** The SMS code last sent to a phone: the stand-in sends no SMS, so a test or a person reads it here. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Logs an account in without the app, as sso/sso/login would, and returns its token. */
    public String issueToken(String account) {
        JsonObject user = findUser(account);
        return user == null ? null : newToken(user);
    }

    /** Makes every token issued so far invalid, as when they expire on the server. */
    public void expireTokens() {
        tokens.clear();
    }

    /** The rows of a table as they are now (posted rows and read flags included). */
    public JsonArray table(String name) {
        synchronized (tables) {
            return rows(name).deepCopy();
        }
    }

    /**
     * A text of the data set as the stand-in serves it: each date moved by the days from DATA_DAY
     * to today, a whole "yyyy-MM" month by the months.
     */
    public static String dated(String text) {
        LocalDate today = LocalDate.now();
        if (MONTH.matcher(text).matches()) {
            return YearMonth.parse(text).plusMonths(ChronoUnit.MONTHS.between(YearMonth.from(DATA_DAY), YearMonth.from(today))).toString();
        }
        long days = ChronoUnit.DAYS.between(DATA_DAY, today);
        Matcher m = DAY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, LocalDate.parse(m.group(1)).plusDays(days).toString());
        m.appendTail(out);
        return out.toString();
    }

    /** A stored object of the storage, by its key under oss/ (e.g. "company/declare/a.jpg"). */
    public byte[] stored(String key) {
        return storage.get(key);
    }

    // ---- answering ----

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        // through a proxy the request line names the whole URL, with the host it was sent to
        String target = request.getRequestLine().split(" ")[1];
        if (!target.startsWith("/")) url = HttpUrl.get(target);
        String path = trim(url.encodedPath());
        path = decode(path);
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (String name : request.getHeaders().names()) {
            headers.put(name, request.getHeader(name));
        }
        byte[] bytes = request.getBody().readByteArray();
        String contentType = request.getHeader("Content-Type");
        boolean isStorage = path.startsWith("oss/");
        String body = isStorage ? "" : new String(bytes, StandardCharsets.UTF_8);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseForm(body));
        }
        requests.add(new Recorded(request.getMethod(), path, params, headers, body));

        try {
            if (isStorage) return storage(request.getMethod(), path.substring(4), bytes);
            switch (path) {
                case "api/v1/user/url":
                    return childUrl(params);
                case "sso/sso/login":
                    return login(params);
                case "sso/sso/sendSms":
                    return sendSms(params);
                case "sso/sso/login/code":
                    return loginWithCode(params);
                case "sso/sso/modifyPasswordByCode":
                    return modifyPasswordByCode(params);
                default:
                    break;
            }
            // Every other path needs the token that login issued.
            JsonObject user = tokens.get(String.valueOf(headers.get("token")));
            if (user == null) {
                return fail(BAD_TOKEN, "令牌验证失败，请重新登录");
            }
            if (path.equals("sso/sso/modifyPassword")) return modifyPassword(user, params);
            if (path.equals("basis/api/v1/system/app/serverList")) return serverList(params);
            if (path.equals("user/api/v1/declare/ahead/check/beginTime")) return checkBeginTime(params);
            if (path.equals("patrol/api/v2/patrol/process/image/similarity")) return similarity(params);
            if (path.equals("patrol/api/v3/patrol/scheduling/userExecutorPlan")) return executorPlans(params);
            return route(request.getMethod(), path, params, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500);
        }
    }

    private MockResponse childUrl(Map<String, String> params) {
        if (findUser(params.get("value")) == null) return fail(NO_ACCOUNT, "账号不存在");
        JsonObject data = new JsonObject();
        data.addProperty("address", url());
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok(body);
    }

    private MockResponse login(Map<String, String> params) {
        JsonObject user = findUser(params.get("username"));
        if (user == null) return fail(NO_ACCOUNT, "账号不存在");
        if (!user.get("password").getAsString().equals(params.get("password"))) {
            return fail(WRONG_PASSWORD, "账号或密码错误");
        }
        return ok(tokenBody(user));
    }

    private MockResponse sendSms(Map<String, String> params) {
        String phone = params.get("phone");
        if (findUser(phone) == null) return fail(NO_ACCOUNT, "手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("backend stand-in: SMS code for " + phone + ": " + code);
        return ok(bool(true));
    }

    private boolean takeCode(String phone, String code) {
        return phone != null && code != null && smsCodes.remove(phone, code);
    }

    private MockResponse loginWithCode(Map<String, String> params) {
        JsonObject user = findUser(params.get("phone"));
        if (user == null) return fail(NO_ACCOUNT, "手机号未注册");
        if (!takeCode(params.get("phone"), params.get("code"))) return fail(WRONG_CODE, "验证码错误");
        return ok(tokenBody(user));
    }

    private MockResponse modifyPasswordByCode(Map<String, String> params) {
        JsonObject user = findUser(params.get("phone"));
        if (user == null) return fail(NO_ACCOUNT, "手机号未注册");
        if (!takeCode(params.get("phone"), params.get("code"))) return fail(WRONG_CODE, "验证码错误");
        user.addProperty("password", params.get("password"));
        return ok(JsonNull.INSTANCE);
    }

    private MockResponse modifyPassword(JsonObject user, Map<String, String> params) {
        if (!user.get("password").getAsString().equals(params.get("oldPwd"))) {
            return fail(WRONG_OLD_PASSWORD, "原密码错误");
        }
        user.addProperty("password", params.get("newPwd"));
        return ok(JsonNull.INSTANCE);
    }

    /** The systems an account may use (users.json "systems"), as SystemResourceList. */
    private MockResponse serverList(Map<String, String> params) {
        JsonArray data = new JsonArray();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (!u.getAsJsonObject("info").get("id").getAsString().equals(params.get("userId"))) continue;
            for (JsonElement s : u.getAsJsonArray("systems")) data.add(s);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok(body);
    }

    /**
     * An advance declaration may begin neither before now (the current minute and the one before
     * it, where the picker opens, still count as now) nor inside a declaration of the same line
     * already made (from its begin to its end time, or at its begin time when it has no end).
     */
    private MockResponse checkBeginTime(Map<String, String> params) {
        String begin = params.get("beginTime");
        if (begin == null || begin.length() < 16) return ok(bool(false));
        String now = LocalDateTime.now().minusMinutes(1).format(TIME);
        if (begin.substring(0, 16).compareTo(now.substring(0, 16)) < 0) return ok(bool(false));
        synchronized (tables) {
            for (JsonElement e : rows("advanceReports")) {
                JsonObject row = e.getAsJsonObject();
                String from = text(row.get("beginTime"));
                String to = row.has("endTime") ? text(row.get("endTime")) : from;
                if (from != null && String.valueOf(params.get("lineId")).equals(text(row.get("lineId")))
                        && String.valueOf(params.get("companyId")).equals(text(row.get("companyId")))
                        && begin.compareTo(from) >= 0 && begin.compareTo(to) <= 0) {
                    return ok(bool(false));
                }
            }
        }
        return ok(bool(true));
    }

    /**
     * The similarity of the point's reference picture (url) and the shot (shootUrl), both in the
     * storage: 1 less the mean difference of their colours over an 8 x 8 grid, "0.00" to "1.00";
     * pictures that cannot be read are alike only when their bytes are the same.
     */
    private MockResponse similarity(Map<String, String> params) {
        byte[] a = storedAt(params.get("url"));
        byte[] b = storedAt(params.get("shootUrl"));
        if (a == null || b == null) return fail(NOT_FOUND, "图片不存在");
        double alike = Arrays.equals(a, b) ? 1 : 0;
        try {
            BufferedImage x = ImageIO.read(new ByteArrayInputStream(a));
            BufferedImage y = ImageIO.read(new ByteArrayInputStream(b));
            if (x != null && y != null) {
                double diff = 0;
                for (int i = 0; i < 64; i++) {
                    int p = x.getRGB(x.getWidth() * (i % 8) / 8, x.getHeight() * (i / 8) / 8);
                    int q = y.getRGB(y.getWidth() * (i % 8) / 8, y.getHeight() * (i / 8) / 8);
                    for (int shift = 0; shift < 24; shift += 8) diff += Math.abs((p >> shift & 255) - (q >> shift & 255));
                }
                alike = 1 - diff / (64 * 3 * 255);
            }
        } catch (IOException e) {
            // unreadable pictures keep the comparison of their bytes
        }
        JsonObject data = new JsonObject();
        data.addProperty("similarity", String.format(Locale.ROOT, "%.2f", alike));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok(body);
    }

    /** The bytes behind a URL of the storage (uploaded, or a picture of the data set), or null. */
    private byte[] storedAt(String url) {
        if (url == null || !url.startsWith(storageUrl())) return null;
        String key = url.substring(storageUrl().length());
        byte[] bytes = storage.get(key);
        return bytes != null ? bytes : readBytes("oss/" + key);
    }

    /**
     * The user's plans (table plans, by loginUserId): today's, named like searchKey, as
     * currentPlanList; those of later days as afterPlanDetails, one a plan with its shifts.
     */
    private MockResponse executorPlans(Map<String, String> params) {
        String today = LocalDate.now().toString();
        String key = params.get("searchKey");
        JsonArray current = new JsonArray();
        Map<String, JsonArray> later = new LinkedHashMap<>();
        synchronized (tables) {
            for (JsonElement e : rows("plans")) {
                JsonObject plan = e.getAsJsonObject();
                String day = text(plan.get("configDate"));
                String name = text(plan.get("planName"));
                if (day == null || !String.valueOf(params.get("loginUserId")).equals(text(plan.get("loginUserId")))) continue;
                if (day.equals(today) && (key == null || key.isEmpty() || name.contains(key))) {
                    current.add(plan.deepCopy());
                } else if (day.compareTo(today) > 0) {
                    later.computeIfAbsent(name, n -> new JsonArray()).add(text(plan.get("startTime")) + "-" + text(plan.get("endTime")));
                }
            }
        }
        JsonArray after = new JsonArray();
        for (Map.Entry<String, JsonArray> plan : later.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("planName", plan.getKey());
            row.add("shifts", plan.getValue());
            after.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("currentPlanList", current);
        data.add("afterPlanDetails", after);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok(body);
    }

    private MockResponse storage(String method, String key, byte[] bytes) {
        if (method.equals("PUT") || method.equals("POST")) {
            storage.put(key, bytes);
            return new MockResponse().setResponseCode(200);
        }
        byte[] stored = storage.get(key);
        if (stored == null) stored = readBytes("oss/" + key);
        if (stored == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setBody(new Buffer().write(stored));
    }

    // ---- routes from routes.json ----

    /**
     * A route names a path (a {name} segment binds a parameter), an optional method, optional
     * "when" (parameter -> the value it must have for the route to answer), the table it reads,
     * "where" (parameter -> column, or a list of columns any of which may hold it; "=v" compares
     * with the constant v; a parameter that is absent or empty does not filter), "like"
     * (parameter -> column it must contain), "dates" (parameter -> column whose day, or month for a
     * "yyyy-MM" parameter, is the parameter's), "between" (column -> [from, to] parameters: its date
     * lies in that range, either end open when absent), "nonzero" (parameter -> {value: column}: for
     * that value of the parameter the column must be above 0), "exists" (a join: at least one row
     * of another table matches, see count), "count" (column -> join: the number of rows of the join's
     * "table" whose "match" {column: its column} equal the row's and that meet the join's own
     * where/dates/between; with "atLeast" fewer drop the row), "order" ({"by": column} sorts the
     * rows high to low, numbers as numbers; with "param" and "asc", low to high when that parameter
     * has the value "asc"), "page" ([pageNum, pageSize] parameter names), "values" ({"column",
     * "chars"}: the reply's rows become the distinct first chars of that column), "set" (columns
     * the matched rows get), "insert" (the JSON body becomes a new row, with the given defaults,
     * "$now" the time of the post; a body whose id a row has updates that row), "effects" (see
     * effect) and "body", the reply: "$rows", "$row", "$total" and "$posted" in it are replaced by
     * the matched rows, the first of them, their count and the posted body; "$total" inside a
     * text by the count.
     */
    private MockResponse route(String method, String path, Map<String, String> params, String body) {
        JsonObject route = null;
        Map<String, String> routeVars = null;
        for (JsonElement e : routes) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("method") && !r.get("method").getAsString().equals(method)) continue;
            if (r.has("when") && !r.getAsJsonObject("when").entrySet().stream()
                    .allMatch(w -> w.getValue().getAsString().equals(params.get(w.getKey())))) continue;
            Map<String, String> vars = match(trim(r.get("path").getAsString()), path);
            // A literal path wins over one with {variables}.
            if (vars != null && (route == null || (vars.isEmpty() && !routeVars.isEmpty()))) {
                route = r;
                routeVars = vars;
            }
        }
        if (route == null) {
            System.err.println("backend stand-in: no route for " + method + " " + path);
            return new MockResponse().setResponseCode(404);
        }
        params.putAll(routeVars);
        synchronized (tables) {
            JsonElement posted = body.isEmpty() || !(body.startsWith("{") || body.startsWith("["))
                    ? gson.toJsonTree(params) : JsonParser.parseString(body);
            if (posted.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : posted.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            }
            JsonArray table = route.has("table") ? rows(route.get("table").getAsString()) : new JsonArray();
            if (route.has("insert") && posted.isJsonObject()) insert(table, posted.getAsJsonObject(), route.get("insert"));
            if (route.has("effects")) {
                for (JsonElement e : route.getAsJsonArray("effects")) {
                    effect(e.getAsJsonObject(), params);
                }
            }
            List<JsonObject> matched = new ArrayList<>();
            for (JsonElement e : table) {
                if (matches(route, e.getAsJsonObject(), params)) matched.add(e.getAsJsonObject());
            }
            if (route.has("set")) {
                for (JsonObject row : matched) {
                    for (Map.Entry<String, JsonElement> s : route.getAsJsonObject("set").entrySet()) {
                        row.add(s.getKey(), s.getValue());
                    }
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : matched) {
                JsonObject copy = row.deepCopy();
                if (counted(route, copy, params)) out.add(copy);
            }
            if (route.has("order")) {
                JsonObject order = route.getAsJsonObject("order");
                String by = order.get("by").getAsString();
                boolean asc = order.has("param") && order.get("asc").getAsString().equals(params.get(order.get("param").getAsString()));
                Comparator<JsonObject> byValue = (a, b) -> compare(text(a.get(by)), text(b.get(by)));
                out.sort(asc ? byValue : byValue.reversed());
            }
            int total = out.size();
            if (route.has("page")) {
                JsonArray page = route.getAsJsonArray("page");
                int num = intParam(params, page.get(0).getAsString(), 1);
                int size = intParam(params, page.get(1).getAsString(), 20);
                int from = Math.min(total, Math.max(0, (num - 1) * size));
                out = out.subList(from, Math.min(total, from + size));
            }
            JsonArray rows = new JsonArray();
            if (route.has("values")) {
                JsonObject values = route.getAsJsonObject("values");
                for (JsonObject row : out) {
                    String v = text(row.get(values.get("column").getAsString()));
                    if (v == null) continue;
                    JsonPrimitive cut = new JsonPrimitive(v.substring(0, Math.min(v.length(), values.get("chars").getAsInt())));
                    if (!rows.contains(cut)) rows.add(cut);
                }
            } else {
                for (JsonObject row : out) rows.add(row);
            }
            JsonElement reply = route.has("body") ? route.get("body") : new JsonPrimitive("$rows");
            return ok(fill(reply, rows, total, posted));
        }
    }

    /**
     * The posted row joins the table with the route's defaults ("$now": the time now) and an id
     * of its own; when a row of the table has the posted id, the post updates that row instead.
     */
    private static void insert(JsonArray table, JsonObject posted, JsonElement defaults) {
        JsonObject row = posted.deepCopy();
        if (defaults.isJsonObject()) {
            for (Map.Entry<String, JsonElement> d : defaults.getAsJsonObject().entrySet()) {
                JsonElement value = "$now".equals(text(d.getValue())) ? new JsonPrimitive(LocalDateTime.now().format(TIME)) : d.getValue();
                if (!row.has(d.getKey())) row.add(d.getKey(), value);
            }
        }
        if (row.has("id") && !row.get("id").isJsonNull()) {
            for (JsonElement e : table) {
                if (row.get("id").equals(e.getAsJsonObject().get("id"))) {
                    for (Map.Entry<String, JsonElement> f : posted.entrySet()) e.getAsJsonObject().add(f.getKey(), f.getValue());
                    return;
                }
            }
        } else {
            row.addProperty("id", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        }
        table.add(row);
    }

    /** Numbers compare as numbers, other texts as texts; a missing value comes first. */
    private static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Adds the route's counted columns to the row; false when a count is below its "atLeast". */
    private boolean counted(JsonObject route, JsonObject row, Map<String, String> params) {
        if (!route.has("count")) return true;
        for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("count").entrySet()) {
            JsonObject join = c.getValue().getAsJsonObject();
            int n = joined(join, row, params);
            if (join.has("atLeast") && n < join.get("atLeast").getAsInt()) return false;
            row.addProperty(c.getKey(), n);
        }
        return true;
    }

    /** The rows of the join's table that match the row and meet the join's own rules. */
    private int joined(JsonObject join, JsonObject row, Map<String, String> params) {
        int n = 0;
        for (JsonElement e : rows(join.get("table").getAsString())) {
            JsonObject other = e.getAsJsonObject();
            boolean hit = true;
            for (Map.Entry<String, JsonElement> m : join.getAsJsonObject("match").entrySet()) {
                String want = text(row.get(m.getKey()));
                if (want == null || !want.equals(text(other.get(m.getValue().getAsString())))) hit = false;
            }
            if (hit && matches(join, other, params)) n++;
        }
        return n;
    }

    /**
     * An effect of a posted item on another table: rows whose column equals the posted field
     * ("match": field -> column) get the "set" values.
     */
    private void effect(JsonObject effect, Map<String, String> params) {
        for (JsonElement e : rows(effect.get("table").getAsString())) {
            JsonObject row = e.getAsJsonObject();
            boolean hit = true;
            for (Map.Entry<String, JsonElement> m : effect.getAsJsonObject("match").entrySet()) {
                String want = params.get(m.getKey());
                if (want == null || !want.equals(text(row.get(m.getValue().getAsString())))) hit = false;
            }
            if (!hit) continue;
            for (Map.Entry<String, JsonElement> s : effect.getAsJsonObject("set").entrySet()) {
                row.add(s.getKey(), s.getValue());
            }
        }
    }

    /** The variables of a route path matched against a request path, or null when it does not match. */
    private static Map<String, String> match(String pattern, String path) {
        String[] p = pattern.split("/");
        String[] a = path.split("/");
        if (p.length != a.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{") && p[i].endsWith("}")) {
                vars.put(p[i].substring(1, p[i].length() - 1), a[i]);
            } else if (!p[i].equals(a[i])) {
                return null;
            }
        }
        return vars;
    }

    private boolean matches(JsonObject route, JsonObject row, Map<String, String> params) {
        if (route.has("where")) {
            for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("where").entrySet()) {
                String want;
                if (w.getKey().startsWith("=")) {
                    want = w.getKey().substring(1);
                } else {
                    want = params.get(w.getKey());
                    if (want == null || want.isEmpty()) continue;
                }
                if (!inColumn(row, w.getValue(), want)) return false;
            }
        }
        if (route.has("like")) {
            for (Map.Entry<String, JsonElement> l : route.getAsJsonObject("like").entrySet()) {
                String want = params.get(l.getKey());
                if (want == null || want.isEmpty()) continue;
                String have = text(row.get(l.getValue().getAsString()));
                if (have == null || !have.contains(want)) return false;
            }
        }
        if (route.has("dates")) {
            for (Map.Entry<String, JsonElement> d : route.getAsJsonObject("dates").entrySet()) {
                String want = params.get(d.getKey());
                if (want == null || want.isEmpty()) continue;
                String have = text(row.get(d.getValue().getAsString()));
                if (have == null || !have.startsWith(want.substring(0, Math.min(want.length(), 10)))) return false;
            }
        }
        if (route.has("between")) {
            for (Map.Entry<String, JsonElement> b : route.getAsJsonObject("between").entrySet()) {
                String have = text(row.get(b.getKey()));
                String from = params.get(b.getValue().getAsJsonArray().get(0).getAsString());
                String to = params.get(b.getValue().getAsJsonArray().get(1).getAsString());
                if (from != null && !from.isEmpty() && (have == null || cut(have, from).compareTo(from) < 0)) return false;
                if (to != null && !to.isEmpty() && (have == null || cut(have, to).compareTo(to) > 0)) return false;
            }
        }
        if (route.has("nonzero")) {
            for (Map.Entry<String, JsonElement> z : route.getAsJsonObject("nonzero").entrySet()) {
                JsonElement column = z.getValue().getAsJsonObject().get(String.valueOf(params.get(z.getKey())));
                if (column != null && compare(text(row.get(column.getAsString())), "0") <= 0) return false;
            }
        }
        return !route.has("exists") || joined(route.getAsJsonObject("exists"), row, params) > 0;
    }

    /** The value cut to the length of the bound it is compared with ("2024-05-12 08:00" to a day). */
    private static String cut(String value, String bound) {
        return value.substring(0, Math.min(value.length(), bound.length()));
    }

    /** Whether the row holds the value in the column, or in any of a list of columns. */
    private static boolean inColumn(JsonObject row, JsonElement columns, String want) {
        if (!columns.isJsonArray()) return want.equals(text(row.get(columns.getAsString())));
        for (JsonElement column : columns.getAsJsonArray()) {
            if (want.equals(text(row.get(column.getAsString())))) return true;
        }
        return false;
    }

    private static JsonElement fill(JsonElement template, JsonArray rows, int total, JsonElement posted) {
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            switch (template.getAsString()) {
                case "$rows":
                    return rows;
                case "$row":
                    return rows.size() == 0 ? JsonNull.INSTANCE : rows.get(0);
                case "$total":
                    return new JsonPrimitive(total);
                case "$posted":
                    return posted;
                default:
                    return new JsonPrimitive(template.getAsString().replace("$total", String.valueOf(total)));
            }
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) out.add(fill(e, rows, total, posted));
            return out;
        }
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), fill(e.getValue(), rows, total, posted));
            }
            return out;
        }
        return template;
    }

    // ---- envelope: status 0 with head, as ApiObserver reads it ----

    private MockResponse ok(JsonElement body) {
        return envelope(OK, "成功", body);
    }

    private MockResponse fail(String code, String content) {
        return envelope(code, content, JsonNull.INSTANCE);
    }

    private MockResponse envelope(String code, String content, JsonElement body) {
        body = located(body);
        JsonObject head = new JsonObject();
        head.addProperty("respCode", code);
        head.addProperty("respContent", content);
        JsonObject out = new JsonObject();
        out.addProperty("status", 0);
        out.add("head", head);
        out.add("body", body);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(out));
    }

    /** Data strings name the stand-in's own address as "$base/": it is known only once it runs. */
    private JsonElement located(JsonElement e) {
        return mapTexts(e, t -> t.startsWith("$base/") ? url() + t.substring(6) : t);
    }

    /** A copy of the JSON with each text replaced as the function says. */
    private static JsonElement mapTexts(JsonElement e, UnaryOperator<String> change) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(change.apply(e.getAsString()));
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(mapTexts(x, change));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), mapTexts(x.getValue(), change));
            return out;
        }
        return e;
    }

    private static JsonObject bool(boolean value) {
        JsonObject body = new JsonObject();
        body.addProperty("data", value);
        body.addProperty("result", value);
        return body;
    }

    // ---- accounts ----

    /** A user by account name or phone. */
    private JsonObject findUser(String account) {
        if (account == null) return null;
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (account.equals(text(u.get("phone"))) || account.equals(text(u.getAsJsonObject("info").get("username")))) {
                return u;
            }
        }
        return null;
    }

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private JsonObject tokenBody(JsonObject user) {
        JsonObject info = user.getAsJsonObject("info").deepCopy();
        info.addProperty("token", newToken(user));
        JsonObject body = new JsonObject();
        body.add("info", info);
        return body;
    }

    // ---- helpers ----

    private JsonArray rows(String name) {
        return tables.computeIfAbsent(name, n -> mapTexts(read("tables/" + n + ".json"), Backend::dated).getAsJsonArray());
    }

    private JsonElement read(String name) {
        try {
            if (dataDir != null) {
                try (Reader r = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r);
                }
            }
            InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/" + name);
            if (in == null) throw new IOException("no backend/" + name + " on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file of the data set (the demo pictures under oss/), or null. */
    private byte[] readBytes(String name) {
        try {
            if (dataDir != null) {
                Path file = dataDir.resolve(name);
                return Files.exists(file) ? Files.readAllBytes(file) : null;
            }
            try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/" + name)) {
                return in == null ? null : in.readAllBytes();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String trim(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return form;
    }

    /** Runs the stand-in by itself: [port [data folder]]; the port defaults to 18080. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Backend backend = new Backend(args.length > 1 ? Paths.get(args[1]) : null).start(port);
        System.out.println("backend stand-in at " + backend.url());
        Thread.currentThread().join();
    }
}
