/*
 * Declares the edit-address flow, where the Model reports a ZYAddressDelete that the View2 shows
 * next to progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for address edit flow.
 */
public class AddressEditContract {

    public interface Model {
        void requestEditAddress(String userId, String addressId, String cuid, ResultCallback<ZYAddressDelete> callback);
    }

    public interface Presenter {
        /**
         * The parameters match requestEditAddress in name and order, so they can be passed
         * straight through.
         */
        void editAddress(String userId, String addressId, String cuid);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showEditResult(ZYAddressDelete bean);
    }
}
