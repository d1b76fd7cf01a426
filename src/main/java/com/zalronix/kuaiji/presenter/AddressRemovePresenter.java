/*
 * Sends a request for one address id through a DeleteAddressRequest model and reports the outcome
 * through the view's update-named methods. updateAddress calls onUpdateSuccess and then issues the
 * request. Each callback path calls onUpdateFinished before any other view method.
 */
package com.zalronix.kuaiji.presenter;

import android.content.Context;

import com.zalronix.kuaiji.api2.DeleteAddressRequest;
import com.zalronix.kuaiji.contract.AddressUpdateContract;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressRemovePresenter implements AddressUpdateContract.Presenter {

    AddressUpdateContract.View2 view;
    private Context context;
    private String addressId;
    AddressUpdateContract.Model model;

    public AddressRemovePresenter(AddressUpdateContract.View2 view, String addressId) {
        this.view = view;
        this.addressId = addressId;
        this.model = new DeleteAddressRequest();
    }

    @Override
    public void updateAddress() {
        // onUpdateSuccess runs before the request is sent, and onUpdateFinished in either callback
        // closes that phase.
        view.onUpdateSuccess();
        model.requestAddressUpdate(addressId, new ResultCallback() {
            @Override
            public void onSuccessful(Object o1) {
                handleResult((ZYAddressDelete) o1);
            }

            public void handleResult(ZYAddressDelete delete) {
                view.onUpdateFinished();
                if (delete != null) {
                    // On a "false" result, error code "100" goes to showUpdateMessage. Other
                    // failure codes, a null reply and transport failures all go to
                    // showUpdateError, and this presenter has no exitLogin path.
                    if ("false".equals(delete.getResult())) {
                        if ("100".equals(delete.getErrCode())) {
                            view.showUpdateMessage(delete.getErrMsg());
                        } else {
                            view.showUpdateError(delete.getErrMsg());
                        }
                    } else {
                        view.showUpdateResult(delete);
                    }
                } else {
                    view.showUpdateError("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.onUpdateFinished();
                view.showUpdateError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
