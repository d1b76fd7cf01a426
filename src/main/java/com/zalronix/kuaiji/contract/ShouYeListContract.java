/*
 * Groups the interfaces for a paged ZYShouYeListBean list. The int page flows from the presenter
 * request to the model load, and the view has loading, message and error callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYShouYeListBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class ShouYeListContract {

    public interface View2 {
        void showShouYeList(ZYShouYeListBean bean);

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showError(String errorMsg);

    }

    public interface Model {
        void loadShouYeList(int page, ResultCallback<ZYShouYeListBean> callback);
    }

    public interface Presenter {
        void requestShouYeList(int page);
    }

}
