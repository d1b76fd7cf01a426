// Stand-in for the CC live-video module (com.bokecc.livemodule): the live-room login screen. It
// shows the room it was asked to join (extras title, ZhiBoUrl, TableId, UserName) and that live
// video is not available here.
package com.bokecc.livemodule.cclive;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZYCCLiveLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        addLine(root, getIntent().getStringExtra("title"), 20);
        addLine(root, "直播间：" + getIntent().getStringExtra("ZhiBoUrl"), 14);
        addLine(root, "房间号：" + getIntent().getStringExtra("TableId"), 14);
        addLine(root, "用户：" + getIntent().getStringExtra("UserName"), 14);
        addLine(root, "此处无法观看直播视频", 16);
        setContentView(root);
    }

    private void addLine(LinearLayout root, String text, int sizeSp) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setTextSize(sizeSp);
        line.setGravity(Gravity.CENTER);
        root.addView(line);
    }
}
