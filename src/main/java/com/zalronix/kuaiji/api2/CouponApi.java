/*
 * Requests the coupon list for the logged-in user. The session group id, auth key and app id 89
 * are signed. The method name, version "4", a millisecond timestamp and the sign are then sent
 * through a Retrofit built for the API base URL. The work runs on the io scheduler, and the
 * YouHuiQBean reaches the callback on the main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.YouHuiQBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponApi {
    public void getCouponList(ResponseCallback<YouHuiQBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);

        // The timestamp argument is read here, when the call is built, after the sign has already
        // been computed.
        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getYouHuiQ("JianZaoApi.JZSCourseV4.YouHuiJuanList", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
