/*
 * Sends a signed DeleteAppPaper request: the session keys, paper id and app id go into
 * RequestParams and signWith turns them into one signature. That signature, the method name, a
 * version string and a millisecond timestamp form the Retrofit call, which runs on a new thread
 * while RequestObserver passes the result to the callback on the main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.DeletePaperContract;
import com.zalronix.kuaiji.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Deletes one of the user's app papers.
 */
public class DeleteAppPaperModelImpl implements DeletePaperContract.Model {

    @Override
    public void deletePaper(int appPaperId, ResultCallback<ZYDeleteAppPaperBean> listResultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppPaperId", appPaperId);
        requestParams.put("AppId", 89);
        // Only this sign string reaches the service call below, so every field must be put before
        // this line.
        String sign = requestParams.signWith(requestParams);
        ApiClient.createRetrofit("https://api.example/api/").create(AgreementService.class)
                .deleteAppPaper("JianZaoApi.JZSTiKuV4.DeleteAppPaper", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYDeleteAppPaperBean>(listResultCallback));
    }
}
