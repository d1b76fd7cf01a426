/*
 * Declares the view, model and presenter roles for deleting an address; the model reports a
 * ZYAddressDelete through a ResultCallback and the view receives it in showDeleteResult.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressDeleteContract2 {
    public interface View2 {

        // 显示网络错误
        void showMessage(String msg);

        // 显示网络错误
        void showError(String msg);

        // 显示进度条
        void showLoading();

        // 隐藏进度条
        void hideLoading();
        void showDeleteResult(ZYAddressDelete zyAddressDelete);
    }

    public interface Model {
        void deleteAddress(String userName, String userPwd, ResultCallback<ZYAddressDelete> resultCallback);
    }

    public interface Presenter {
        /**
         * Takes no arguments, while Model.deleteAddress needs a user name and password, so an
         * implementation supplies them from its own state.
         */
        void requestDeleteAddress();
    }
}
