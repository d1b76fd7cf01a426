/*
 * Declares loading a single question and a chapter paper. Each Model request reports its own bean,
 * and the View2 has a matching show method plus progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.QuestionsItemBean;
import com.zalronix.kuaiji.httpbean.ZhangJieZuJuanBean;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for questions lists.
 */
public class QuestionsContract {

    public interface Model {
        /**
         * Keyed only by questionId and answered with a QuestionsItemBean.
         */
        void requestQuestionItem(String questionId, ResultCallback<QuestionsItemBean> callback);

        /**
         * Takes dwz, userId and cuid, the same order as loadChapterPaper.
         */
        void requestChapterPaper(String dwz, String userId, String cuid, ResultCallback<ZhangJieZuJuanBean> callback);
    }

    public interface Presenter {
        void loadQuestionItem(String questionId);

        void loadChapterPaper(String dwz, String userId, String cuid);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showQuestionItem(QuestionsItemBean bean);

        void showChapterPaper(ZhangJieZuJuanBean bean);
    }
}
