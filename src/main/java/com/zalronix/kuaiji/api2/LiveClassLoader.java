/*
 * Loads live-class data for the session user from LiveClassData, version "4". The params carry
 * only the session group id, auth key and app id 89. They are signed with sign(params), not with
 * the signMd5 that most sibling loaders use. ApiClient.createRetrofit is called for the base URL
 * on every request, and the ZYLiveClass result is delivered to the callback on the Android main
 * thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.LiveClassContract;
import com.zalronix.kuaiji.httpbean.ZYLiveClass;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveClassLoader implements LiveClassContract.Model {

    @Override
    public void loadLiveClass(ResultCallback<ZYLiveClass> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        String sign = params.sign(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getLiveClass("JianZaoApi.JZSUserInfoV4.LiveClassData", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYLiveClass>(callback));
    }
}
