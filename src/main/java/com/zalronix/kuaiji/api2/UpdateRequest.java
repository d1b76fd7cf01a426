/*
 * Holds two UpdateVersionContract calls. requestVersionUpdate sends only the caller's AppId to a
 * version-check method at version "1", with no session values. requestAcknowledge sends the
 * session pair and the fixed AppId to another method at version "2" and expects an EmptyBean. Both
 * serialize with buildReq, run on a new thread via ApiService from ApiClient, and report on the
 * Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.UpdateVersionContract;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYUpdateVersion;

/**
 * 检查更新
 */

public class UpdateRequest implements UpdateVersionContract.Model {
    @Override
    public void requestVersionUpdate(String appId, ResultCallback<ZYUpdateVersion> callback) {
        RequestParams params = new RequestParams();
        // AppId comes from the String argument rather than the constant 89 used elsewhere, so the
        // caller controls the value sent.
        params.put("AppId", appId);
        String reqParams = params.buildReq(params);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .checkUpdateVersion("Common.app.AppUpdate", "1", String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

    @Override
    public void requestAcknowledge(ResultCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();
        // Unlike the version check, this method needs the session pair. The response is typed as
        // EmptyBean, so no payload fields are read from it.
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);

        String reqParams = params.buildReq(params);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .sendEmptyRequestAlt("Common.Users.InsertYouHuiJuan", "2",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }
}
