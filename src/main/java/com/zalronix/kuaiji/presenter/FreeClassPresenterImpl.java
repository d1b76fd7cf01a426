/*
 * Requests trial-course data through TrialCourseApi. requestFreeAuditions loads auditions for a
 * subject id and a type. It shows progress before the call and hides it in both callbacks. It then
 * passes the ZYFreeAuditionsBean to showFreeAuditions without checking the result or the error
 * code. requestFreeClass starts a load by type id through the same model.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.TrialCourseApi;
import com.zalronix.kuaiji.contract.FreeAuditionContract;
import com.zalronix.kuaiji.httpbean.ZYFreeAuditionsBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class FreeClassPresenterImpl implements FreeAuditionContract.Presenter {
    private FreeAuditionContract.View2 view;
    private FreeAuditionContract.Model model;

    public FreeClassPresenterImpl(FreeAuditionContract.View2 view) {
        this.view = view;
        this.model = new TrialCourseApi();
    }

    @Override
    public void requestFreeAuditions(String subjectID, int type) {
        view.showProgress();
        model.loadFreeAuditions(subjectID, type, new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleAuditions((ZYFreeAuditionsBean) t);
            }

            public void handleAuditions(ZYFreeAuditionsBean t) {
                view.hideProgress();
                // A null or error reply is still passed on, so showFreeAuditions has to handle
                // those cases.
                view.showFreeAuditions(t);
            }

            @Override
            public void onFailed(String msg) {
                view.hideProgress();
                view.showInfo(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void requestFreeClass(int typeId) {
        // This request shows no progress, and its callback returns a null tag.
        model.loadFreeClass(typeId, new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleFreeClass((ZYFreeClassBean) t);
            }

            public void handleFreeClass(ZYFreeClassBean t) {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public Object getTag() {
                return null;
            }
        });
    }
}
