/*
 * Stands in for the app's API server (SERVER_URL in data/remote/ApiEndPoint.kt), which can't be had
 * here. It serves every endpoint of data/remote/ApiService.kt at its path and method, on loopback,
 * and answers the ResponseResult envelope {code, msg, data[, expire, authCode]} in the field names
 * of the app's data/model classes. Content (banners and their pages, products, chart sections, charts with their
 * pictures and hot spots, background entries) comes from stub-data.json beside it, where "{base}"
 * stands for this server's address; accounts, auth codes, uploads and feedback live in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Handlers registered in routes() each take a parsed Request and return a JsonObject envelope.
 * dispatch finds the handler by path, turns a thrown Fail into an envelope carrying its code and
 * any other RuntimeException into code 400, and answers every routed call with HTTP 200. Content
 * is read from data and charts; accounts, codes, uploads and feedback are plain collections that
 * only the handlers change.
 */
public class ApiStubServer {
    /**
     * Pages are numbered from 1, so page 2 holds items 10 to 19 of a list.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Besides setting the expiry time, this value is sent back to the app as the answer's "expire"
     * field.
     */
    private static final long CODE_EXPIRE_SECONDS = 300;
    /** Auth-code types: register, code login, forgotten password, bind. */
    private static final int CODE_REGISTER = 1, CODE_LOGIN = 2, CODE_PASSWORD = 3, CODE_BIND = 4;

    private final HttpServer server;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * Keys are paths without the leading slash. Each path has one method, so registering the same
     * path again replaces the earlier route.
     */
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * The parsed stub-data.json, with "{base}" already replaced. Handlers read its arrays banners,
     * products, sections, charts and background, and its object pages.
     */
    private final JsonObject data;
    /**
     * Charts by id, in the data file's order, which is also the order search results come in. When
     * an id appears twice, the later chart wins.
     */
    private final Map<Long, JsonObject> charts = new LinkedHashMap<>();
    /**
     * Insertion order matters: password login keeps the last account that matches.
     */
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    /**
     * Keyed "type:phone". Sending a new code for the same type and phone replaces the old one.
     */
    private final Map<String, Code> codes = new HashMap<>();
    /**
     * Upload names are derived from this map's size, so entries are only ever added.
     */
    private final Map<String, Part> uploads = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    /**
     * Starts at 1 and only counts up, so ids are never reused.
     */
    private long nextAccountId = 1;

    public static void main(String[] args) {
        // args[0] must be given; 0 lets the system pick a free port, and the printed address shows
        // the port actually bound.
        System.out.println("API stub server listening at " + start(Integer.parseInt(args[0])).url());
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ApiStubServer start(int port) {
        try {
            return new ApiStubServer(port);
        } catch (IOException e) {
            // Bind failures and a missing stub-data.json both end up here as an unchecked
            // exception.
            throw new UncheckedIOException(e);
        }
    }

    private ApiStubServer(int port) throws IOException {
        // Binds to loopback only. A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // The replace needs url(), which needs the bound port, so the server is created first. The
        // replace works on the raw text, so "{base}" inside any string value becomes this server's
        // address.
        data = GSON.fromJson(new String(resource("stub-data.json"), UTF_8).replace("{base}", url()), JsonObject.class);
        for (JsonElement c : data.getAsJsonArray("charts")) charts.put(c.getAsJsonObject().get("id").getAsLong(), c.getAsJsonObject());
        // Routes are filled in before start(), so no request ever sees an empty table.
        routes();
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** The base address the app's Retrofit uses, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        // The port is read from the bound address, so a server started on port 0 reports its real
        // port.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 closes the server without waiting for exchanges still running.
        server.stop(0);
    }

    private void routes() {
        get("genshu/getLaunched", r -> ok(list(data.getAsJsonArray("banners"))));
        get("genshu/GetProductList", r -> ok(list(data.getAsJsonArray("products"))));
        get("genshu/GetchartList", this::sections);
        get("genshu/GetchartDetail", this::chartDetail);
        get("genshu/GethotSpotDetail", this::hotSpotDetail);
        get("genshu/getChartShenShiList", r -> ok(list(data.getAsJsonArray("background"))));
        get("genshu/searchChartList", this::search);
        // POST routes read their arguments from the JSON body through field(), and GET routes from
        // the query.
        post("user/loginApp", this::login);
        post("user/account", this::register);
        get("user/sendPhone", this::sendPhone);
        post("feedBack/submit", this::submitFeedback);
        // account() runs before store(), so an unknown user gets 521 and nothing is kept.
        post("feedBack/uploadimg", r -> image(store(account(r), r)));
        get("user/collectChart", r -> toggle(r, true));
        get("user/appZan", r -> toggle(r, false));
        get("user/gradeToChart", this::grade);
        get("user/userInfo", r -> ok(userInfo(account(r))));
        post("user/changeUserPic", r -> {
            Account a = account(r);
            // The stored address becomes the account's picture and is also the answer.
            return image(a.pic = store(a, r));
        });
        post("user/updateUserInfo", this::updateUserInfo);
        post("user/changePassword", this::changePassword);
        get("user/collectChartList", r -> {
            Account a = account(r);
            // Favourites come out in the order they were added. Ids only get in through toggle,
            // which checks that the chart exists, so chart() finds each one.
            return ok(list(page(new ArrayList<>(a.collects), intQuery(r, "page"), id -> chartRow(chart(id), a))));
        });
        post("user/bindThird", this::bindThird);
    }

    // ---- content

    private JsonObject sections(Request r) {
        // This needs a known userId even though it only lists content, because each row carries
        // the caller's isZan.
        Account a = account(r);
        long pid = longQuery(r, "productId");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            // Sections of other products are skipped, so an unknown productId gives an empty list.
            if (s.get("productId").getAsLong() != pid) continue;
            JsonArray children = new JsonArray();
            // A section that names a chart id missing from charts makes the whole request fail
            // with 404.
            for (JsonElement id : s.getAsJsonArray("charts")) children.add(chartRow(chart(id.getAsLong()), a));
            JsonObject sp = new JsonObject();
            sp.add("id", s.get("id"));
            sp.add("name", s.get("name"));
            sp.add("children", children);
            list.add(sp);
        }
        return ok(list(list));
    }

