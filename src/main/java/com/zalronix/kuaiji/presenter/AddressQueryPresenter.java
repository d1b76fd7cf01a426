/*
 * Fetches an address list for one stored string and reports it to the view. loadAddresses shows
 * progress and calls requestAddressList on a ConfirmPasswordRequest model, which decodes the reply
 * as ZYAddressDelete. The success and failure callbacks both hide progress before calling a view
 * method.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.ConfirmPasswordRequest;
import com.zalronix.kuaiji.contract.AddressFetchContract;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressQueryPresenter implements AddressFetchContract.Presenter {

    AddressFetchContract.View2 view;

    private String arg1;

    AddressFetchContract.Model model;

    /**
     * arg1 is fixed here, so each reload sends the same value, and a different value needs a new
     * presenter.
     */
    public AddressQueryPresenter(AddressFetchContract.View2 view1, String arg1) {
        this.view = view1;
        this.arg1 = arg1;
        this.model = new ConfirmPasswordRequest();
    }

    @Override
    public void loadAddresses() {
        view.showProgress();
        model.requestAddressList(arg1, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleResult((ZYAddressDelete) o);
            }

            public void handleResult(ZYAddressDelete delete) {
                view.hideProgress();
                if (delete != null) {
                    // A result of exactly "false" is a failure: code "100" goes to exitLogin and
                    // other codes are shown as text. Any other result value, including null, goes
                    // to showAddressList, while a null reply shows the fixed no-data message.
                    if ("false".equals(delete.getResult())) {
                        if ("100".equals(delete.getErrCode())) {
                            view.exitLogin(delete.getErrMsg());
                        } else {
                            view.showInfo(delete.getErrMsg());
                        }
                    } else {
                        view.showAddressList(delete);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
