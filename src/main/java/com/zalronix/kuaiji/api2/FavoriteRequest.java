/*
 * Adds and removes question favorites. toggleFavorite sends the relation, paper, FenLei and
 * LanMuId ids with TableType fixed. deleteFavorite needs only a ShouCangId. Both attach the
 * UserSession pair and the fixed AppId 89, serialize the params, and call AgreementService on a
 * new thread. The bean reaches the callback on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;
import com.zalronix.kuaiji.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.kuaiji.httpbean.ZYShiTiShouCangBean;

/**
 * 收藏相关请求
 */

public class FavoriteRequest {
    /**
     * 试题收藏
     */
    public void toggleFavorite(int paperId, int relationId, int fenLei, int lanMuId,
                               ResponseCallback<ZYShiTiShouCangBean> callback) {
        RequestParams params = new RequestParams();

        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("FenLei", fenLei);
        params.put("RelationId", relationId);
        // TableType is a constant, so every call from here carries the same record type whatever
        // ids are passed.
        params.put("TableType", "TExamSubjects");
        params.put("PaperId", paperId);
        params.put("LanMuId", lanMuId);
        params.put("AppId", 89);

        // Serialized with buildReq(params). The method name, version "4" and a millisecond
        // timestamp go as separate arguments.
        String reqParams = params.buildReq(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(AgreementService.class)
                .toggleFavorite("JianZaoApi.JZSTiKuV4.ShiTiShouCang", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

    /**
     * 根据收藏id删除单个收藏
     */
    public void deleteFavorite(int shouCangId,
                               ResponseCallback<ZYDeleteShiTiShouCangBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ShouCangId", shouCangId);
        params.put("AppId", 89);

        // This uses buildReqString instead of buildReq, and the Retrofit instance comes from
        // RetrofitFactory rather than ApiClient as in toggleFavorite. Change both of these
        // together.
        String reqParams = params.buildReqString();

        RetrofitFactory.create("https://api.example/api/")
                .create(AgreementService.class)
                .deleteFavorite("JianZaoApi.JZSTiKuV4.ShiTiShouCangDelete", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }
}
