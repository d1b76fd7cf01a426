/*
 * Groups the presenter, model and view interfaces for fetching ZYShouCan entries and for
 * cancelling one entry. Fetches filter by subject id, type and state, while cancelling takes only
 * a collectId. Each model method adds a ResultCallback typed ZYShouCan. The view has separate
 * callbacks for fetch and cancel results.
 */
package com.zalronix.kuaiji.tiku.contract;

import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYShouCan;

public class ZYShouCanContract {

    public interface IShouCanPresenter {
        void getShouCan( int subjectId,  int type,  int state);

        void canelShouCan(int collectId);
    }

    public interface IShouCanModel {
        void getShouCan( int subjectId,  int type,  int state,  ResultCallback<ZYShouCan> resultCallback);

        void canelShouCan(int collectId, ResultCallback<ZYShouCan> resultCallback);
    }

    public interface IShouCanView {
        void showProgress();
        void hideProgress();
        void showInfo( String info);
        void exitLogin( String info);
        void shouCangSuccess(ZYShouCan zyShouCan);
        void shouCangCanel(ZYShouCan zyShouCan);
    }
}
