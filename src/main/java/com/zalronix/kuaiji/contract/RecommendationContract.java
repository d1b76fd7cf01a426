/*
 * Declares roles for recommended live sessions and the articles below them: two model loads, each
 * taking an Android Context and a category id, feed showRecommendation and
 * showFragmentConsultation with the DataBean lists of their beans. Presenter requests carry an
 * EmptyStatus instead of a Context.
 */
package com.zalronix.kuaiji.contract;

import android.content.Context;

import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.httpbean.ZYFragmentConsultation;
import com.zalronix.kuaiji.httpbean.ZYRecommendation;
import com.zalronix.kuaiji.network.ResultCallback;

import java.util.List;

public class RecommendationContract {
    public interface View2 {

        // 显示推荐直播
        void showRecommendation(List<ZYRecommendation.DataBean> recommendList);

        // 显示推荐直播底下的文章
        void showFragmentConsultation(List<ZYFragmentConsultation.DataBean> consultationList);

        // 显示网络错误
        void showMessage(String msg);

        // 显示网络错误
        void showError(String msg);

        // 显示进度条
        void showLoading();

        // 隐藏进度条
        void hideLoading();
    }

    public interface Presenter {
        /**
         * Takes no category id, though loadRecommendation requires one.
         */
        void requestRecommendation(EmptyStatus emptyStatus);

        /**
         * Page comes as a single string; loadFragmentConsultation also wants a page size, which
         * this signature does not carry.
         */
        void requestRecommendationDetail(String categoryId, String page, EmptyStatus emptyStatus);
    }

    public interface Model {
        void loadRecommendation(Context context, String categoryId, ResultCallback<ZYRecommendation> resultCallback);

        void loadFragmentConsultation(Context context, String categoryId, String PageIndex, String pagesize, ResultCallback<ZYFragmentConsultation> resultCallback);
    }
}
