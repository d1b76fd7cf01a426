/*
 * Sends an address edit made of three strings through a FavoriteProductRequest model and reports
 * the reply to the view. editAddress shows progress and both callback paths hide it. A decoded
 * ZYAddressDelete is routed by its result and error code.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.FavoriteProductRequest;
import com.zalronix.kuaiji.contract.AddressEditContract;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class DeleteAddressPresenter implements AddressEditContract.Presenter {

    AddressEditContract.View2 view;

    AddressEditContract.Model model;

    public DeleteAddressPresenter(AddressEditContract.View2 view) {
        this.view = view;
        model = new FavoriteProductRequest();
    }

    @Override
    public void editAddress(String addressId, String favoriteType, String label) {
        view.showProgress();
        model.requestEditAddress(addressId, favoriteType, label, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleResult((ZYAddressDelete) o);
            }

            public void handleResult(ZYAddressDelete delete) {
                view.hideProgress();

                if (delete != null) {
                    if ("false".equals(delete.getResult())) {
                        // On a "false" result, code "100" goes to exitLogin and any code other
                        // than "100" or "1004" shows the server message. Code "1004" is handed to
                        // showEditResult like a success, so the view receives the full reply.
                        if ("100".equals(delete.getErrCode())) {
                            view.exitLogin(delete.getErrMsg());
                        } else if ("1004".equals(delete.getErrCode())) {
                            view.showEditResult(delete);
                        } else {
                            view.showInfo(delete.getErrMsg());
                        }
                    } else {
                        view.showEditResult(delete);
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
