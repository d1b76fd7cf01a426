/*
 * Shows the "Url" page in a web view with JavaScript on. The share button opens a ShareDialog
 * whose listener shares the "FenXiang" link under the page title, then dismisses it. When a table
 * id is given, InformationDetailsPresenter loads whether the article is saved, and each press of
 * the save view sends the toggle request. The `saved` flag mirrors the button text: it is set from
 * the details reply and flipped by each successful toggle reply, so it must stay in step with the
 * server.
 */
package com.zalronix.kuaiji.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.contract.AddressEditContract;
import com.zalronix.kuaiji.contract.InformationDetailsContract;
import com.zalronix.kuaiji.customview.share.ShareDialog;
import com.zalronix.kuaiji.customview.share.ShareListener;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ShareBean;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.httpbean.ZYInformationDetails;
import com.zalronix.kuaiji.presenter.DeleteAddressPresenter;
import com.zalronix.kuaiji.presenter.InformationDetailsPresenter;
import com.zalronix.kuaiji.utils.ShareHelper;

/**
 * An article or message page in a web view. Extras: "Title", "Url" (the page), "FenXiang" (the
 * link to share) and, for an article, "TableId": its saved state is loaded (ZiXunDetails) and the
 * save button saves or unsaves it (AddShouCang toggles).
 */
public class ZYConsultationDetailsActivity extends BaseActivity implements InformationDetailsContract.View2, AddressEditContract.View2 {
    /** The article's source id, as the other JianZaoApi calls send it. */
    private static final String SOURCE_ID = "9";

    private TextView saveView;
    private WebView webView;
    private String title;
    private String shareUrl;
    private String tableId;
    /**
     * Drives both the label and the next flip; it starts false until the details reply arrives.
     */
    private boolean saved;
    /**
     * Kept so the share listener can dismiss it; each share click builds a new dialog.
     */
    private ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        title = getIntent().getStringExtra("Title");
        shareUrl = getIntent().getStringExtra("FenXiang");
        tableId = getIntent().getStringExtra("TableId");
        ((TextView) findViewById(R.id.top_title_content_tv)).setText(title);
        saveView = (TextView) findViewById(R.id.consultation_details_save);
        webView = (WebView) findViewById(R.id.consultation_details_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("Url");
        // A missing or empty Url leaves the page blank, while the title and sharing still work.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.top_share_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog = new ShareDialog(ZYConsultationDetailsActivity.this);
                shareDialog.setShareListener(shareListener);
                shareDialog.show();
            }
        });
        // Only an article can be saved; a message page has no table id.
        if (TextUtils.isEmpty(tableId)) {
            saveView.setVisibility(View.GONE);
            // Returning here skips both the save listener and the details request, so a message
            // page never calls either presenter.
            return;
        }
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request saves and unsaves; its reply in showEditResult flips the shown
                // state.
                new DeleteAddressPresenter(ZYConsultationDetailsActivity.this).editAddress("1", tableId, "1");
            }
        });
        // The reply, with the article's saved state, arrives in showInformationDetails.
        new InformationDetailsPresenter(this, tableId, SOURCE_ID).requestInformationDetails();
    }

    /**
     * The fields are read when sharing happens, so the values set later in initData are used even
     * though this listener is built at construction.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareBean bean) {
            // Without a share link, only a message is shown; the dialog is dismissed either way.
            if (!TextUtils.isEmpty(shareUrl)) {
                new ShareHelper(mContext).share(bean.getSnsPlatform(), title, getString(R.string.strShare), shareUrl);
            } else {
                showInfo(getString(R.string.strShareUrlNotExist));
            }
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    private void showSaved(boolean isSaved) {
        saved = isSaved;
        saveView.setText(saved ? R.string.str_consultation_saved : R.string.str_consultation_save);
    }

    @Override
    public void showInformationDetails(ZYInformationDetails bean) {
        // The article counts as saved only when data is present and IsShouCang is exactly 1;
        // missing data shows it as unsaved.
        showSaved(bean.getData() != null && bean.getData().getIsShouCang() == 1);
    }

    /**
     * AddShouCang toggles: a saved article is unsaved and the other way round. A failed reply
     * (1004: the article is gone) leaves the state as it is.
     */
    @Override
    public void showEditResult(ZYAddressDelete bean) {
        // Any Result other than exactly "false", null included, counts as success and flips the
        // state; the message is shown in every case.
        if (!"false".equals(bean.getResult())) {
            showSaved(!saved);
        }
        showInfo(bean.getMessage());
    }

    @Override
    protected void onDestroy() {
        // webView is set in initData; the null check covers the screen being destroyed before that
        // ran.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