    private JsonObject chartDetail(Request r) {
        Account a = account(r);
        JsonObject c = chart(longQuery(r, "chartId"));
        long id = c.get("id").getAsLong();
        // Starts from the list row and reshapes it: author and fileSize are removed, then pic, the
        // caller's favourite flag, the caller's grade (0 when none) and the file's hotSpots are
        // added.
        JsonObject d = chartRow(c, a);
        d.remove("author");
        d.remove("fileSize");
        d.add("pic", c.get("pic"));
        d.addProperty("isCollect", a.collects.contains(id) ? 1 : 0);
        d.addProperty("grade", a.grades.getOrDefault(id, 0f));
        d.add("hotSpots", c.get("hotSpots"));
        return ok(d);
    }

    private JsonObject hotSpotDetail(Request r) {
        long cid = longQuery(r, "chartId"), hid = longQuery(r, "hotSpotId");
        // The chart is looked up first, so an unknown chart gives the chart 404 before any hot
        // spot is checked.
        for (JsonElement e : chart(cid).getAsJsonArray("hotSpots")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsLong() != hid) continue;
            JsonObject d = new JsonObject();
            d.addProperty("id", hid);
            d.addProperty("chartId", cid);
            d.add("name", s.get("name"));
            d.add("content", s.get("content"));
            return ok(d);
        }
        throw new Fail(404, "热点不存在");
    }

    private JsonObject search(Request r) {
        Account a = account(r);
        // Matching ignores case, and an empty key matches every chart.
        String key = query(r, "key").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : charts.values()) {
            if (c.get("name").getAsString().toLowerCase().contains(key)) found.add(c);
        }
        return ok(list(page(found, intQuery(r, "page"), c -> chartRow(c, a))));
    }

    private JsonObject toggle(Request r, boolean collect) {
        Account a = account(r);
        // The id is read back from the chart, which checks that it exists.
        long id = chart(longQuery(r, "chartId")).get("id").getAsLong();
        Set<Long> set = collect ? a.collects : a.zans;
        // add returns false when the id is already there, so a second call removes it and undoes
        // the first.
        boolean on = set.add(id);
        if (!on) set.remove(id);
        return envelope(200, collect ? (on ? "收藏成功" : "已取消收藏") : (on ? "点赞成功" : "已取消点赞"), null);
    }

    private JsonObject grade(Request r) {
        Account a = account(r);
        JsonObject c = chart(longQuery(r, "chartId"));
        // Text that is not a number throws here and dispatch answers code 400. NaN fails the range
        // check because every comparison with NaN is false.
        float grade = Float.parseFloat(query(r, "grade"));
        // Accepted grades are greater than 0 and at most 5, so 0 is rejected and 5 accepted.
        if (!(grade > 0 && grade <= 5)) throw new Fail(400, "评分须在0到5之间");
        // Grading the same chart again replaces the account's earlier grade.
        a.grades.put(c.get("id").getAsLong(), grade);
        JsonObject s = new JsonObject();
        s.addProperty("score", score(c));
        return ok(s);
    }

    /** A chart as the app's Chart: favour count and score include every account's favour and grade. */
    private JsonObject chartRow(JsonObject c, Account a) {
        long id = c.get("id").getAsLong();
        JsonObject row = new JsonObject();
        // A key missing from the data file is added as JSON null.
        for (String k : new String[]{"id", "name", "author", "fileSize"}) row.add(k, c.get(k));
        row.addProperty("score", score(c));
        // The file's base count plus one for each account that has liked the chart.
        int zan = c.get("zan").getAsInt();
        for (Account x : accounts.values()) if (x.zans.contains(id)) zan++;
        row.addProperty("zan", zan);
        // Unlike zan, this reflects only the requesting account.
        row.addProperty("isZan", a.zans.contains(id) ? 1 : 0);
        return row;
    }

    /** The mean of the data file's votes (at its score) and the accounts' grades. */
    private float score(JsonObject c) {
        long id = c.get("id").getAsLong();
        // The file's score counts as votes equal grades. Example: score 4.0 with 3 votes and one
        // account grade of 5 gives sum 12 + 5 = 17 and n = 4, so 4.25; times 10 is 42.5, which
        // rounds to 43, giving 4.3.
        int n = c.get("votes").getAsInt();
        double sum = c.get("score").getAsDouble() * n;
        for (Account x : accounts.values()) {
            Float g = x.grades.get(id);
            if (g != null) {
                sum += g;
                n++;
            }
        }
        // With no votes and no grades, the score is 0 instead of a division by zero.
        return n == 0 ? 0f : Math.round(sum / n * 10) / 10f;
    }

    private JsonObject chart(long id) {
        JsonObject c = charts.get(id);
        if (c == null) throw new Fail(404, "图表不存在");
        return c;
    }

    private static <T> JsonArray page(List<T> items, int page, Function<T, JsonObject> map) {
        JsonArray list = new JsonArray();
        // Page 1 covers items 0 to 9. Page 0 or a negative page gives an empty list, and page 3 of
        // 25 items gives items 20 to 24.
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(map.apply(items.get(i)));
        }
        return list;
    }

    // ---- accounts

    private JsonObject sendPhone(Request r) {
        int type = intQuery(r, "type");
        String phone = query(r, "phone").trim();
        // Only the four code types are accepted.
        if (type < CODE_REGISTER || type > CODE_BIND) throw new Fail(400, "验证码类型错误");
        if (phone.isEmpty()) throw new Fail(400, "请输入手机号");
        // Always six digits, zero-padded, so 42 becomes "000042".
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(type + ":" + phone, new Code(code, System.currentTimeMillis() + CODE_EXPIRE_SECONDS * 1000));
        JsonObject answer = envelope(200, "验证码已发送", null);
        answer.addProperty("expire", CODE_EXPIRE_SECONDS);
        // The code itself is returned in the answer, since this server sends no text message.
        answer.addProperty("authCode", code);
        return answer;
    }

    private void useCode(int type, String phone, String code) {
        Code kept = codes.get(type + ":" + phone);
        // A code that was never sent and one that has expired get the same answer.
        if (kept == null || System.currentTimeMillis() > kept.expiresAt) throw new Fail(400, "验证码已过期，请重新获取");
        // A wrong code is kept, so the user can try again until it expires.
        if (!kept.code.equals(code)) throw new Fail(400, "验证码错误");
        // Removed only after a match, so each code works once.
        codes.remove(type + ":" + phone);
    }

    private JsonObject register(Request r) {
        String phone = field(r, "phoneNumber"), password = field(r, "password");
        // The code is checked and used up before the other checks, so a taken phone or an empty
        // password still uses it up.
        useCode(CODE_REGISTER, phone, field(r, "authCode"));
        if (byPhone(phone) != null) throw new Fail(400, "该手机号已注册");
        if (password == null || password.isEmpty()) throw new Fail(400, "请输入密码");
        // newAccount sets the name to the phone number, so a new user can log in with either.
        Account a = newAccount(phone);
        a.password = password;
        return ok(user(a, 1));
    }

    private JsonObject login(Request r) {
        // A missing body or missing type throws, and dispatch turns that into code 400.
        int type = r.body.get("type").getAsInt();
        String name = field(r, "loginName");
        Account found = null;
        if (type == 1) {
            String password = field(r, "password");
            for (Account a : accounts.values()) {
                // The login name may be the account's name or its phone number.
                boolean named = name != null && (name.equals(a.name) || name.equals(a.phone));
                if (named && a.password != null && a.password.equals(password)) found = a;
            }
            if (found == null) throw new Fail(400, "用户名或密码错误");
        } else if (type == 2) {
            // For code login, loginName carries the phone number the code was sent to.
            useCode(CODE_LOGIN, name, field(r, "authCode"));
            if ((found = byPhone(name)) == null) throw new Fail(400, "该手机号未注册");
        } else if (type >= 3 && type <= 5) {
            String openId = field(r, "openId");
            // Third-party ids are kept per login type, so the same openId under another type does
            // not match.
            for (Account a : accounts.values()) if (openId != null && openId.equals(a.openIds.get(type))) found = a;
            if (found == null) throw new Fail(500, "该账号未绑定手机号");
        } else {
            throw new Fail(400, "登录类型错误");
        }
        return ok(user(found, type));
    }

    private JsonObject bindThird(Request r) {
        String phone = field(r, "phoneNumber"), openId = field(r, "openId");
        int type = r.body.get("type").getAsInt() + 2; // bound as 1 WeChat, 2 Sina, 3 QQ; kept under login types 3-5
        if (type < 3 || type > 5 || openId == null || openId.isEmpty()) throw new Fail(400, "第三方账号错误");
        useCode(CODE_BIND, phone, field(r, "authCode"));
        Account a = byPhone(phone);
        // An unregistered phone gets a new account with no password, which can log in only by code
        // or by the bound account.
        if (a == null) a = newAccount(phone);
        // This takes the openId away from any account that holds it, so each openId belongs to at
        // most one account per type; the target's own earlier id for the type is then replaced.
        for (Account x : accounts.values()) if (openId.equals(x.openIds.get(type))) x.openIds.remove(type);
        a.openIds.put(type, openId);
        return ok(user(a, type));
    }

    private JsonObject changePassword(Request r) {
        String phone = field(r, "phoneNumber"), password = field(r, "password");
        // As with register, the code is used up before the account and password checks.
        useCode(CODE_PASSWORD, phone, field(r, "authCode"));
        Account a = byPhone(phone);
        if (a == null) throw new Fail(400, "该手机号未注册");
        if (password == null || password.isEmpty()) throw new Fail(400, "请输入密码");
        a.password = password;
        return envelope(200, "密码修改成功", null);
    }

    private JsonObject updateUserInfo(Request r) {
        Account a = account(r);
        String name = field(r, "name");
        // Leaving the name out keeps it unchanged.
        if (name != null) {
            for (Account x : accounts.values()) {
                // A new name may not equal another account's name or phone, because either one
                // works as a login name. Matching the caller's own values is allowed.
                if (x != a && (name.equals(x.name) || name.equals(x.phone))) throw new Fail(400, "用户名已被使用");
            }
            a.name = name;
        }
        // Only the INFO keys present in the body are written, and other keys keep their values.
        for (String k : Account.INFO) {
            String v = field(r, k);
            if (v != null) a.info.put(k, v);
        }
        return envelope(200, "保存成功", null);
    }

    private JsonObject submitFeedback(Request r) {
        Account a = account(r);
        String content = field(r, "content"), images = field(r, "images");
        if (content == null || content.trim().isEmpty()) throw new Fail(400, "请输入反馈内容");
        List<String> urls = new ArrayList<>();
        // images is comma-separated and empty pieces are dropped, so "a,,b" gives [a, b].
        if (images != null) for (String s : images.split(",")) if (!s.isEmpty()) urls.add(s);
        feedback.add(new Feedback(a.id, content, urls));
        return envelope(200, "提交成功", null);
    }

    private Account newAccount(String phone) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.name = phone;
        a.phone = phone;
        accounts.put(a.id, a);
        return a;
    }

    private Account byPhone(String phone) {
        // An account with no phone never matches.
        for (Account a : accounts.values()) if (a.phone != null && a.phone.equals(phone)) return a;
        return null;
    }

    /** The account the request's userId (query or body) names; 521 when it names none. */
    private Account account(Request r) {
        // The query wins over the body when both carry userId.
        String id = r.query.get("userId");
        if (id == null && r.body != null && r.body.has("userId")) id = r.body.get("userId").getAsString();
        // A userId that is not a number throws here, so it gets code 400, not 521.
        Account a = id == null ? null : accounts.get(Long.parseLong(id));
        if (a == null) throw new Fail(521, "登录已失效，请重新登录");
        return a;
    }

    private static JsonObject user(Account a, int type) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("name", a.name);
        u.addProperty("type", type);
        u.addProperty("phone", a.phone);
        u.addProperty("email", a.email);
        // Members whose value is null come out as JSON null, and GSON leaves them out of the
        // output.
        u.addProperty("pic", a.pic);
        return u;
    }

    private static JsonObject userInfo(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("name", a.name);
        // Info keys never saved are null and so do not appear in the JSON.
        for (String k : Account.INFO) u.addProperty(k, a.info.get(k));
        return u;
    }

    // ---- uploads

    /** Keeps the request's uploaded file and answers its address on this server. */
    private String store(Account a, Request r) {
        // The part named imgFile is preferred; otherwise the first part in body order is used.
        Part part = r.parts.containsKey("imgFile") ? r.parts.get("imgFile") : r.parts.values().stream().findFirst().orElse(null);
        if (part == null || part.data.length == 0) throw new Fail(400, "请选择图片");
        // Malformed percent escapes in the filename throw, and dispatch answers code 400.
        String file = URLDecoder.decode(part.filename == null ? "" : part.filename, UTF_8);
        int dot = file.lastIndexOf('.');
        // The number counts uploads of all accounts. Example: account 3 sending "a b.J-PG" while 2
        // uploads are already kept gets "3-3.JPG", since only dots and word characters of the
        // extension survive. A name without a dot gets no extension.
        String name = a.id + "-" + (uploads.size() + 1) + (dot >= 0 ? file.substring(dot).replaceAll("[^.\\w]", "") : "");
        uploads.put(name, part);
        return url() + "upload/" + name;
    }

    private JsonObject image(String address) {
        JsonObject image = new JsonObject();
        image.addProperty("pic", address);
        return ok(image);
    }

    // ---- HTTP

    private void get(String path, Handler h) {
        routes.put(path, new Route("GET", h));
    }

    private void post(String path, Handler h) {
        routes.put(path, new Route("POST", h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            // The path excludes the query, so routes match on the path alone, and case matters.
            String path = ex.getRequestURI().getPath().substring(1);
            Route route = routes.get(path);
            if (route == null) {
                serveFile(ex, path);
            } else if (!route.method.equals(ex.getRequestMethod())) {
                // A wrong method gets a real HTTP 405 in plain text, not the JSON envelope.
                send(ex, 405, "text/plain", "method not allowed".getBytes(UTF_8));
            } else {
                JsonObject answer;
                try {
                    // Building the Request is inside the try, so a body that is not a JSON object
                    // also ends as code 400.
                    answer = route.handler.handle(new Request(ex));
                } catch (Fail f) {
                    answer = envelope(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    // Errors are reported in the envelope code while the HTTP status stays 200,
                    // which is how the app reads this server's answers.
                    answer = envelope(400, "请求参数错误: " + e.getMessage(), null);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
            }
        } finally {
            // The exchange is closed even when sending fails.
            ex.close();
        }
    }

    /** Pictures: img/ from this server's resources, upload/ from the uploads kept in memory; page/: the banners' pages. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        // A path containing ".." is never looked up, so only resources under img/ can be served.
        if (path.startsWith("img/") && !path.contains("..")) {
            try {
                bytes = resource(path);
            } catch (IOException ignored) {
                // answered 404 below
            }
        } else if (path.startsWith("upload/") && uploads.containsKey(path.substring(7))) {
            // 7 is the length of "upload/".
            bytes = uploads.get(path.substring(7)).data;
        } else if (path.startsWith("page/") && data.getAsJsonObject("pages").has(path.substring(5))) {
            // 5 is the length of "page/"; the page text is sent as UTF-8.
            bytes = data.getAsJsonObject("pages").get(path.substring(5)).getAsString().getBytes(UTF_8);
        }
        // Any method other than GET gets 404 here, even for a file that exists.
        if (bytes == null || !ex.getRequestMethod().equals("GET")) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        } else {
            // The type is guessed from the path's extension, so page names without one are sent as
            // octet-stream.
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A zero length makes HttpServer use chunked encoding, which still ends cleanly once the
        // exchange is closed.
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] resource(String name) throws IOException {
        // Names are class-path relative, with no leading slash.
        try (InputStream in = ApiStubServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IOException("no resource " + name);
            return in.readAllBytes();
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        // A null data is left out of the JSON, because GSON is not set to write nulls.
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "成功", data);
    }

    /** The {list: [...]} shape of Products, SProducts, Charts and BannerItems. */
    private static JsonObject list(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static String query(Request r, String name) {
        String v = r.query.get(name);
        // A name sent without "=" is not stored by Request, so it counts as missing too. "key="
        // gives an empty string.
        if (v == null) throw new Fail(400, "缺少参数 " + name);
        return v;
    }

    private static long longQuery(Request r, String name) {
        return Long.parseLong(query(r, name));
    }

    private static int intQuery(Request r, String name) {
        return Integer.parseInt(query(r, name));
    }

    private static String field(Request r, String name) {
        JsonElement e = r.body == null ? null : r.body.get(name);
        // A missing body or a JSON null gives null. A number comes back as its text, while an
        // object or array throws and ends as code 400.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private interface Handler {
        JsonObject handle(Request r);
    }

    private record Route(String method, Handler handler) {}

    /**
     * expiresAt is in epoch milliseconds.
     */
    private record Code(String code, long expiresAt) {}

    /**
     * filename is null when the part's headers have no filename.
     */
    private record Part(String filename, byte[] data) {}

    private record Feedback(long userId, String content, List<String> images) {}

    private static final class Fail extends RuntimeException {
        /**
         * Goes into the envelope's code, not the HTTP status.
         */
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Account {
        static final String[] INFO = {"address", "school", "company", "website", "introduce"};
        long id;
        String name, password, phone, email, pic;
        /**
         * Keyed by login type 3 to 5.
         */
        final Map<Integer, String> openIds = new HashMap<>();
        final Map<String, String> info = new HashMap<>();
        /**
         * Insertion-ordered, so collectChartList pages favourites in the order they were added.
         */
        final Set<Long> collects = new LinkedHashSet<>();
        final Set<Long> zans = new LinkedHashSet<>();
        /**
         * Holds only grades that passed grade()'s range check.
         */
        final Map<Long, Float> grades = new HashMap<>();
    }

    /** The query, the JSON body or the multipart parts of one request. */
    private static final class Request {
        final Map<String, String> query = new HashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        JsonObject body;

        Request(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    // Pairs with no "=" or an empty name are skipped, and a repeated name keeps
                    // the last value.
                    if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
                }
            }
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                // The boundary is cut from the header, e.g. "multipart/form-data; boundary=xy"
                // gives "xy", with optional quotes removed.
                parseMultipart(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (bytes.length > 0) {
                body = GSON.fromJson(new String(bytes, UTF_8), JsonObject.class);
            }
        }

        private void parseMultipart(byte[] bytes, String boundary) {
            // ISO-8859-1 maps bytes to chars one to one, so indexes in the text are byte offsets.
            String text = new String(bytes, ISO_8859_1);
            String delimiter = "--" + boundary;
            int start = text.indexOf(delimiter);
            while (start >= 0) {
                // The 2 skips the CRLF after the delimiter line.
                int headersStart = start + delimiter.length() + 2;
                // A part's content ends at the CRLF before the next delimiter.
                int next = text.indexOf("\r\n" + delimiter, headersStart);
                int headersEnd = text.indexOf("\r\n\r\n", headersStart);
                // The closing "--boundary--" has no delimiter after it, so the loop stops there;
                // it also stops at the first malformed part.
                if (next < 0 || headersEnd < 0 || headersEnd > next) break;
                // Headers are decoded again as UTF-8, so non-ASCII field and file names come
                // through intact.
                String headers = new String(text.substring(headersStart, headersEnd).getBytes(ISO_8859_1), UTF_8);
                // \b keeps "filename=" from matching, since "name" there follows a letter.
                String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                String filename = headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                // The content is turned back into its exact bytes, so binary files survive.
                byte[] content = text.substring(headersEnd + 4, next).getBytes(ISO_8859_1);
                // Parts with the same name replace each other, so the last one wins.
                parts.put(name, new Part(filename, content));
                // Moves past the CRLF so the search resumes at the next delimiter.
                start = next + 2;
            }
        }
    }
}
