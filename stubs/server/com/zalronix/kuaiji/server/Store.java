/*
 * Part of the local test server (see LocalServer): its state (seeded from seed.json), the shared
 * reply helpers (envelope, session check, paging) and the dispatch of a call to its method's handler.
 * The handlers live in AccountApi, TikuApi and CourseApi.
 */
package com.zalronix.kuaiji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.zalronix.kuaiji.server.Json.i;
import static com.zalronix.kuaiji.server.Json.o;
import static com.zalronix.kuaiji.server.Json.s;

public final class Store {

    /** A handler: computes the reply of one call. */
    interface Api {
        JsonObject call(LocalServer.Call c);
    }

    /** Ends a call with Result "false", the given errCode and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final String NO_SESSION = "100";

    String baseUrl = "";
    final JsonObject seed;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Random random = new Random();

    /** Seed lists, and the lists the calls fill. */
    final List<JsonObject> users, subjects, chapters, questions, papers, contests, packages, lessons, lives,
            articles, ads, messages, coupons, cities, records, orders, feedback;

    Store(JsonObject seed) {
        this.seed = seed;
        users = Json.list(seed, "users");
        subjects = Json.list(seed, "subjects");
        chapters = Json.list(seed, "chapters");
        questions = Json.list(seed, "questions");
        papers = Json.list(seed, "papers");
        contests = Json.list(seed, "contests");
        packages = Json.list(seed, "packages");
        lessons = Json.list(seed, "lessons");
        lives = Json.list(seed, "lives");
        articles = Json.list(seed, "articles");
        ads = Json.list(seed, "ads");
        messages = Json.list(seed, "messages");
        coupons = Json.list(seed, "coupons");
        cities = Json.list(seed, "cities");
        records = Json.list(seed, "records");
        orders = new ArrayList<>();
        feedback = new ArrayList<>();
        for (JsonObject u : users) {
            u.addProperty("AuthKey", "");
            List<JsonObject> own = Json.list(u, "coupons");
            u.add("coupons", new JsonArray());
            for (JsonObject template : own) {
                JsonObject cp = coupon(template);
                cp.addProperty("State", s(template, "State").isEmpty() ? "0" : s(template, "State"));
                u.getAsJsonArray("coupons").add(cp);
            }
        }
        AccountApi.register(this);
        TikuApi.register(this);
        CourseApi.register(this);
    }

    void api(String method, Api api) {
        apis.put(method, api);
    }

    /** The methods answered, for the report and tests. */
    public List<String> methods() {
        return new ArrayList<>(apis.keySet());
    }

    synchronized JsonObject call(LocalServer.Call c) {
        String method = c.method;
        if (method.isEmpty() && c.get("SubjectID") != null) {
            method = TikuApi.BEFORE_MODE; // getBeforeMode sends its fields and no method
        }
        Api api = apis.get(method);
        JsonObject reply;
        try {
            reply = api == null ? fail("404", "unknown method: " + method) : api.call(c);
        } catch (Fail f) {
            reply = fail(f.code, f.getMessage());
        }
        reply = reply.deepCopy(); // replies may hold state objects: copy before writing URLs and JSON
        absolute(reply);
        return reply;
    }

    // ---- envelope

    /** Result "true", errCode "0", empty messages. */
    static JsonObject ok() {
        return o("Result", "true", "errCode", "0", "errMsg", "", "Message", "");
    }

    /** ok() plus one payload field. */
    static JsonObject ok(String key, Object value) {
        JsonObject r = ok();
        r.add(key, Json.j(value));
        return r;
    }

    static JsonObject fail(String code, String msg) {
        return o("Result", "false", "errCode", code, "errMsg", msg, "Message", msg);
    }

    /** ok() with a success text in Message (errMsg stays empty: several callers show it as an error). */
    static JsonObject done(String message) {
        JsonObject r = ok();
        r.addProperty("Message", message);
        return r;
    }

    /** done() with the text in errMsg as well, for the screens that show errMsg on success. */
    static JsonObject doneShown(String message) {
        return shown(done(message), message);
    }

    /** The reply with this text in errMsg, which some screens show on success. */
    static JsonObject shown(JsonObject reply, String text) {
        reply.addProperty("errMsg", text);
        return reply;
    }

