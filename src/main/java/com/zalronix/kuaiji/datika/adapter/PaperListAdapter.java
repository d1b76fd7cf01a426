package com.zalronix.kuaiji.datika.adapter;

import android.app.Activity;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.LiNianAndMoNiSubjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Exam papers of one subject: the past-paper rows of adapter.PaperListAdapter (name, attempts,
 * stars; a tap opens the paper summary as a past paper, or the login screen when logged out).
 */
public class PaperListAdapter extends com.zalronix.kuaiji.adapter.PaperListAdapter {

    /**
     * subjectId is the list's subject; a tap saves each row's own subject.
     */
    public PaperListAdapter(Activity activity, List<? extends LiNianAndMoNiSubjectBean.DataBean> papers, int subjectId) {
        super(activity, new ArrayList<LiNianAndMoNiSubjectBean.DataBean>(papers), R.layout.linian_item_layout, 2);
    }

    /**
     * Replaces the rows; the caller notifies the changed range.
     */
    public void updateData(List<? extends LiNianAndMoNiSubjectBean.DataBean> papers) {
        getMData().clear();
        getMData().addAll(papers);
    }
}
