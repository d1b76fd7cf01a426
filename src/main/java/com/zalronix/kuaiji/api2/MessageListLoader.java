/*
 * Fetches the session user's message list from GetXiaoXiList, version "4". The group id, auth key
 * and app id 89 are signed together with signMd5. That signature, the method name and the current
 * millisecond timestamp are the only arguments the service call receives. Subscription happens on
 * a new thread, and RequestObserver hands the ZYMessageList result to the callback on the Android
 * main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.MessageListContract;
import com.zalronix.kuaiji.httpbean.ZYMessageList;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageListLoader implements MessageListContract.Model {

    @Override
    public void requestMessageList(ResultCallback<ZYMessageList> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getMessageList("JianZaoApi.JZSUserInfoV4.GetXiaoXiList", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