    /** One page of items (PageIndex from 1) with the paging fields the list beans carry. */
    static JsonObject page(JsonObject reply, String key, List<JsonObject> all, int pageIndex, int pageSize) {
        int size = pageSize > 0 ? pageSize : Math.max(1, all.size());
        int index = pageIndex > 0 ? pageIndex : 1;
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (index - 1) * size);
        reply.add(key, Json.arr(all.subList(from, Math.min(all.size(), from + size))));
        reply.addProperty("PageIndex", index);
        reply.addProperty("PageSize", size);
        reply.addProperty("totalPages", pages);
        reply.addProperty("totalRecords", all.size());
        reply.addProperty("haveNextPage", index < pages ? 1 : 0);
        reply.addProperty("havePrePage", index > 1 ? 1 : 0);
        reply.addProperty("Total_Size", String.valueOf(all.size()));
        return reply;
    }

    // ---- accounts and sessions

    /** The user of the session keys in the call; errCode "100" when they are missing or wrong. */
    JsonObject user(LocalServer.Call c) {
        JsonObject u = userOrNull(c);
        if (u == null) {
            throw new Fail(NO_SESSION, "登录已失效，请重新登录");
        }
        return u;
    }

    /**
     * For calls that only read the user's own data: the session's user, or a blank guest when the
     * call sends no session (a guest browsing sees empty lists); errCode "100" for a wrong one.
     */
    JsonObject reader(LocalServer.Call c) {
        JsonObject u = userOrNull(c);
        return u != null ? u : o("UserGroupId", "", "NickName", "", "HeadImageUrl", "");
    }

    /** The session's user, null when the call sends no session; errCode "100" for a wrong one. */
    JsonObject userOrNull(LocalServer.Call c) {
        String key = c.s("UserAuthKey");
        if (key.isEmpty()) {
            return null;
        }
        String group = c.s("UserGroupId");
        for (JsonObject u : users) {
            if (key.equals(s(u, "AuthKey")) && (group.isEmpty() || group.equals(s(u, "UserGroupId")))) {
                return u;
            }
        }
        throw new Fail(NO_SESSION, "登录已失效，请重新登录");
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) {
            if (!mobile.isEmpty() && (mobile.equals(s(u, "Mobile")) || mobile.equals(s(u, "UserName")))) {
                return u;
            }
        }
        return null;
    }

    JsonObject newUser(String mobile, String password) {
        JsonObject u = o("UserGroupId", String.valueOf(nextId("user", 30000)), "UserName", mobile, "Mobile", mobile,
                "Password", password, "NickName", "学员" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "QianMing", "", "Sex", "", "XueLi", "", "WorkNianXian", "", "HeadImageUrl", "/img/avatar.png",
                "LikeClass", 0, "AuthKey", "", "AgreeApp", false, "Gold", 0);
        users.add(u);
        for (JsonObject template : coupons) {
            if (!Json.b(template, "OnUpdate")) {
                Json.list(u, "coupons");
                u.getAsJsonArray("coupons").add(coupon(template));
            }
        }
        return u;
    }

    /** A coupon from a seed template, valid for its Days from now. */
    JsonObject coupon(JsonObject template) {
        return o("YouHuiJuanId", nextId("coupon", 500), "Jian", s(template, "Jian"), "ManKeYong", s(template, "ManKeYong"),
                "YouXiaoQi", format(new Date(System.currentTimeMillis() + i(template, "Days") * 86400000L)), "State", "0");
    }

    /** A new session key for the user (the old one stops working). */
    String login(JsonObject u) {
        String key = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        u.addProperty("AuthKey", key);
        return key;
    }

    /** "Sends" a verification code: it is kept per phone until used. */
    String sendCode(String mobile) {
        if (mobile.isEmpty()) {
            throw new Fail("1", "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, code);
        return code;
    }

    /** Checks and uses up the code sent to the phone. */
    void useCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) {
            throw new Fail("1", "验证码错误");
        }
        sms.remove(mobile);
    }

    synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    // ---- orders (paid only by payOrder, a test's own call)

    synchronized boolean payOrder(String orderId) {
        for (JsonObject order : orders) {
            if (s(order, "OrderId").equals(orderId) && s(order, "State").equals("0")) {
                order.addProperty("State", "1");
                order.addProperty("PayDate", now());
                JsonObject u = byId(users, "UserGroupId", s(order, "UserGroupId"));
                if (u != null) {
                    grant(u, i(order, "PackageId"));
                    String coupon = s(order, "YouHuiJuanId");
                    for (JsonObject cp : Json.list(u, "coupons")) {
                        if (s(cp, "YouHuiJuanId").equals(coupon)) {
                            cp.addProperty("State", "1");
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** Gives a package to a user for its ValidDays from now (the access of a paid or free package). */
    void grant(JsonObject u, int packageId) {
        JsonObject p = find(packages, "PackageId", packageId, "课程");
        JsonObject own = byId(Json.list(u, "packages"), "PackageId", packageId);
        if (own == null) {
            own = o("PackageId", packageId);
            u.getAsJsonArray("packages").add(own);
        }
        own.addProperty("Since", now());
        own.addProperty("Until", format(new Date(System.currentTimeMillis() + Math.max(1, i(p, "ValidDays")) * 86400000L)));
    }

    /** A copy of the account with this phone number, or null (for reading in tests). */
    public synchronized JsonObject account(String mobile) {
        JsonObject u = userByMobile(mobile);
        return u == null ? null : u.deepCopy();
    }

    /** The orders so far (copies). */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders) {
            out.add(order.deepCopy());
        }
        return out;
    }

    // ---- lookups and values

    static JsonObject byId(List<JsonObject> list, String key, Object id) {
        String want = String.valueOf(id);
        for (JsonObject o : list) {
            if (s(o, key).equals(want)) {
                return o;
            }
        }
        return null;
    }

    /** byId or a Fail with the given message. */
    static JsonObject find(List<JsonObject> list, String key, Object id, String what) {
        JsonObject o = byId(list, key, id);
        if (o == null) {
            throw new Fail("1004", what + "不存在");
        }
        return o;
    }

    int nextId(String kind, int start) {
        int id = ids.containsKey(kind) ? ids.get(kind) + 1 : start;
        ids.put(kind, id);
        return id;
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Seed paths ("/img/..", "/media/..", "/page/..") as absolute URLs of this server. */
    private void absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && isLocalPath(v.getAsString())) {
                    f.setValue(new JsonPrimitive(baseUrl + v.getAsString().substring(1)));
                } else {
                    absolute(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) {
                JsonElement v = a.get(k);
                if (v.isJsonPrimitive() && isLocalPath(v.getAsString())) {
                    a.set(k, new JsonPrimitive(baseUrl + v.getAsString().substring(1)));
                } else {
                    absolute(v);
                }
            }
        }
    }

    private static boolean isLocalPath(String v) {
        return v.startsWith("/img/") || v.startsWith("/media/") || v.startsWith("/page/");
    }

    /** Keeps the image sent in a part (raw bytes, or base64 text) and returns its new path. */
    String keepImage(LocalServer.Call c, String part, JsonObject u) {
        byte[] raw = c.files.get(part);
        byte[] bytes = null;
        if (raw != null && raw.length > 3 && ((raw[0] & 0xff) == 0x89 || (raw[0] & 0xff) == 0xff || raw[0] == 'G')) {
            bytes = raw; // PNG, JPEG or GIF sent as a file
        } else if (c.get(part) != null) {
            String text = c.fields.containsKey(part) ? c.fields.get(part) : c.s(part);
            try {
                bytes = java.util.Base64.getMimeDecoder().decode(text.contains(",") ? text.substring(text.indexOf(',') + 1) : text);
            } catch (IllegalArgumentException e) {
                throw new Fail("1", "图片格式错误");
            }
        }
        if (bytes == null || bytes.length == 0) {
            throw new Fail("1", "请选择图片");
        }
        String path = "/img/upload/" + s(u, "UserGroupId") + "-" + nextId("upload", 1) + ".png";
        uploads.put(path, bytes);
        return path;
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /** The HTML of /page/article/ID, /page/message/ID, /page/report/USER, /page/agreement or /page/privacy (null: none). */
    synchronized String page(String name) {
        String title;
        String body;
        if (name.startsWith("message/")) {
            JsonObject m = byId(messages, "TableId", name.substring("message/".length()));
            if (m == null) {
                return null;
            }
            title = s(m, "Title");
            body = s(m, "Subtitle");
        } else if (name.startsWith("report/")) {
            JsonObject u = byId(users, "UserGroupId", name.substring("report/".length()));
            if (u == null) {
                return null;
            }
            title = "学习报告";
            body = TikuApi.report(this, u);
        } else if (name.startsWith("live/")) {
            JsonObject live = byId(lives, "TableId", name.substring("live/".length()));
            if (live == null) {
                return null;
            }
            title = s(live, "LiveClassName");
            body = s(live, "TeacherName") + " " + s(live, "StartTime") + " - " + s(live, "EndTime");
        } else if (name.startsWith("article/")) {
            JsonObject a = byId(articles, "TableId", name.substring("article/".length()).replace(".html", ""));
            if (a == null) {
                return null;
            }
            title = s(a, "BiaoTi");
            body = s(a, "NeiRong");
        } else if (name.startsWith("update")) {
            title = "版本 " + s(seed.getAsJsonObject("appVersion"), "VersionName");
            body = s(seed.getAsJsonObject("appVersion"), "Notes");
        } else if (name.startsWith("agreement")) {
            title = s(seed, "agreementTitle");
            body = s(seed, "agreement");
        } else if (name.startsWith("privacy")) {
            title = s(seed, "privacyTitle");
            body = s(seed, "privacy");
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }
}
