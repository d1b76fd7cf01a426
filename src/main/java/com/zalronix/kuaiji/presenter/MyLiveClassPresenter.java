/*
 * Requests the user's live classes from MyLiveClassLoader with the given token and hands the
 * ZYMyLiveClassBean to the view unchecked, null included. Progress is shown only when hasProgress
 * is true, but both outcomes call hideProgress, and a failure also shows its message.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.MyLiveClassContract;
import com.zalronix.kuaiji.httpbean.ZYMyLiveClassBean;
import com.zalronix.kuaiji.api2.MyLiveClassLoader;
import com.zalronix.kuaiji.network.ResultCallback;

public class MyLiveClassPresenter implements MyLiveClassContract.Presenter {
    private MyLiveClassContract.View2 view;
    private MyLiveClassContract.Model model;

    public MyLiveClassPresenter(MyLiveClassContract.View2 view) {
        this.view = view;
        model = new MyLiveClassLoader();
    }

    @Override
    public void updateLiveClassState(String token, boolean hasProgress) {
        // Passing false lets a refresh run without a visible progress state.
        if (hasProgress) {
            view.showProgress();
        }
        // The token goes to requestMyLiveClasses unchanged; the callback's tag is the view.
        model.requestMyLiveClasses(token, new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleLiveClasses((ZYMyLiveClassBean) response);
            }

            public void handleLiveClasses(ZYMyLiveClassBean data) {
                view.hideProgress();
                view.showMyLiveClasses(data);
            }


            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
