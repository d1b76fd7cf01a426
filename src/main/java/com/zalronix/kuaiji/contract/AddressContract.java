/*
 * Groups the view, model and presenter interfaces for the address list: the model returns a
 * ZYGetAddressList through a callback, and the view receives that whole bean through
 * showAddressList.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYGetAddressList;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressContract {

    public interface View2 {
        void showAddressList(ZYGetAddressList bean);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        void loadAddressList(ResultCallback<ZYGetAddressList> callback);
    }

    public interface Presenter {
        void requestAddressList();

    }

}
