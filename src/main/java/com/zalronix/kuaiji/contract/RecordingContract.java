/*
 * Groups the interfaces for loading a ZYRecordingBean keyed by a token string. The view receives
 * the bean, along with info and progress callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class RecordingContract {

    public interface View2 {
        void showRecording(ZYRecordingBean bean);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        void loadRecording(String token, ResultCallback<ZYRecordingBean> callback);
    }

    public interface Presenter {
        void requestRecording(String fad);

    }


}
