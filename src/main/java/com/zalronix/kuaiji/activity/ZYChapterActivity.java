/*
 * Shows a tabbed set of question categories for the current subject. initData reads the paper type
 * from the intent and uses it to pick the title. It switches pageType from 3 to 4 when the
 * session's subject name equals one string resource, then asks a QuestionPresenter to load; the
 * results come back through onHttpSuccess or showError. On success, each entry with a non-empty
 * name becomes both a tab and a page in a ChapterPagerAdapter, and the TabLayout is then linked to
 * the ViewPager.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.pager.ChapterPagerAdapter;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.fragment.QuestionsItemFragmen;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYSubjectLanMuBean;
import com.zalronix.kuaiji.presenter.QuestionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ZYChapterActivity extends BaseActivity {

    @BindView(R.id.questions_title)
    TextView questionsTitle;
    /**
     * Starts at 3; initData raises it to 4 for one subject. The value is passed both to the
     * presenter and to the pager adapter.
     */
    private int pageType = 3;
    private int paperType;
    @BindView(R.id.year_topic_tablayout)
    TabLayout yearTopicTablayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager yearTopicViewpager;

    private EmptyStatus statusView;
    private QuestionPresenter presenter;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        // The shared layout's other tab strip (slTab) lies over this screen's tabs.
        findViewById(R.id.slTab).setVisibility(View.GONE);
        Intent intent = getIntent();
        // A missing extra counts as 1, which selects the chapter-practice title; any other value
        // selects the second title.
        paperType = intent.getIntExtra("key_paper_type", 1);
        if (paperType == 1) {
            questionsTitle.setText(R.string.chapter_Practice);
        } else {
            questionsTitle.setText(R.string.Questions_Canon);
        }
        String kemu = UserSession.getSubjectName();
        // The comparison is called on the resource string, so a null subject name simply leaves
        // pageType at 3.
        if (getResources().getString(R.string.strErjiJianZaoShi).equals(kemu)) {
            pageType = 4;
        }
        loadData();
    }

    private void loadData() {
        // The presenter is created lazily, so repeated loadData calls reuse one instance.
        if (presenter == null) {
            presenter = new QuestionPresenter(this);
        }
        presenter.loadQuestions(pageType, paperType);
    }

    @OnClick({R.id.lnzt_jt_image})
    public void onClick(View v) {
        if (v.getId() == R.id.lnzt_jt_image) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    @Override
    public void showError(String msg) {
        if (statusView != null) {
            statusView.showEmpty(getString(R.string.strNoData));
        }
    }

    @Override
    public void onHttpSuccess(ZYBaseHttpBean baseBean) {
        if (baseBean instanceof ZYSubjectLanMuBean) {
            ZYSubjectLanMuBean bean = (ZYSubjectLanMuBean) baseBean;
            List<ZYSubjectLanMuBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                List<ZYSubjectLanMuBean.DataBean> mBean = new ArrayList<>();
                if (statusView != null) {
                    statusView.restore();
                }
                for (int i = 0; i < data.size(); i++) {
                    // A fresh DataBean copies only the name and the subject id, so the adapter
                    // receives just those two fields from each response entry.
                    ZYSubjectLanMuBean.DataBean dataBean = new ZYSubjectLanMuBean.DataBean();
                    ZYSubjectLanMuBean.DataBean dataBean1 = data.get(i);
                    // TextUtils.isEmpty covers both null and empty names. Entries that fail the
                    // check get neither a tab nor a page, so the tab count and the page count stay
                    // equal. Example: names A, "" and B give two tabs, A and B.
                    if (!"".equals(dataBean1.getName()) && !TextUtils.isEmpty(dataBean1.getName())) {
                        dataBean.setName(dataBean1.getName());
                        dataBean.setSubjectID(dataBean1.getSubjectID());
                        mBean.add(dataBean);
                        yearTopicTablayout.addTab(yearTopicTablayout.newTab().setText(dataBean1.getName()));

                    }
                }
                // The limit is the raw response size, which is at least the number of pages
                // because filtered entries are dropped, so every page is kept in memory.
                yearTopicViewpager.setOffscreenPageLimit(data.size());
                // The adapter receives the filtered list mBean, not data, together with both page
                // types and the fragment class used for each page.
                ChapterPagerAdapter fragmentPagerAdapter = new ChapterPagerAdapter<>(getSupportFragmentManager(), pageType, paperType, 1, mBean, QuestionsItemFragmen.class);
                yearTopicViewpager.setAdapter(fragmentPagerAdapter);
                //将TabLayout和ViewPager关联起来。
                yearTopicTablayout.setupWithViewPager(yearTopicViewpager);
            } else {
                if (statusView != null) {
                    statusView.showEmpty(getString(R.string.strNoData));
                }
            }
        }
    }
}
