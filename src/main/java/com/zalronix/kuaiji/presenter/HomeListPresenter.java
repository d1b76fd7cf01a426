/*
 * Loads a home list page for a position through PracticeListApi and wraps the request in a
 * CustomProgressDialog built from the Activity's loading string. The view receives the bean as it
 * arrives, with no result or error-code checks. The dialog is hidden after the view call in both
 * callbacks.
 */
package com.zalronix.kuaiji.presenter;

import android.app.Activity;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api2.PracticeListApi;
import com.zalronix.kuaiji.contract.ShouYeListContract;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.httpbean.ZYShouYeListBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class HomeListPresenter implements ShouYeListContract.Presenter {

    private ShouYeListContract.Model model;
    private ShouYeListContract.View2 view;
    private CustomProgressDialog loading;

    public HomeListPresenter(Activity activity, ShouYeListContract.View2 view) {
        this.view = view;
        model = new PracticeListApi();
        // The dialog is made once here and is shown and hidden again for each request.
        loading = new CustomProgressDialog(activity, activity.getString(R.string.strLoading), true, null);
    }


    @Override
    public void requestShouYeList(int position) {
        loading.show();
        model.loadShouYeList(position, new ResultCallback() {
            @Override
            public void onSuccessful(Object body) {
                ZYShouYeListBean listBean = (ZYShouYeListBean) body;
                showList(listBean);
            }

            public void showList(ZYShouYeListBean listBean) {
                // The bean goes to the view even if it is null, and the dialog closes only after
                // the view has been updated.
                view.showShouYeList(listBean);
                loading.hide();
            }

            @Override
            public void onFailed(String error) {
                view.showError(error);
                loading.hide();
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
