/*
 * Asks TranslateCheckApi for a translate state using the user key given at construction and maps
 * the ZYIsTranslate reply to view calls. Progress is hidden first on every outcome, and the
 * callback's tag is the view.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.TranslateContract;
import com.zalronix.kuaiji.httpbean.ZYIsTranslate;
import com.zalronix.kuaiji.api2.TranslateCheckApi;
import com.zalronix.kuaiji.network.ResultCallback;

public class TranslateCheckPresenter implements TranslateContract.Presenter {
    TranslateContract.View2 view;
    TranslateContract.Model model;
    private String userKey;

    public TranslateCheckPresenter(TranslateContract.View2 view, String userKey) {
        this.view = view;
        this.userKey = userKey;
        model = new TranslateCheckApi();
    }

    @Override
    public void requestTranslateState() {
        view.showProgress();
        model.loadTranslateState(userKey, new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleTranslate((ZYIsTranslate) response);
            }

            // A null reply shows a fixed no-data message. Result "false" with errCode "100" calls
            // exitLogin; with any other code, errMsg is shown even when empty. Any other result,
            // null included, goes to showTranslateState.
            public void handleTranslate(ZYIsTranslate data) {
                view.hideProgress();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        if ("100".equals(data.getErrCode())) {
                            view.exitLogin(data.getErrMsg());
                        } else {
                            view.showInfo(data.getErrMsg());
                        }
                    } else {
                        view.showTranslateState(data);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                // Transport failures hide progress, then show the message.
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
