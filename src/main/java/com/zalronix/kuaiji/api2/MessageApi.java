/*
 * Two reads scoped to the user: the message count, and an image looked up by a WeiXin id. Each
 * method builds signed params from the session group id, auth key and app id 89. It then sends the
 * method name, version "4", a millisecond timestamp and the sign through a Retrofit built for the
 * API base URL. The result is delivered to the callback on the main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.MsgCountBean;
import com.zalronix.kuaiji.httpbean.PlannerBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageApi {
    /**
     * Takes no arguments; only the session values and the app id are signed.
     */
    public void getMessageCount(ResponseCallback<MsgCountBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getMsgCount("JianZaoApi.JZSProductV4.MessAgeCount", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<MsgCountBean>(callback));
    }

    /**
     * The weiXinId argument is sent under the key LaiYuan, and the reply is parsed as PlannerBean.
     */
    public void getWeiXinImage(String weiXinId, ResponseCallback<PlannerBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        requestParams.put("LaiYuan", weiXinId);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getPlanner("JianZaoApi.JZSUserInfoV4.GetWeiXinImg", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<PlannerBean>(callback));
    }
}
