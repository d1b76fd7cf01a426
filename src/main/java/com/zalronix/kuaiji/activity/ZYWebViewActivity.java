/*
 * Shows a web page in a WebView, taking its URL and an optional title from the launching intent
 * and running page events through a Handler on the UI thread. initView sets up settings, cache and
 * clients, may ask an ExamPresenter for carousel data, then posts message 208, which loads
 * currentUrl or, with no network, a bundled asset page. Link clicks go through
 * shouldOverrideUrlLoading: URLs containing "blank=1" open a new copy of this activity, other
 * schemes go to other apps, and web or file URLs load in place and become currentUrl, which is
 * also the URL shared. Page scripts reach the activity through a bridge that can trigger the same
 * 208 reload.
 */
package com.zalronix.kuaiji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.contract.HomeContract;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.customview.share.ShareDialog;
import com.zalronix.kuaiji.customview.share.ShareListener;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ShareBean;
import com.zalronix.kuaiji.httpbean.ZYInformationCarousel;
import com.zalronix.kuaiji.presenter.ExamPresenter;
import com.zalronix.kuaiji.tiku.bean.KaoDianBean;
import com.zalronix.kuaiji.tiku.bean.KaoDianZuJuanBean;
import com.zalronix.kuaiji.tiku.bean.LiNianNumBean;
import com.zalronix.kuaiji.utils.NetworkUtils;
import com.zalronix.kuaiji.utils.ShareHelper;
import com.zalronix.kuaiji.utils.ToastUtils;

import java.util.List;

