/*
 * Fetches the signed-in user's purchase expiry from GetGuoQiShiJian on the course API. The request
 * carries no ids beyond the session keys and the app id, which are all folded into one signature
 * by RequestParams.signWith.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.ExpireContract;
import com.zalronix.kuaiji.httpbean.ZYExpireBeen;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The expiry time of the signed-in user's purchases.
 */
public class ExpireModelImpl implements ExpireContract.Model {

    @Override
    public void loadExpire(ResultCallback<ZYExpireBeen> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);
        // subscribeOn runs the network work on a new thread, and observeOn delivers the result to
        // RequestObserver, and through it to the callback, on the main thread.
        ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                .getExpire("JianZaoApi.JZSCourseV4.GetGuoQiShiJian", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYExpireBeen>(callback));
    }
}
