/*
 * Submits one request built from qsId, params, cs and the key, and tells the view only about
 * accepted submissions. A reply reaches showSubmitResult only when it is non-null and its result
 * is not the exact string "false". Failed results and transport failures produce no view call.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.SingleSubmitRequest;
import com.zalronix.kuaiji.contract.SingleSubmitContract;
import com.zalronix.kuaiji.httpbean.ZYSingleSubmit;
import com.zalronix.kuaiji.network.ResultCallback;

public class SingleSubmitPresenter implements SingleSubmitContract.Presenter {

    SingleSubmitContract.View2 view;

    SingleSubmitContract.Model model;

    public SingleSubmitPresenter(SingleSubmitContract.View2 view) {
        this.view = view;
        this.model = new SingleSubmitRequest();
    }

    @Override
    public void submitSingle(String qsId, String params, String cs, String uniKey) {
        model.requestSingleSubmit(qsId, params, cs, uniKey, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleSubmit((ZYSingleSubmit) o);
            }

            public void handleSubmit(ZYSingleSubmit res) {
                // A null result string passes this test, since "false".equals(null) is false.
                if (res != null && !"false".equals(res.getResult())) {
                    view.showSubmitResult(res);
                }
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
