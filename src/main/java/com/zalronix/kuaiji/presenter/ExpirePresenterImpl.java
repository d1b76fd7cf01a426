/*
 * Loads expiry information through ExpireModelImpl and hands it to the view together with the
 * caller's type value. The type is not sent to the model. It is captured by the callback, which is
 * why it is final, and returned with the reply in showExpire. Progress is hidden in both
 * callbacks.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.ExpireModelImpl;
import com.zalronix.kuaiji.contract.ExpireContract;
import com.zalronix.kuaiji.httpbean.ZYExpireBeen;
import com.zalronix.kuaiji.network.ResultCallback;

public class ExpirePresenterImpl implements ExpireContract.Presenter {
    ExpireContract.View2 view;
    ExpireContract.Model model;

    public ExpirePresenterImpl(ExpireContract.View2 view) {
        this.view = view;
        model = new ExpireModelImpl();
    }

    @Override
    public void requestExpire(final int type) {
        view.showProgress();
        model.loadExpire(new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleExpire((ZYExpireBeen) t);
            }

            public void handleExpire(ZYExpireBeen t) {
                view.hideProgress();
                // The bean is forwarded without checks, including null or error replies.
                view.showExpire(t, type);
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
}
