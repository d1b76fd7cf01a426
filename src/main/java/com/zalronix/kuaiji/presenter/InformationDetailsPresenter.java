/*
 * Loads one information item through InformationDetailApi and hands the reply to the view. The
 * item is the one named by the infoType and infoId fixed at construction. A "false" result with
 * code "100" logs the user out, any other "false" result shows its message, and a null body shows
 * the fixed placeholder text.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.InformationDetailApi;
import com.zalronix.kuaiji.contract.InformationDetailsContract;
import com.zalronix.kuaiji.httpbean.ZYInformationDetails;
import com.zalronix.kuaiji.network.ResultCallback;

public class InformationDetailsPresenter implements InformationDetailsContract.Presenter {

    InformationDetailsContract.Model model;
    InformationDetailsContract.View2 view;
    private String infoType;
    /**
     * Both ids are fixed for each presenter, so every requestInformationDetails call asks for the
     * same item.
     */
    private String infoId;

    public InformationDetailsPresenter(InformationDetailsContract.View2 view, String infoType, String infoId) {
        this.view = view;
        this.infoType = infoType;
        this.infoId = infoId;
        model = new InformationDetailApi();
    }

    @Override
    public void requestInformationDetails() {
        view.showProgress();
        model.loadInformationDetails(infoType, infoId, new ResultCallback() {
            @Override
            public void onSuccessful(Object body) {
                ZYInformationDetails details = (ZYInformationDetails) body;
                showDetails(details);
            }

            public void showDetails(ZYInformationDetails details) {
                view.hideProgress();
                if (details != null) {
                    // Any result other than "false", null included, passes the whole details bean
                    // to the view, not just its data.
                    if ("false".equals(details.getResult())) {
                        if ("100".equals(details.getErrCode())) {
                            view.exitLogin(details.getErrMsg());
                        } else {
                            view.showInfo(details.getErrMsg());
                        }
                    } else {
                        view.showInformationDetails(details);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String error) {
                view.hideProgress();
                view.showInfo(error);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
