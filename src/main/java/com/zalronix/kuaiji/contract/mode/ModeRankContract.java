/*
 * Declares roles for rankings: an int type selects which ranking loadModeRankByType fetches, and
 * showModeRank gets a type back together with the ModeRankBean.
 */
package com.zalronix.kuaiji.contract.mode;

import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ModeRankBean;

public class ModeRankContract {
    public interface View2 extends BaseView {

        /**
         * 总排名，专业测试排名
         */
        void showModeRank(int type, ModeRankBean modeRankBean);

    }

    public interface Model {
        /**
         * 总排名、专业测试排名
         */
        void loadModeRankByType(String paperId, int type, ResultCallback<ModeRankBean> resultCallback);

        /**
         * 模考排名
         */
        void loadModeRank(String postData, ResultCallback<ModeRankBean> resultCallback1);

    }

    public interface Presenter {
        /**
         * Parallels loadModeRank, which also takes only postData; requestModeRankByType adds the
         * type.
         */
        void requestModeRank(String postData);

        /**
         * 获取学期战略评级，机构模考排名，总排名，专业排名
         */
        void requestModeRankByType(String postData, int type);

    }
}
