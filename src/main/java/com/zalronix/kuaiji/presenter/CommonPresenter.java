/*
 * Connects a BaseView to an AgreementLoader. Each load call shows progress and gives the loader a
 * ResponseCallback built around the view, so the result goes back to that view. With a null view,
 * both calls do nothing.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.AgreementLoader;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

public class CommonPresenter {
    private AgreementLoader model;
    private BaseView view;

    public CommonPresenter(BaseView view) {
        this.view = view;
        model = new AgreementLoader();
    }

    public void loadData() {
        if (view != null) {
            view.showProgress();
            model.checkAgreementStatus(new ResponseCallback<>(view));
        }
    }

    public void loadDefaultData() {
        if (view != null) {
            view.showProgress();
            model.loadAgreement(new ResponseCallback<>(0, view));
        }
    }
}
