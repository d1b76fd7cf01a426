/*
 * Fetches data from the ZiXunShouCang method for the signed-in user, sending only the session's
 * group id and auth key and AppId 89. The call subscribes on a new thread, and the ZYConsultation
 * reply reaches the callback through a RequestObserver on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.ConsultationContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYConsultation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultationFavoriteRequest implements ConsultationContract.Model {

    @Override
    public void loadConsultation(ResultCallback<ZYConsultation> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        // This uses toParamString, whereas the other version "4" requests in this package use
        // toSignedParamString. Changing it would change the string the server receives.
        String sign = requestParams.toParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).getConsultation(
                "JianZaoApi.JZSUserInfoV4.ZiXunShouCang", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
