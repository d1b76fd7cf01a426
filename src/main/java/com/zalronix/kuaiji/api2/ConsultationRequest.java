/*
 * Loads paged data and recommended items with no session fields, so neither request carries the
 * user's group id or auth key. Both methods put their arguments and AppId 89 into RequestParams
 * and sign them with toSignedParamString. They then call ApiService with a version "4" remote
 * method name and the current time. Each call subscribes on a new thread and delivers its reply on
 * the Android main thread through a RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import android.content.Context;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.RecommendationContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYFragmentConsultation;
import com.zalronix.kuaiji.httpbean.ZYRecommendation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultationRequest implements RecommendationContract.Model {
    @Override
    public void loadFragmentConsultation(Context context, String WeiZhi, String PageIndex, String PageSize, ResultCallback<ZYFragmentConsultation> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("WeiZhi", WeiZhi);
        requestParams.put("PageIndex", PageIndex);
        requestParams.put("PageSize", PageSize);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).getFragmentConsultation(
                "JianZaoApi.JZSProductV4.GetZiXunData", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

    @Override
    public void loadRecommendation(Context context, String WeiZhi, ResultCallback<ZYRecommendation> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("WeiZhi", WeiZhi);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).getRecommendation(
                "JianZaoApi.JZSProductV4.ReMenTuiJian", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
