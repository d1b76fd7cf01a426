/*
 * Asks LiveClassLoader for live-class data for a LiveClassContract.View2. It shows a loading state
 * first and clears it on either outcome; a failure also passes its message to showError.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.LiveClassContract;
import com.zalronix.kuaiji.httpbean.ZYLiveClass;
import com.zalronix.kuaiji.api2.LiveClassLoader;
import com.zalronix.kuaiji.network.ResultCallback;

public class LiveClassPresenter implements LiveClassContract.Presenter {
    LiveClassContract.View2 view;
    LiveClassContract.Model model;

    public LiveClassPresenter(LiveClassContract.View2 view) {
        this.view = view;
        model = new LiveClassLoader();
    }

    @Override
    public void requestLiveClass() {
        view.showLoading();
        model.loadLiveClass(new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleLiveClass((ZYLiveClass) response);
            }

            // The response is cast to ZYLiveClass but never handed to the view, so success only
            // clears the loading state.
            public void handleLiveClass(ZYLiveClass data) {
                view.hideLoading();
            }

            @Override
            public void onFailed(String message) {
                // Loading is cleared before the error is shown.
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
