/*
 * Sends a Code and Mobile pair for the signed-in user to the UpdateUserMobile method, going
 * through the FeedbackSubmitContract model and the submitFeedBack service call. The session fields
 * and AppId 89 are added and the params are signed with toSignedParamString. The ZYAddFeedBack
 * reply reaches the callback on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.FeedbackSubmitContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYAddFeedBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateMobileRequest implements FeedbackSubmitContract.Model {
    @Override
    public void requestFeedbackWithContact(String Code, String Mobile,ResultCallback<ZYAddFeedBack> resultCallback ) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Code", Code);
        requestParams.put("Mobile", Mobile);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).submitFeedBack(
                "JianZaoApi.JZSUserInfoV4.UpdateUserMobile", "4", String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }


}
