/*
 * Loads the home-page advertisement data without reading any session values. A RequestParams
 * holding AppId is encoded, and getHomePage sends it with a timestamp. The reply reaches the
 * callback on the Android main thread after the call runs on a new thread.
 */
package com.zalronix.kuaiji.api2;

import android.content.Context;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.HomePageContract;
import com.zalronix.kuaiji.httpbean.ZYHomePage;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class HomeAdApi implements HomePageContract.Model{
    /**
     * The Context argument is not read here; the result depends only on the fixed parameters and
     * the time of the call.
     */
    @Override
    public void loadHomePage(Context context, ResultCallback<ZYHomePage> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("","");
        requestParams.put("AppId",89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        apiService.getHomePage("JianZaoApi.JZSTiKuV4.GetDefaultGuangGao", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
