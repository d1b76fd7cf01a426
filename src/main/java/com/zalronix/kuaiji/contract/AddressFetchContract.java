/*
 * Declares fetching the address list, where a Model request keyed by type feeds a View2 that shows
 * progress, text, a logout notice and the list.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressFetchContract {
    public interface Model {
        /**
         * The list arrives typed as ZYAddressDelete, not as a dedicated list bean.
         */
        void requestAddressList(String type, ResultCallback<ZYAddressDelete> callback);
    }

    public interface Presenter {
        void loadAddresses();
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showAddressList(ZYAddressDelete bean);
    }
}
