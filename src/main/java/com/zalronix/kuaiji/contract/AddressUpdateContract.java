/*
 * Describes updating an address: the Model takes a url string and reports a ZYAddressDelete, and
 * the View2 has finished, success, message, error and result hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressUpdateContract {

    public interface Model {
        /**
         * The caller passes a complete url string rather than separate address fields.
         */
        void requestAddressUpdate(String url, ResultCallback<ZYAddressDelete> callback);
    }

    public interface Presenter {
        void updateAddress();
    }

    public interface View2 {
        void onUpdateFinished();

        void showUpdateMessage(String msg);

        void onUpdateSuccess();

        void showUpdateError(String msg);

        void showUpdateResult(ZYAddressDelete bean);
    }
}
