/*
 * Splits loading consultation articles into view, model and presenter roles; the model hands a
 * whole ZYConsultation to its callback, while the view takes only the list of its DataBean
 * entries.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYConsultation;
import com.zalronix.kuaiji.network.ResultCallback;

import java.util.List;

public class ConsultationContract {
    public interface View2 {

        // 显示更多咨询
        void showConsultation(List<ZYConsultation.DataBean> consultationList);

        // 显示获取网络错误的信息
        void showInfo(String msg);

        // 退出登录
        void exitLogin(String msg);

        // 隐藏progressbar
        void hideProgress();

        // 显示progressbar
        void showProgress();

    }

    public interface Model {
        /**
         * Takes no paging or category arguments; the result comes back only through the callback.
         */
        void loadConsultation(ResultCallback<ZYConsultation> resultCallback);
    }

    public interface Presenter {
        void requestConsultation();
    }
}
