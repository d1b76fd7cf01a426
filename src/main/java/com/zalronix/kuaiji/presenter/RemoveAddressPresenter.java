/*
 * Sends a set-default request with two strings fixed at construction through a
 * SetDefaultAddressRequest model. It reports the reply through the view's default-named methods.
 * setDefaultAddress calls onDefaultSuccess before sending, and each callback path calls
 * onDefaultFinished before its other view call.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.SetDefaultAddressRequest;
import com.zalronix.kuaiji.contract.AddressDefaultContract;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

public class RemoveAddressPresenter implements AddressDefaultContract.Presenter {

    AddressDefaultContract.View2 view;
    private String arg1;
    private String arg2;

    AddressDefaultContract.Model model;

    /**
     * arg1 and arg2 go to requestSetDefault in that order on every call.
     */
    public RemoveAddressPresenter(AddressDefaultContract.View2 view, String arg1, String arg2) {
        this.view = view;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.model = new SetDefaultAddressRequest();
    }

    @Override
    public void setDefaultAddress() {
        view.onDefaultSuccess();
        model.requestSetDefault(arg1, arg2, new ResultCallback() {
            @Override
            public void onSuccessful(Object o1) {
                handleResult((ZYAddressDelete) o1);
            }

            public void handleResult(ZYAddressDelete delete) {
                view.onDefaultFinished();
                if (delete != null) {
                    // Code "100" on a "false" result calls showDefaultMessage. Other failure
                    // codes, a null reply and transport failures all go to showDefaultError, and
                    // there is no exitLogin path here.
                    if ("false".equals(delete.getResult())) {
                        if ("100".equals(delete.getErrCode())) {
                            view.showDefaultMessage(delete.getErrMsg());
                        } else {
                            view.showDefaultError(delete.getErrMsg());
                        }
                    } else {
                        view.showDefaultResult(delete);
                    }
                } else {
                    view.showDefaultError("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.onDefaultFinished();
                view.showDefaultError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
