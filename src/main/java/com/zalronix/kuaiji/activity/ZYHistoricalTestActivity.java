/*
 * Shows two tabs for one exam column: the answer records in a ZYTestHistoryFragment and the past
 * papers in a ZYSubjectFragment. A ViewPager pages between them, and setupWithViewPager builds the
 * tabs from it. The column id comes from the "columnID" extra, with 1193 as the default.
 */
package com.zalronix.kuaiji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListAdapter;
import com.zalronix.kuaiji.fragment.ZYSubjectFragment;
import com.zalronix.kuaiji.fragment.ZYTestHistoryFragment;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer records of one exam column ("columnID") and, in a second tab, its past exam papers.
 */
public class ZYHistoricalTestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        int columnId = getIntent().getIntExtra("columnID", 1193);
        ((TextView) findViewById(R.id.questions_title)).setText("做题记录");
        // The shared layout's other tab strip (slTab) lies over this screen's tabs.
        findViewById(R.id.slTab).setVisibility(View.GONE);
        findViewById(R.id.lnzt_jt_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The page order must match the titles array below: index 0 is the records and index 1 is
        // the papers.
        List<Fragment> pages = new ArrayList<>();
        // Records of every paper type (0) of the column.
        pages.add(ZYTestHistoryFragment.newInstance(columnId, 0));
        ZYSubjectFragment papers = new ZYSubjectFragment();
        Bundle args = new Bundle();
        args.putInt("key_directory_id", columnId);
        // The papers fragment gets the column as its directory id, with subject id 0.
        args.putInt("key_subject_id", 0);
        papers.setArguments(args);
        pages.add(papers);

        ViewPager viewPager = findViewById(R.id.year_topic_viewpager);
        // FragmentListAdapter pairs the pages with their tab titles, and the TabLayout reads the
        // titles from it once linked.
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), pages, new String[]{"做题记录", "历次考试"}));
        ((TabLayout) findViewById(R.id.year_topic_tablayout)).setupWithViewPager(viewPager);
    }
}
