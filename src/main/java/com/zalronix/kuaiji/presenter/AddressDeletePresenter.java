/*
 * Deletes a user address or marks one as default through one model, and turns the replies into
 * view calls. deleteAddress sends the id with the stored context. When the reply arrives, a result
 * of "false" with error code "100" ends the login, and any other failed result shows the server
 * message. A success clears two stored time entries before the view gets the bean.
 * setDefaultAddress sends its four values through the same model.
 */
package com.zalronix.kuaiji.presenter;

import android.content.Context;

import com.zalronix.kuaiji.api2.StudyTimeRecorder;
import com.zalronix.kuaiji.contract.AddressDeleteContract;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.utils.SpUtils;

public class AddressDeletePresenter implements AddressDeleteContract.Presenter {

    AddressDeleteContract.View2 view;
    AddressDeleteContract.Model model;

    private Context context;

    /**
     * The context is kept both for the delete request and for clearing the stored entries, and
     * each presenter creates its own model.
     */
    public AddressDeletePresenter(Context context, AddressDeleteContract.View2 view) {
        this.view = view;
        this.model = new StudyTimeRecorder();
        this.context = context;
    }

    @Override
    public void deleteAddress(String id) {
        model.requestDeleteAddress(context, id, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleDeleteResult((ZYAddressDelete) o);
            }

            public void handleDeleteResult(ZYAddressDelete res) {
                if (res != null) {
                    // Only the exact string "false" counts as failure, so a null or any other
                    // result string takes the success branch.
                    if ("false".equals(res.getResult())) {
                        if ("100".equals(res.getErrCode())) {
                            view.exitLogin(res.getErrMsg());
                        } else {
                            view.showInfo(res.getErrMsg());
                        }
                    } else {
                        // Both entries are removed before showDeleteResult runs, so they are
                        // already gone when the view handles the result.
                        SpUtils.remove(context, "LiveTime");
                        SpUtils.remove(context, "PlayTime");
                        view.showDeleteResult(res);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void setDefaultAddress(String aId, int uId, int dId, int cId) {
        model.requestSetDefaultAddress(aId, uId, dId, cId, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleEmpty((EmptyBean) o);
            }

            public void handleEmpty(EmptyBean res) {
            }

            @Override
            public void onFailed(String message) {
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
