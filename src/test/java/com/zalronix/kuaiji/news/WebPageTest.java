/*
 * Tests ZYWebViewActivity on Robolectric's ShadowWebView, which records loaded URLs and back
 * calls. open passes the URL, a title, the statistics flag and an ad id, and the first test waits
 * for both the page load and the AdClick call. The WebViewClient is driven by hand to check link
 * handling, and the JavaScript bridge named ZalroNix is called through reflection. Back is checked
 * against a faked page history, and the second test removes the active network before opening the
 * page.
 */
package com.zalronix.kuaiji.news;

import static com.zalronix.kuaiji.testing.LocalServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYWebViewActivity;
import com.zalronix.kuaiji.testing.LocalServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The in-app web page: loading, the ad click count, links, back, its JavaScript hooks, 404. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With isStatistics set to 1 and ad id 9002, opening the page reports an ad click, which the
     * first test waits for.
     */
    private ZYWebViewActivity open(String url) {
        Intent intent = new Intent(app, ZYWebViewActivity.class).putExtra("url", url).putExtra("title", "报名时间公布")
                .putExtra("isStatistics", "1").putExtra("adTableId", "9002");
        return Robolectric.buildActivity(ZYWebViewActivity.class, intent).setup().get();
    }

    /**
     * The bridge object is looked up by its JavaScript name, and a no-argument method is invoked
     * by name; setAccessible lets the call through even when the bridge's class is not public.
     */
    private static void callJs(ShadowWebView web, String method) throws Exception {
        Object bridge = web.getJavascriptInterface("ZalroNix");
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
    }

    @Test
    public void pageLoadsFollowsLinksAndAnswersItsHooks() throws Exception {
        final String url = server.server.baseUrl() + "page/article/7001";
        ZYWebViewActivity screen = open(url);
        WebView view = screen.findViewById(R.id.wv_guangaoweb);
        final ShadowWebView web = shadowOf(view);
        waitUntil(() -> url.equals(web.getLastLoadedUrl()));
        waitUntil(() -> server.server.calls().contains("Common.APP.AdClick"));

        final String link = server.server.baseUrl() + "page/article/7003";
        // A plain link loads in the same view, while a link with blank=1 opens a new web page
        // screen that carries that URL.
        web.getWebViewClient().shouldOverrideUrlLoading(view, link);
        assertEquals(link, web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(view, link + "?blank=1");
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(link + "?blank=1", shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        // funReloadPageLoadUrl reloads the page shown; goLeyu opens customer service.
        view.loadUrl("about:blank");
        callJs(web, "funReloadPageLoadUrl");
        waitUntil(() -> link.equals(web.getLastLoadedUrl()));
        callJs(web, "goLeyu");
        assertEquals("com.zalronix.kuaiji.activity.ZYFuntalkActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The title bar's back goes back in the page history while there is one.
        web.setCanGoBack(true);
        screen.findViewById(R.id.top_title_back).performClick();
        // One goBack and no finish: back stays inside the page for as long as it has history.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutNetworkTheErrorPageShows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the page loads the bundled 404 asset instead of the URL.
        shadowOf(cm).setActiveNetworkInfo(null);
        ZYWebViewActivity screen = open(server.server.baseUrl() + "page/article/7001");
        final ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.wv_guangaoweb));
        waitUntil(() -> "file:///android_asset/404.html".equals(web.getLastLoadedUrl()));
        // Opening the asset throws if 404.html is not bundled, so the loaded URL is shown to point
        // at a real file.
        app.getAssets().open("404.html").close();
    }
}
