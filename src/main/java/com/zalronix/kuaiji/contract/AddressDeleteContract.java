/*
 * Covers deleting an address and marking one as default. The delete request needs an Android
 * Context and reports a ZYAddressDelete, while the set-default request reports an EmptyBean. Only
 * the delete result has a View2 method.
 */
package com.zalronix.kuaiji.contract;

import android.content.Context;

import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressDeleteContract {

    public interface Model {
        /**
         * status, left and top are all ints here.
         */
        void requestSetDefaultAddress(String id, int status, int left, int top, ResultCallback<EmptyBean> callback);

        void requestDeleteAddress(Context mContext, String id, ResultCallback<ZYAddressDelete> callback);
    }

    public interface Presenter {
        /**
         * Takes the same four values, in the same order, as requestSetDefaultAddress.
         */
        void setDefaultAddress(String id, int status, int left, int top);

        void deleteAddress(String id);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showDeleteResult(ZYAddressDelete bean);
    }
}
