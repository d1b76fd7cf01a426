/*
 * Asks the server whether a given message has been viewed and returns the answer to a callback.
 * messageId goes in under XiaoXiId with the session's group id, auth key and AppId. The encoded
 * parameters are sent through checkTranslate on a new thread, and the ZYIsTranslate result is
 * observed on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.TranslateContract;
import com.zalronix.kuaiji.httpbean.ZYIsTranslate;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class TranslateCheckApi implements TranslateContract.Model {
    @Override
    public void loadTranslateState(String messageId, ResultCallback<ZYIsTranslate> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // messageId is sent exactly as given; a null or empty id is passed on to the request
        // unchecked.
        requestParams.put("XiaoXiId", messageId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        apiService.checkTranslate("JianZaoApi.JZSUserInfoV4.IsChaKan", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
