/*
 * Loads interest data for the given notice argument through LikeCourseApi and passes the bean to
 * the view without checking it.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.LikeCourseApi;
import com.zalronix.kuaiji.contract.InterestContract;
import com.zalronix.kuaiji.httpbean.ZYintersetBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class InterestPresenter implements InterestContract.Presenter {

    private InterestContract.View2 view;
    private InterestContract.Model model;

    public InterestPresenter(InterestContract.View2 view) {
        this.view = view;
        model = new LikeCourseApi();
    }

    @Override
    public void requestInterest(String notice) {
        view.showProgress();
        model.loadInterest(notice, new ResultCallback() {
            @Override
            public void onSuccessful(Object body) {
                ZYintersetBean interestBean = (ZYintersetBean) body;
                showInterest(interestBean);
            }

            public void showInterest(ZYintersetBean interestBean) {
                // No result or error-code check is made: the bean goes straight to showInterest
                // whether or not it is null. Progress is hidden only after that call returns.
                view.showInterest(interestBean);
                view.hideProgress();
            }

            @Override
            public void onFailed(String error) {
                // A failed request is shown, not taken as a logout.
                view.hideProgress();
                view.showInfo(error);
            }

            @Override
            public Object getTag() {
                // The view is returned as the tag of the callback given to the model.
                return view;
            }
        });

    }
}
