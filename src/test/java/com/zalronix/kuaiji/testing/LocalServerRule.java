package com.zalronix.kuaiji.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.server.LocalServer;

import org.junit.rules.ExternalResource;

import butterknife.internal.DebouncingOnClickListener;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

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
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
        try {
            String req = "{\"UserName\":\"" + phone + "\",\"Password\":\"" + password + "\"}";
            String url = server.baseUrl() + "APIService.aspx/?method=Android.WangXiaoV2.Login&v=1&req="
                    + URLEncoder.encode(req, "UTF-8");
            String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
            assertEquals(body, "true", reply.get("Result").getAsString());
            JsonObject data = reply.getAsJsonObject("ResultData");
            String userGroupId = data.get("UserGroupId").getAsString();
            AppPreferences.setUserName(phone);
            AppPreferences.setUserId(userGroupId);
            AppPreferences.setUserGroupId(userGroupId);
            AppPreferences.setAuthKey(data.get("AuthKey").getAsString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public void loginDemo() {
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    /**
     * Runs the main looper (where the app's replies arrive) until the condition holds; fails after 10 s.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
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
