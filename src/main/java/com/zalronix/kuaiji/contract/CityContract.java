/*
 * Groups the view, model and presenter interfaces for the city list. The model delivers a whole
 * ZYGetCity through a callback, while the view's showCities takes only its DataBean list.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYGetCity;
import com.zalronix.kuaiji.network.ResultCallback;

import java.util.List;

public class CityContract {

    public interface View2 {
        void showCities(List<ZYGetCity.DataBean> data);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        void loadCities(ResultCallback<ZYGetCity> callback);
    }

    public interface Presenter {
        void requestCities();

    }

}
