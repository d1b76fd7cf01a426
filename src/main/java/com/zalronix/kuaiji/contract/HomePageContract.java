/*
 * Groups the interfaces for the home page list. This View2 uses showLoading/hideLoading and keeps
 * plain messages apart from errors, instead of the progress and info pair used elsewhere.
 */
package com.zalronix.kuaiji.contract;

import android.content.Context;

import com.zalronix.kuaiji.httpbean.ZYHomePage;
import com.zalronix.kuaiji.network.ResultCallback;

import java.util.List;

public  class HomePageContract {

    public interface View2 {
        void showHomePage(List<ZYHomePage.DataBean> data);

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showError(String errorMsg);
    }

    public interface Model {
        /**
         * Only the model call takes a Context; requestHomePage takes no arguments at all.
         */
        void loadHomePage(Context context,ResultCallback<ZYHomePage> callback);
    }

    public interface Presenter {
        void requestHomePage();

    }

}
