/*
 * Groups the interfaces for paying for an order, cancelling it and loading an AlertGuangGaoBean
 * ad. The view inherits its common callbacks from BaseView.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.AlertGuangGaoBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYPayBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;

public class PayContract {

    public interface View2 extends BaseView {
        void showPay(ZYPayBean bean);

        /**
         * A cancel returns an EmptyBean, which the view receives through showCancelResult rather
         * than showPay.
         */
        void showCancelResult(EmptyBean bean);

    }

    public interface Model {
        void loadPay(String orderId, ResultCallback<ZYPayBean> callback);

        void cancelPay(String orderId, ResultCallback<EmptyBean> callback);

        /**
         * Takes no order id, unlike the pay and cancel calls.
         */
        void loadAd(ResultCallback<AlertGuangGaoBean> callback);
    }

    public interface Presenter {
        void requestPay(String orderId);

        void requestCancelPay(String OrderId);

        void requestAd();
    }
}
