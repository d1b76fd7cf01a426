package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;

/**
 * Customer service ("在线咨询"), opened from the "My" tab, course details and web pages. The chat
 * service behind it is an outside host; this screen offers the service line instead.
 */
public class ZYFuntalkActivity extends BaseActivity {

    /** The service line, as in the "My" tab's cancellation dialog. */
    static final String SERVICE_PHONE = "4000000000";

    @Override
    public int getLayoutId() {
        return R.layout.activity_funtalk;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.top_title_content_tv)).setText(R.string.account_service_title);
        ((TextView) findViewById(R.id.tv_service_tip)).setText(getString(R.string.account_service_tip, SERVICE_PHONE));
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_service_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
            }
        });
    }
}
