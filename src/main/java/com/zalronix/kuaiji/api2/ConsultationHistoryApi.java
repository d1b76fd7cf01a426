/*
 * Retrieves the user's consultation history and delivers it to a callback on the Android main
 * thread. The session's group id and auth key and a fixed AppId go into a RequestParams. That
 * object is serialized into the single string that getConsultationHistory sends along with a
 * millisecond timestamp. The request runs on a new thread, and the caller receives the result
 * through the RequestObserver wrapping its callback.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.ConsultationHistoryContract;
import com.zalronix.kuaiji.httpbean.ZYConsultationHistroy;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class ConsultationHistoryApi implements ConsultationHistoryContract.Model {

    @Override
    public void loadConsultationHistory(ResultCallback<ZYConsultationHistroy> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        // Every parameter must be put before this serialization, because the resulting string is
        // all the request carries.
        String signature = requestParams.serializeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        apiService.getConsultationHistory("JianZaoApi.JZSUserInfoV4.GetZiXunRecordList", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYConsultationHistroy>(callback));
    }
}
