/*
 * Saves the user's course interest and reports the outcome to a callback. likeClass is put under
 * LikeClass with the session group id and AppId. The parameters are encoded, and the request runs
 * through a RetrofitFactory-built ApiService on a new thread. The reply is delivered on the
 * Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.InterestContract;
import com.zalronix.kuaiji.httpbean.ZYintersetBean;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;
import com.zalronix.kuaiji.api.UserSession;

public class LikeCourseApi implements InterestContract.Model {
    @Override
    public void loadInterest(String likeClass, ResultCallback<ZYintersetBean> callback) {
        // Only the group id comes from the session; no auth key is sent with this update.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("LikeClass", likeClass);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = RetrofitFactory.create("https://api.example/api/").create(ApiService.class);
        apiService.getInterest("JianZaoApi.JZSProductV4.SetLikeClass", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
