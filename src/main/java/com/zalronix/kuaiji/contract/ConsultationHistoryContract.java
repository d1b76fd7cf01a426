/*
 * Groups the view, model and presenter interfaces for loading consultation history, with shared
 * progress, info and exitLogin callbacks on the view.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYConsultationHistroy;
import com.zalronix.kuaiji.network.ResultCallback;

import java.util.List;

public class ConsultationHistoryContract {

    public interface View2 {
        void showConsultationHistory(List<ZYConsultationHistroy.DataBean> data);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    /**
     * The model's and view's types differ: the model yields the whole ZYConsultationHistroy, while
     * the view takes only its DataBean list.
     */
    public interface Model {
        void loadConsultationHistory(ResultCallback<ZYConsultationHistroy> callback);
    }

    public interface Presenter {
        void requestConsultationHistory();
    }

}
