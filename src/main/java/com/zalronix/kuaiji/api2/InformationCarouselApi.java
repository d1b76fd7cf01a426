/*
 * Serves the home screen's remote data: a location-based carousel, a click report and banner ads.
 * loadCarousel, loadEmptyResult and loadBannerAds each build a RequestParams, turn it into one
 * string and send it with a millisecond timestamp through a fresh ApiService proxy from ApiClient.
 * Each call runs on a new thread, and its result is observed on the Android main thread through a
 * RequestObserver wrapping the caller's callback. The methods share no fields, so no call order is
 * required.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.HomeContract;
import com.zalronix.kuaiji.httpbean.BannerAdBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYInformationCarousel;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.LiNianNumBean;
import com.zalronix.kuaiji.api.UserSession;

public class InformationCarouselApi implements HomeContract.Model {
    /**
     * location is sent under the key WeiZhi together with AppId and the session group id. No auth
     * key is sent, so the call does not depend on the auth key.
     */
    @Override
    public void loadCarousel(String location, ResultCallback<ZYInformationCarousel> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("WeiZhi", location);
        requestParams.put("AppId", 89);
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        apiService.getInformationCarousel("JianZaoApi.JZSUserInfoV4.GetZiXunLunBo", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    /**
     * Reports an action on the item tableId through confirmAction, sending the session's group id
     * and auth key with it. The reply type is EmptyBean, so only success or failure reaches the
     * callback.
     */
    @Override
    public void loadEmptyResult(String tableId, ResultCallback<EmptyBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", tableId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        apiService.confirmAction("Common.APP.AdClick", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    @Override
    public void loadLiNianNum(int examId, ResultCallback<LiNianNumBean> callback) {

    }

    /**
     * Unlike loadCarousel and loadEmptyResult, this method uses serializeParams and passes "1"
     * instead of "4" as the second argument.
     */
    @Override
    public void loadBannerAds(int examId, ResultCallback<BannerAdBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("ExamId", examId);
        requestParams.put("AppId", 89);
        String signature = requestParams.serializeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        // "" + System.currentTimeMillis() yields the same decimal text as String.valueOf does in
        // the other methods.
        apiService.getBannerAd("Common.APP.GetYaoXian", "1", "" + System.currentTimeMillis(), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
