/*
 * Requests the data for one directory id from the SanJiLanMu method for the signed-in user. The
 * session's group id and auth key, the DirectoryId and AppId 89 are signed into one string and
 * sent with version "4" and the current time. The ZYCollection reply reaches the callback on the
 * Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.CollectionContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYCollection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DirectoryListRequest implements CollectionContract.Model {

    @Override
    public void requestCollections(String DirectoryId, ResultCallback<ZYCollection> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("DirectoryId", DirectoryId);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).getCollection(
                "JianZaoApi.JZSUserInfoV4.SanJiLanMu", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
