/*
 * Serves three kinds of data for a mock exam identified by an EDirID string: the user's ranking,
 * the full ranking and share data. All three methods build the same signed parameters: session
 * group id and auth key, app id 89 and EDirID. They differ only in the remote method name, the
 * ApiService call and the bean type. Each call subscribes on the io scheduler and delivers to the
 * callback on the main thread via RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.AllModeRankBean;
import com.zalronix.kuaiji.httpbean.ModeShareBean;
import com.zalronix.kuaiji.httpbean.MyModeRankBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModeRankApi {
    /**
     * 模考排行榜
     */
    public void getMoKaoOrder(String eDirId, ResponseCallback<MyModeRankBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        // eDirId is passed as a String here, whereas ExamApi and YearSubjectApi put an int under
        // the same EDirID key.
        requestParams.put("EDirID", eDirId);
        String sign = requestParams.signWith(requestParams);

        // Builds a new Retrofit per call and sends MoKaoOrder, version "4", a timestamp taken at
        // this moment, and the sign.
        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getMyModeRank("JianZaoApi.JZSTiKuV4.MoKaoOrder", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<MyModeRankBean>(callback));
    }

    /**
     * Same parameters as getMoKaoOrder; the MoKaoOrderALL method's reply is parsed as
     * AllModeRankBean.
     */
    public void getAllModeRank(String eDirId, ResponseCallback<AllModeRankBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        requestParams.put("EDirID", eDirId);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getAllModeRank("JianZaoApi.JZSTiKuV4.MoKaoOrderALL", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<AllModeRankBean>(callback));
    }

    /**
     * Same parameters again, sent to the Share method, with the reply parsed as ModeShareBean.
     */
    public void getModeShare(String eDirId, ResponseCallback<ModeShareBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        requestParams.put("EDirID", eDirId);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getModeShare("JianZaoApi.JZSTiKuV4.Share", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ModeShareBean>(callback));
    }
}
