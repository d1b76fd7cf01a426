package com.zalronix.kuaiji.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.server.LocalServer;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Starts the local server (stubs/server) for one test and points the app at it; stops it after.
 * Use inside Robolectric tests: {@code @Rule public LocalServerRule server = new LocalServerRule();}
 */
public class LocalServerRule extends ExternalResource {
    /** The seeded demo account. */
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";

    public LocalServer server;

    @Override
    protected void before() {
        // ButterKnife's click guard is re-enabled by a posted task; one dropped at the end of an
        // earlier test would keep every bound click of this JVM disabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = LocalServer.start(0);
        AppPreferences.setBaseApiUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Logs a seeded user in with the server's login call and keeps the session the way the login
     * screen does, so that screens under test start logged in.
     */
    public void login(String phone, String password) {
        JsonObject reply = request("Android.WangXiaoV2.Login",
                "{\"UserName\":\"" + phone + "\",\"Password\":\"" + password + "\"}");
        assertEquals(reply.toString(), "true", reply.get("Result").getAsString());
        JsonObject data = reply.getAsJsonObject("ResultData");
        String userGroupId = data.get("UserGroupId").getAsString();
        AppPreferences.setUserName(phone);
        AppPreferences.setUserId(userGroupId);
        AppPreferences.setUserGroupId(userGroupId);
        AppPreferences.setAuthKey(data.get("AuthKey").getAsString());
    }

    public void loginDemo() {
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    /** Restarts the server from seed.json changed by edit, and logs the demo user in. */
    public void reseed(Consumer<JsonObject> edit) throws Exception {
        JsonObject seed;
        try (Reader in = new FileReader("stubs/server/seed.json")) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        edit.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        try (Writer out = new FileWriter(file)) {
            out.write(seed.toString());
        }
        server.stop();
        server = LocalServer.start(0, file);
        AppPreferences.setBaseApiUrl(server.baseUrl());
        loginDemo();
    }

    /**
     * One server call in the logged-in user's session, as the app makes it; fields are the
     * request's other JSON members ("" for none). Returns the reply's JSON.
     */
    public JsonObject call(String method, String fields) {
        String auth = "\"UserGroupId\":\"" + AppPreferences.getUserGroupId() + "\",\"UserAuthKey\":\""
                + AppPreferences.getUserAuthKey() + "\"";
        return request(method, fields.isEmpty() ? "{" + auth + "}" : "{" + auth + "," + fields + "}");
    }

    private JsonObject request(String method, String req) {
        try {
            String url = server.baseUrl() + "APIService.aspx/?method=" + method + "&v=1&req="
                    + URLEncoder.encode(req, "UTF-8");
            String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper (where the app's replies arrive) until the condition holds; fails after 10 s.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                Ui.idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met within 10 s");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