public class ZYWebViewActivity extends BaseActivity implements HomeContract.View2 {
    private static final String WEB_CACHE_PATH = "/webcache";
    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    private CustomProgressDialog loadingDialog;
    /**
     * URL that message 208 loads and the share listener sends; set from the intent's url extra in
     * initView and by each in-place navigation.
     */
    private String currentUrl = "";
    /**
     * Refreshed in initView and on every progress callback; when false, message 208 shows the
     * asset page and onPageStarted skips the loading dialog.
     */
    boolean hasNetwork = true;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Message 2 carries the page title from onReceivedTitle; a non-empty title
                    // extra on the intent replaces it, so an extra of "X" wins over whatever the
                    // page reports.
                    titleView.setText(msg.obj.toString());
                    String customTitle = getIntent().getStringExtra("title");
                    if (!TextUtils.isEmpty(customTitle)) {
                        titleView.setText(customTitle);
                    }
                    break;
                case 200:
                    // Message 200 opens the URL in a new copy of this activity, so the current
                    // page stays below it on the back stack.
                    Intent i = new Intent(ZYWebViewActivity.this, ZYWebViewActivity.class);
                    i.putExtra("url", msg.obj.toString());
                    startActivity(i);
                    break;
                case 208:
                    // Offline branch hides the WebView and loads the bundled page instead of
                    // currentUrl.
                    if (!hasNetwork) {
                        webView.setVisibility(View.GONE);
                        webView.loadUrl("file:///android_asset/404.html");
                        // return rather than break, so currentUrl is not loaded after the asset
                        // page.
                        return;
                    }
                    webView.loadUrl(currentUrl);
                    break;
                case 404:
                    webView.loadUrl("file:///android_asset/404.html");
                    break;
                default:
                    break;
            }
        }
    };

    class JsChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            Log.d("WebViewActivity", message);
            // Confirms the alert at once so the page's script carries on, and shows the text as a
            // toast; returning true stops the WebView from showing its own dialog.
            result.confirm();
            ToastUtils.showToast(message);
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView arg0, String arg1, String arg2,
                                   JsResult arg3) {
            Log.e("WebViewActivity", "onJsConfirm " + arg2);
            return super.onJsConfirm(arg0, arg1, arg2, arg3);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            // 这里对于h5的prompt函数进行了监听
            Log.e("WebViewActivity", "onJsPrompt " + url);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * Called with progress from 0 to 100 while a page loads: at 100 the bar is hidden, below
         * that its value is updated, and each call also re-reads network availability so the next
         * 208 message decides with a current value.
         */
        public void onProgressChanged(WebView view, int progress) {
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
            super.onProgressChanged(view, progress);

            //刷新网络状态
            hasNetwork = NetworkUtils.isNetworkAvailable(ZYWebViewActivity.this);
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title is applied in handler case 2, where the intent's title extra can override
            // it.
            handler.obtainMessage(2, title).sendToTarget();
        }

        @Override
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, e.g. an estimate of 5 MB gives a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.wv_guangaoweb);
        titleView = (TextView) findViewById(R.id.top_title_content_tv);
        progressBar = (ProgressBar) this
                .findViewById(R.id.webview_loading_progressbar);
        webView.setBackgroundColor(Color.TRANSPARENT);

        loadingDialog = new CustomProgressDialog(this, getString(R.string.strLoading), true, null);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the activity when there is no history or the current URL
                // contains "nogoback"; otherwise it goes back one page.
                if (!webView.canGoBack() || webView.getUrl().contains("nogoback")) {
                    finish();//直接退出
                } else {
                    webView.goBack();
                }
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // JavaScript must be on for the bridge objects and the page alerts handled by
        // JsChromeClient.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);

        //对webview进行缓存
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Database and app cache share one directory under the app's private files dir.
        String dir = getFilesDir().getAbsolutePath() + WEB_CACHE_PATH;
        settings.setDatabasePath(dir);
        settings.setAppCachePath(dir);
        settings.setAppCacheEnabled(true);
        // 页面加载完成后再加载图片
        settings.setBlockNetworkImage(true);
        // 1024 * 1024 * 10 = 10,485,760 bytes, a 10 MB cap on the app cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 10);

        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebChromeClient(new JsChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // indexOf greater than 0 means the marker must follow at least one character,
                // which any full URL satisfies.
                if (url.indexOf("blank=1") > 0) {
                    Message msg = new Message();
                    msg.what = 200;
                    msg.obj = url;
                    handler.sendMessage(msg);
                } else if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://")) {
                    // Any scheme other than http, https or file goes to the system: "intent:" URIs
                    // are parsed into intents, everything else becomes an ACTION_VIEW intent.
                    try {
                        Intent intent = url.startsWith("intent:")
                                ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Adding CATEGORY_BROWSABLE and clearing the component and selector leaves
                        // resolution to activities that accept browsable links, not to one named
                        // inside the URI.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Covers a URI that won't parse or an intent no app handles; the page
                        // stays where it is because true is still returned.
                        Log.e("WebViewActivity", "open url failed " + url, e);
                    }
                } else {
                    // Web and file URLs load in this WebView and become the URL that message 208
                    // reloads and sharing uses.
                    currentUrl = url;
                    view.loadUrl(currentUrl);
                }
                // True in every branch, so the WebView never navigates on its own and every load
                // goes through the branches above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // hide keeps the dialog for the next page; onDestroy is where it is dismissed.
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                // Lifts the image block set in initView so images load after the page itself.
                view.getSettings().setBlockNetworkImage(false);// （手动控制浏览器图片下载）
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                // The dialog shows only when the last network check passed and it is not already
                // up, so the offline asset page loads without it.
                if (hasNetwork && loadingDialog != null && !loadingDialog.isDialogShowing()) {
                    loadingDialog.show();
                }
                webView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
        });
        // One bridge class is exposed under two JavaScript names, so page script can call its
        // methods through either object.
        webView.addJavascriptInterface(new JsBridge(), "ZalroNix");
        webView.addJavascriptInterface(new JsBridge(), "injectedObject");

        // Read before message 208 is handled: sendEmptyMessage only queues the message, which runs
        // after initView returns.
        currentUrl = getIntent().getStringExtra("url");
        String isStatistics = getIntent().getStringExtra("isStatistics");
        String adTableId = getIntent().getStringExtra("adTableId");
        // Only when isStatistics is "1" is the carousel requested for adTableId; the View2
        // callbacks in this class have empty bodies.
        if (TextUtils.equals(isStatistics, "1")) {
            ExamPresenter examPresenter = new ExamPresenter(this, "1024");
            examPresenter.requestCarousel(adTableId);
        }
        hasNetwork = NetworkUtils.isNetworkAvailable(this);
        // Network state is read right before posting 208, so the first load chooses between
        // currentUrl and the asset page.
        handler.sendEmptyMessage(208);
        PushAgent.getInstance(this).onAppStart();

    }

    private ShareDialog shareDialog;
    @BindView(R.id.top_share_view)
    LinearLayout llShare;

    @OnClick(R.id.top_share_view)
    public void onClick() {
        // A new dialog is built on each tap, and the field keeps the latest one so the listener
        // can dismiss it.
        shareDialog = new ShareDialog(this);
        shareDialog.setShareListener(shareListener);
        shareDialog.show();
    }

    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareBean bean) {
            // Shares currentUrl with the app name and share text to the chosen platform; a null or
            // empty URL shows an error message instead.
            if (!TextUtils.isEmpty(currentUrl) && !currentUrl.equals("")) {
                new ShareHelper(mContext).share(bean.getSnsPlatform(), getString(R.string.app_name), getString(R.string.strShare), currentUrl);
            } else {
                showInfo("分享时错误");
            }
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    private class JsBridge {
        public JsBridge() {

        }

        @JavascriptInterface
        public void goLeyu() {
            Intent intent = new Intent(mContext, ZYFuntalkActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void funReloadPageLoadUrl() {
            handler.sendEmptyMessage(208);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds llShare and sends top_share_view clicks to the no-argument onClick.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_guangao_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks WebView history first, and only with no history left does the
        // default back run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end calls pair with onPause, so time on this screen is recorded under the
        // class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so it is not left attached to a finishing window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (webView != null) {
            // Child views are removed before destroy, and the field is nulled so this block runs
            // once.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * The View2 callbacks from here to the end have empty bodies, so presenter results change
     * nothing in this activity.
     */
    @Override
    public void showEmptyResult(EmptyBean model) {

    }

    @Override
    public void showData(Object data, Object data2) {

    }

    @Override
    public void showCarousel(List<ZYInformationCarousel.DataBean> datas) {

    }

    @Override
    public void showKaoDian(KaoDianBean model) {

    }

    @Override
    public void showKaoDianZuJuan(KaoDianZuJuanBean model) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showLiNianNum(LiNianNumBean model) {

    }
}
