/*
 * Fetches the city list through CityApi and reports it to the view between showProgress and
 * hideProgress. A null reply shows a no-data notice. Result "false" with code "100" calls
 * exitLogin, and other "false" replies show their message. Otherwise only the reply's data, not
 * the whole bean, goes to showCities.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.CityApi;
import com.zalronix.kuaiji.contract.CityContract;
import com.zalronix.kuaiji.httpbean.ZYGetCity;
import com.zalronix.kuaiji.network.ResultCallback;

public class CityPresenterImpl implements CityContract.Presenter {
    CityContract.View2 view;
    CityContract.Model model;

    public CityPresenterImpl(CityContract.View2 view) {
        this.view = view;
        model = new CityApi();
    }

    @Override
    public void requestCities() {
        view.showProgress();
        model.loadCities(new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleCities((ZYGetCity) t);
            }

            public void handleCities(ZYGetCity t) {
                // Progress is cleared before any branch, so it is hidden on every path, the
                // no-data one included.
                view.hideProgress();
                if (t != null) {
                    if ("false".equals(t.getResult())) {
                        if ("100".equals(t.getErrCode())) {
                            view.exitLogin(t.getErrMsg());
                        } else {
                            view.showInfo(t.getErrMsg());
                        }
                    } else {
                        view.showCities(t.getData());
                    }
                } else {
                    view.showInfo("无数据");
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
