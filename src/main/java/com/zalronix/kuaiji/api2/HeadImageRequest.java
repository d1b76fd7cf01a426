/*
 * Uploads a user head image as a multipart request through ApiService. The session pair and the
 * fixed AppId are serialized into the req part. The image string travels as its own UImg part
 * beside the method, version "4" and timestamp parts. The call runs on a new thread, and
 * RequestObserver passes the ZYSaveImageBean to the callback on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.MultipartBuilder;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;
import com.zalronix.kuaiji.httpbean.ZYSaveImageBean;

import java.util.Map;

public class HeadImageRequest {
    public void saveHeadImage(String uImg,
                              ResponseCallback<ZYSaveImageBean> callback) {

        RequestParams params = new RequestParams();

        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);

        String reqParams = params.buildReq(params);

        // UImg is a part of its own rather than a RequestParams key, so the image content stays
        // out of the serialized req string.
        Map<String, okhttp3.RequestBody> reqFileParams = MultipartBuilder.create()
                .add("method", "JianZaoApi.JZSUserInfoV4.SaveUserHeadImage")
                .add("v", "4")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", uImg)
                .add("req", reqParams)
                .build();

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .uploadSaveImage(reqFileParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));

    }
}
