/*
 * Loads the home page data through HomeAdApi, passing the stored Context to the model. The reply
 * is mapped onto showLoading and hideLoading and onto the view's page, message and error methods.
 */
package com.zalronix.kuaiji.presenter;

import android.content.Context;

import com.zalronix.kuaiji.api2.HomeAdApi;
import com.zalronix.kuaiji.contract.HomePageContract;
import com.zalronix.kuaiji.httpbean.ZYHomePage;
import com.zalronix.kuaiji.network.ResultCallback;

public class HomePagePresenter implements HomePageContract.Presenter {

    HomePageContract.Model model;
    HomePageContract.View2 view;
    /**
     * Kept for the presenter's whole lifetime and passed to each loadHomePage call.
     */
    private Context context;

    public HomePagePresenter(Context context, HomePageContract.View2 view) {
        this.view = view;
        model = new HomeAdApi();
        this.context = context;
    }


    @Override
    public void requestHomePage() {
        view.showLoading();
        model.loadHomePage(context, new ResultCallback() {
            @Override
            public void onSuccessful(Object body) {
                ZYHomePage homePage = (ZYHomePage) body;
                showHomePage(homePage);
            }

            public void showHomePage(ZYHomePage homePage) {
                view.hideLoading();
                if (homePage != null) {
                    // Only "false" counts as failure, as in the other presenters; any other value,
                    // including null, shows the page data.
                    if ("false".equals(homePage.getResult())) {
                        // Here a "100" code is not a logout; it only shows errMsg through
                        // showMessage. Any other code in a "false" reply goes to showError.
                        // Example: result "false" with code "100" calls showMessage(errMsg).
                        if ("100".equals(homePage.getErrCode())) {
                            view.showMessage(homePage.getErrMsg());
                        } else {
                            view.showError(homePage.getErrMsg());
                        }
                    } else {
                        view.showHomePage(homePage.getData());
                    }
                } else {
                    // A null body gets the fixed placeholder text as an error.
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailed(String error) {
                view.hideLoading();
                view.showError(error);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
