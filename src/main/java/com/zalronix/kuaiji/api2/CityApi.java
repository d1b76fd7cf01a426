/*
 * Requests city data for the current session and passes the result to a callback. loadCities
 * builds a RequestParams from the session's group id, the session's auth key and a fixed AppId,
 * and serializes it into one string. It calls getCity with that string and a timestamp, runs the
 * call on a new thread and observes the result on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.CityContract;
import com.zalronix.kuaiji.httpbean.ZYGetCity;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class CityApi implements CityContract.Model {
    @Override
    public void loadCities(ResultCallback<ZYGetCity> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        // This uses serializeParams where most other models here use encodeParams. Like them, it
        // receives the same RequestParams object it is called on.
        String signature = requestParams.serializeParams(requestParams);
        // No service instance is kept in this class; a new ApiService proxy is requested from
        // ApiClient on every call.
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        apiService.getCity("JianZaoApi.JZSUserInfoV4.GetCityData", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYGetCity>(callback));
    }
}
