/*
 * Groups the interfaces for loading a ZYLiveClass with no arguments. The view offers a loading
 * indicator plus separate message and error display.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYLiveClass;
import com.zalronix.kuaiji.network.ResultCallback;

public class LiveClassContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showError(String errorMsg);
    }

    public interface Model {
        void loadLiveClass(ResultCallback<ZYLiveClass> callback);

    }

    public interface Presenter {
        void requestLiveClass();

    }

}
