/*
 * Deletes one address through AddressDeleteModelImpl, using the address id and token fixed at
 * construction, and reports the reply to the view. requestDeleteAddress shows loading first. Every
 * path hides loading before it reports: success, failure and a null reply. The reply's result and
 * error-code strings decide whether it becomes a plain message, a delete result or an error.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.AddressDeleteModelImpl;
import com.zalronix.kuaiji.contract.AddressDeleteContract2;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressDeletePresenterImpl implements AddressDeleteContract2.Presenter {
    AddressDeleteContract2.Model model;
    AddressDeleteContract2.View2 view;
    /**
     * Set once in the constructor, so deleting a different address needs a new presenter.
     */
    private String addressId;
    private String token;

    public AddressDeletePresenterImpl(AddressDeleteContract2.View2 view, String addressId, String token) {
        this.view = view;
        this.addressId = addressId;
        this.token = token;
        this.model = new AddressDeleteModelImpl();
    }

    @Override
    public void requestDeleteAddress() {
        view.showLoading();
        model.deleteAddress(addressId, token, new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleResult((ZYAddressDelete) t);
            }

            public void handleResult(ZYAddressDelete t) {
                view.hideLoading();
                if (t != null) {
                    // Only the exact string "false" counts as failure. A null result or any other
                    // value is treated as success and goes to showDeleteResult. For a "false"
                    // reply, code "100" goes to showMessage and any code other than "1004" goes to
                    // showError. Code "1004" still reaches showDeleteResult, so result "false"
                    // with errCode "1004" is handled exactly like a success.
                    if ("false".equals(t.getResult())) {
                        if ("100".equals(t.getErrCode())) {
                            view.showMessage(t.getErrMsg());
                        } else if ("1004".equals(t.getErrCode())) {
                            view.showDeleteResult(t);
                        } else {
                            view.showError(t.getErrMsg());
                        }
                    } else {
                        view.showDeleteResult(t);
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailed(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
