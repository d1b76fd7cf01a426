/*
 * Shows the chapters of one question category in an expandable list and opens an exam screen for a
 * tapped chapter. initData calls ChapterPresenter.loadQuestionItem with the "key" argument, and
 * the presenter answers through showQuestionItem, which refills the chapterList behind the
 * adapter. A child tap requests that chapter's paper. showChapterPaper then reads the paper id,
 * and startExam launches ZYDatiActivity with that id and the chapter name.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYDatiActivity;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.QuestionsContract;
import com.zalronix.kuaiji.customview.NestedExpandaleListView;
import com.zalronix.kuaiji.datika.adapter.KaoDianAdapter;
import com.zalronix.kuaiji.httpbean.QuestionsItemBean;
import com.zalronix.kuaiji.httpbean.ZhangJieZuJuanBean;
import com.zalronix.kuaiji.presenter.ChapterPresenter;
import com.zalronix.kuaiji.tiku.bean.KaoDianBean;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ToastUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

public class QuestionsItemFragmen extends BaseFragment implements QuestionsContract.View2 {

    Unbinder unbinder;
    @BindView(R.id.rvChapter)
    NestedExpandaleListView mRvChapter;

    /**
     * Shared with the adapter and refilled in place, so the adapter keeps seeing the same list.
     */
    private ArrayList<QuestionsItemBean.DataBean> chapterList;
    /**
     * Name of the last tapped chapter; showChapterPaper passes it on as the paper title.
     */
    private String paperName;
    /**
     * Gate for the reload in onResume; showQuestionItem clears it after each answer.
     */
    private boolean loading = false;
    private ChapterPresenter presenter;
    private KaoDianAdapter adapter;

    /**
     * Parsed with Integer.parseInt in startExam, so it must stay a decimal number; "0" becomes 0.
     */
    private String lanmuId = "0";

    public static QuestionsItemFragmen newInstance(String id) {

        Bundle args = new Bundle();
        QuestionsItemFragmen fragment = new QuestionsItemFragmen();
        args.putString("key", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments the presenter receives "" as the category id.
     */
    private String getKeyArgument() {
        if (getArguments() != null) {
            return getArguments().getString("key");
        } else {
            return "";
        }
    }

    @Override
    public void initData() {

        presenter = new ChapterPresenter(this);
        loadChapters();
        chapterList = new ArrayList<>();
        // The category's chapters; a tap on one builds its paper (showChapterPaper).
        adapter = new KaoDianAdapter(chapterList, activity);
        mRvChapter.setAdapter(adapter);
        adapter.setOnChildClickListener(new KaoDianAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                QuestionsItemBean.DataBean group = chapterList.get(groupPosition);
                KaoDianBean.DataBean.ZhangJieListBean chapter = group.getZhangJieList().get(childPosition);
                paperName = chapter.getZhangJieName();
                // paperName is stored before the request because showChapterPaper reads it when
                // the answer comes back.
                presenter.loadChapterPaper(getKeyArgument(), chapter.getZhangJieId(), group.getSubjectId());
            }
        });
    }

    private void loadChapters() {
        presenter.loadQuestionItem(getKeyArgument());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLoggedIn() && loading == true) {
            presenter.loadQuestionItem(getKeyArgument());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions_item_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the BindView fields; after onDestroyView unbinds them, mRvChapter is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showData(Object o) {
    }

    @Override
    public void showData(Object o, Object o2) {
    }

    @Override
    public void showQuestionItem(QuestionsItemBean questionsItemBean) {
        // If ListUtils.isNotEmpty rejects the data, the chapters already shown stay; loading is
        // cleared either way.
        if (ListUtils.isNotEmpty(questionsItemBean.getData())) {
            chapterList.clear();
            chapterList.addAll(questionsItemBean.getData());
            adapter.notifyDataSetChanged();
        }
        loading = false;
    }

    @Override
    public void showChapterPaper(ZhangJieZuJuanBean bean) {
        // Only the exact string "true" counts as success; otherwise the server's error message is
        // toasted, and a missing data object or an empty paper id gives the same toast.
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getPaperId())) {
                    // The id arrives as a string and is parsed to int, e.g. "1024" becomes 1024;
                    // the exam opens with mode 2 and moshi 1.
                    startExam(Integer.parseInt(bean.getData().getPaperId()), 2, paperName, 1);
                } else {
                    ToastUtils.showToast("暂无内容，敬请期待");
                }
            } else {
                ToastUtils.showToast("暂无内容，敬请期待");
            }
        } else {
            ToastUtils.showToast(bean.getErrMsg());
        }
    }

    /**
     * Paper type 1 and redo 0 are fixed for every exam started here.
     */
    private void startExam(int paperId, int mode, String paerName, int moshi) {
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paerName);
        intent.putExtra("key_paper_type", 1);

        intent.putExtra("key_mode", mode);
        intent.putExtra("key_lanmuid", Integer.parseInt(lanmuId));
        intent.putExtra("key_kaoshi_moshi", moshi);

        intent.putExtra("key_redo", 0);
        startActivity(intent);
    }
}
