/*
 * Declares the Ali pay step: the Model fetches a ZYOrderPayAliInfo for an order and user, and the
 * View2 shows it along with progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYOrderPayAliInfo;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for Ali pay flow.
 */
public class AliPayContract {

    public interface Model {
        void requestAliPayInfo(String orderId, String userId, ResultCallback<ZYOrderPayAliInfo> callback);
    }

    public interface Presenter {
        /**
         * Takes a payNumberId, while the Model asks for an orderId and a userId, so the
         * implementation has to produce both from its own inputs.
         */
        void payByAli(String payNumberId);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showAliPayInfo(ZYOrderPayAliInfo bean);
    }
}
