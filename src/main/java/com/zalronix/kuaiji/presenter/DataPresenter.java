/*
 * Refreshes coupon data: refreshData shows progress and asks a CouponApi for the coupon list, and
 * a ResponseCallback built around the same view handles the reply.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.CouponApi;
import com.zalronix.kuaiji.contract.RefreshContract;
import com.zalronix.kuaiji.network.ResponseCallback;

public class DataPresenter implements RefreshContract.Presenter {

    RefreshContract.RefreshView view;

    private CouponApi model = new CouponApi();

    public DataPresenter(RefreshContract.RefreshView view) {
        this.view = view;
    }


    @Override
    public void refreshData() {
        view.showProgress();
        model.getCouponList(new ResponseCallback<>(view));
    }
}
