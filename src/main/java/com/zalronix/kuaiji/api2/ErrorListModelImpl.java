/*
 * Requests the error-book subjects for one user, product category and subject through GetCuoTiKeMu
 * on ApiService. Session keys, the three ids and the app id are put into RequestParams and signed,
 * and RequestObserver passes the ZYErrorSubject response to the callback on the main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.ErrorListContract;
import com.zalronix.kuaiji.httpbean.ZYErrorSubject;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The subjects of the user's error book.
 */
public class ErrorListModelImpl implements ErrorListContract.Model {

    @Override
    public void loadErrorSubjects(int userId, int productCategoryId, int subjectId, ResultCallback<ZYErrorSubject> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // userId is sent as passed in, unlike the two auth fields, which come from UserSession.
        requestParams.put("UserId", userId);
        requestParams.put("ProductCategoryId", productCategoryId);
        requestParams.put("SubjectId", subjectId);
        requestParams.put("AppId", 89);
        // Signing comes after every put, because only the signature reaches the call below.
        String sign = requestParams.signWith(requestParams);
        ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                .getErrorSubject("JianZaoApi.JZSTiKuV4.GetCuoTiKeMu", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYErrorSubject>(resultCallback));
    }
}
