/*
 * Declares fetching Weixin pay parameters, with a View2 that shows them or an error message, or a
 * logout notice.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYWeiXinPayParms;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for Weixin pay flow.
 */
public class WeixinPayContract {

    public interface Model {
        void requestWeixinPayParams(String orderId, ResultCallback<ZYWeiXinPayParms> callback);
    }

    public interface Presenter {
        /**
         * Takes a payNumberId, while the Model asks for an orderId.
         */
        void payByWeixin(String payNumberId);
    }

    public interface View2 {
        void showWeixinPayParams(ZYWeiXinPayParms bean);

        void showPayError(String msg);

        void exitLogin(String msg);
    }
}
