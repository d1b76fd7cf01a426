/*
 * Fetches the list for one subject. The session's group id and auth key, the fixed app id 89 and
 * the subject id are collected into a RequestParams, a sign is derived, and both the parameter map
 * and the sign are sent through the service from ApiClient.createApiService(). The request runs on
 * the RxJava io scheduler, and RequestObserver hands the BeforeModeBean to the callback on the
 * Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.BeforeModeBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BeforeModeApi {
    public void getBeforeModeList(int subjectId,ResponseCallback<BeforeModeBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        requestParams.put("SubjectID", subjectId);
        // signWith receives the filled RequestParams, so every put has to come before this call.
        String sign = requestParams.signWith(requestParams);

        // Unlike the sibling APIs, this call sends the parameter map itself as well as the sign.
        ApiClient.createApiService()
                .getBeforeMode(requestParams.getParams(), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<BeforeModeBean>(callback));
    }
}
