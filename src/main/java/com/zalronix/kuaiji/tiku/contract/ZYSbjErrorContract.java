/*
 * Groups the model, presenter and view interfaces for loading one paper's ZYTiKuKaoShi data by
 * subject id and paper id. The model returns its result through a ResultCallback, and the view
 * shows the data, messages and a progress indicator.
 */
package com.zalronix.kuaiji.tiku.contract;

import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;

public class ZYSbjErrorContract {
    public interface ISbjErrorModel {
        void getSbjErrorData( int subjectId,  int paperId,  ResultCallback<ZYTiKuKaoShi> resultCallback);
    }


    public interface ISbjErrorPresenter {
        void getSbjErrorData( int subjectId,  int paperId);

    }
    public interface ISbjErrorView {
        void showData( ZYTiKuKaoShi zyTiKuKaoShi);

        void showInfo(String info);

        void hideProgress();

        void showProgress();
    }
}
