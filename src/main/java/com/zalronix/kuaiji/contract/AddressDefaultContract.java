/*
 * Describes setting a default address: the Model sends an address id and a status and reports a
 * ZYAddressDelete, which the View2 receives alongside finished, success, message and error hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressDefaultContract {

    public interface Model {
        void requestSetDefault(String addressId, String status, ResultCallback<ZYAddressDelete> callback);
    }

    public interface Presenter {
        /**
         * Takes no arguments, so the address id and status that the Model needs must come from the
         * implementation's own state.
         */
        void setDefaultAddress();
    }

    public interface View2 {
        void onDefaultFinished();

        void showDefaultMessage(String msg);

        void onDefaultSuccess();

        void showDefaultError(String msg);

        void showDefaultResult(ZYAddressDelete bean);
    }
}
