/*
 * Sends one add-address request built from seven strings captured at construction and turns the
 * reply into view calls. addAddress shows progress, then passes the strings to an
 * AddressAddRequest model along with an anonymous ResultCallback. The success and failure
 * callbacks both hide progress before they report anything.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.AddressAddRequest;
import com.zalronix.kuaiji.contract.AddAddressContract;
import com.zalronix.kuaiji.httpbean.ZYAddAddress;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddAddressPresenter implements AddAddressContract.Presenter {

    AddAddressContract.View2 view;

    AddAddressContract.Model model;

    private String arg1;
    private String arg2;
    private String arg3;
    private String arg4;
    private String arg5;
    private String arg6;
    private String arg7;

    /**
     * The seven values are stored as given and passed by position to requestAddAddress, so their
     * order must match that method's parameters. Each presenter creates its own AddressAddRequest.
     */
    public AddAddressPresenter(AddAddressContract.View2 view, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
        this.view = view;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.model = new AddressAddRequest();
    }

    @Override
    public void addAddress() {
        view.showProgress();
        model.requestAddAddress(arg1, arg2, arg3, arg4, arg5, arg6, arg7, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleResult((ZYAddAddress) o);
            }

            public void handleResult(ZYAddAddress address) {
                view.hideProgress();
                if (address != null) {
                    // Only the exact string "false" counts as a failed reply, so a null or any
                    // other result value falls through to showAddAddressResult. Among failures,
                    // error code "100" goes to exitLogin and every other code goes to showInfo
                    // with the server's message.
                    if ("false".equals(address.getResult())) {
                        if ("100".equals(address.getErrCode())) {
                            view.exitLogin(address.getErrMsg());
                        } else {
                            view.showInfo(address.getErrMsg());
                        }
                    } else {
                        view.showAddAddressResult(address);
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
