/*
 * Loads the address list through AddressListApi and reports the reply to the view between
 * showProgress and hideProgress. The callback hides progress first and then checks the reply. A
 * null reply shows a no-data notice. Result "false" with error code "100" triggers exitLogin, and
 * other "false" replies show their error message. Anything else goes whole to showAddressList.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.AddressListApi;
import com.zalronix.kuaiji.contract.AddressContract;
import com.zalronix.kuaiji.httpbean.ZYGetAddressList;
import com.zalronix.kuaiji.network.ResultCallback;

public class AddressListPresenterImpl implements AddressContract.Presenter {
    AddressContract.View2 view;
    AddressContract.Model model;

    public AddressListPresenterImpl(AddressContract.View2 view) {
        this.view = view;
        model = new AddressListApi();
    }

    @Override
    public void requestAddressList() {
        view.showProgress();
        model.loadAddressList(new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleAddressList((ZYGetAddressList) t);
            }

            public void handleAddressList(ZYGetAddressList t) {
                view.hideProgress();
                if (t != null) {
                    // Only the literal "false" marks failure, so a reply whose result string is
                    // null falls through to showAddressList.
                    if ("false".equals(t.getResult())) {
                        if ("100".equals(t.getErrCode())) {
                            view.exitLogin(t.getErrMsg());
                        } else {
                            view.showInfo(t.getErrMsg());
                        }
                    } else {
                        view.showAddressList(t);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String msg) {
                view.hideProgress();
                view.showInfo(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });


    }
}
