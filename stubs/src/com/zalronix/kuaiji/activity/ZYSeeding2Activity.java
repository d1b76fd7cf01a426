// Stand-in for the second live-video host's room screen (the app's live lessons of type other
// than "4"): plain. It shows the room it was asked to join (extras Domain, Num, ServiceType,
// NickName) and that live video is not available here.
package com.zalronix.kuaiji.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.kuaiji.R;

public class ZYSeeding2Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        addLine(root, "直播间：" + getIntent().getStringExtra("Domain") + " " + getIntent().getStringExtra("Num"));
        addLine(root, "类型：" + getIntent().getStringExtra("ServiceType"));
        addLine(root, "用户：" + getIntent().getStringExtra("NickName"));
        addLine(root, getString(R.string.live_host_unavailable));
        setContentView(root);
    }

    private void addLine(LinearLayout root, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setTextSize(16);
        line.setGravity(Gravity.CENTER);
        root.addView(line);
    }
}
