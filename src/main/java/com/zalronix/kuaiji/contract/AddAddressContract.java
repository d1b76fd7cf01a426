/*
 * Declares the add-address flow: a Model that takes every address field and reports a ZYAddAddress
 * through a ResultCallback, a Presenter that starts the request, and a View2 that shows progress,
 * text, a logout notice and the result.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYAddAddress;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddAddressContract {

    public interface Model {
        /**
         * isDefault is a String rather than a boolean, so callers pass its text form.
         */
        void requestAddAddress(String receiver, String phone, String province, String city, String area, String address, String isDefault, ResultCallback<ZYAddAddress> callback);
    }

    public interface Presenter {
        void addAddress();
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showAddAddressResult(ZYAddAddress bean);
    }
}
