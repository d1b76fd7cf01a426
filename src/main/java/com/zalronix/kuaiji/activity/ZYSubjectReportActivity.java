package com.zalronix.kuaiji.activity;

import android.content.Intent;

import com.zalronix.kuaiji.activity.mode.ZyModeReportActivity;

/**
 * Report card of a mock contest paper already handed in (key_paper_type 3), opened from the list
 * of joined papers: the mode report screen for the record key_rid, fetched without re-submitting.
 */
public class ZYSubjectReportActivity extends ZyModeReportActivity {

    @Override
    public void initData() {
        Intent intent = getIntent();
        intent.putExtra("paperId", intent.getIntExtra("key_paper_id", 0));
        intent.putExtra("paperName", intent.getStringExtra("key_paper_name"));
        intent.putExtra("rId", intent.getIntExtra("key_rid", 0));
        intent.putExtra("SubjectId", intent.getIntExtra("key_lanmuid", 0));
        intent.putExtra("typeReport", 1);
        super.initData();
    }
}
