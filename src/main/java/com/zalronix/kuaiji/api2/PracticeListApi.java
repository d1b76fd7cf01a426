/*
 * Loads the home practice list for one subject directory and hands it to a callback. The session's
 * group id and auth key, the subject id under EDirID, and AppId are encoded with encode(). They
 * are sent through ApiClient's default service on a new thread, and the result is observed on the
 * Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.ShouYeListContract;
import com.zalronix.kuaiji.httpbean.ZYShouYeListBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class PracticeListApi implements ShouYeListContract.Model {
    @Override
    public void loadShouYeList(int subjectId, ResultCallback<ZYShouYeListBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("EDirID", subjectId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encode();
        // The service method called is getYouHuiQ, yet its result is received as ZYShouYeListBean,
        // the type the observer and callback expect.
        ApiClient.getDefaultService()
                .getYouHuiQ("JianZaoApi.JZSTiKuV4.ShouYeKaoDianLianXiList", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYShouYeListBean>(callback));
    }
}
