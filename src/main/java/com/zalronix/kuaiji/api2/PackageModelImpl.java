/*
 * Loads the package settings through GetJingPinBan on the course API: the session keys and app id
 * are signed together, then sent with a version string and a millisecond timestamp.
 * RequestObserver hands the ZYPackage result to the callback on the main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.PackageContract;
import com.zalronix.kuaiji.httpbean.ZYPackage;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The package settings: the play and download sites and protocols.
 */
public class PackageModelImpl implements PackageContract.Model {

    @Override
    public void loadPackage(ResultCallback<ZYPackage> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        // The timestamp passed below is taken after signing, so it is not among the values
        // signWith receives.
        String sign = requestParams.signWith(requestParams);
        ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                .getPackage("JianZaoApi.JZSCourseV4.GetJingPinBan", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYPackage>(resultCallback));
    }
}
