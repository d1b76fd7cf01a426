/*
 * Submits one ContentYiJian text for the signed-in user to the AddYiJianFanKui method. The text,
 * the session fields, a fixed SourceId and AppId 89 are signed with toSignedParamString and sent
 * with version "4" and the current time. The reply goes to the callback through a RequestObserver
 * on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.FeedbackContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYAddFeedBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackRequest implements FeedbackContract.Model {
    @Override
    public void requestFeedback(String ContentYiJian, ResultCallback<ZYAddFeedBack> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("ContentYiJian", ContentYiJian);
        // SourceId is fixed to the string "9" for every submission made here, while AppId is put
        // as an int.
        requestParams.put("SourceId", "9");
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).addFeedBack(
                "JianZaoApi.JZSUserInfoV4.AddYiJianFanKui", "4", String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }


}
