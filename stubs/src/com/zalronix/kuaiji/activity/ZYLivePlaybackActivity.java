// Stand-in for the live-video host's playback screen (recordings of past live lessons): plain.
// It shows which lessons it was asked for (extra key_directory_id) and that live video is not
// available here.
package com.zalronix.kuaiji.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.zalronix.kuaiji.R;

public class ZYLivePlaybackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText(getString(R.string.live_playback_title) + " " + getIntent().getStringExtra("key_directory_id")
                + "\n" + getString(R.string.live_host_unavailable));
        setContentView(text);
    }
}
