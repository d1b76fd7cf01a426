/*
 * Loads unfinished items for one directory from AgreementService. The session pair is read once
 * and put with EDirId and the fixed AppId. IsDengLu is set from whether that pair is present, and
 * the params are serialized with buildReqString. The call runs on a new thread, and the raw
 * ResultCallback gets the result on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import android.text.TextUtils;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class UnfinishedRequest {

    public void loadUnfinished(int eDirId, ResultCallback callback) {
        RequestParams params = new RequestParams();

        // Reading these into locals means the same values that are sent are also the ones tested
        // for IsDengLu below.
        String userGroupId = UserSession.getUserGroupId();
        String userAuthKey = UserSession.getUserAuthKey();

        params.put("UserGroupId", userGroupId);
        params.put("UserAuthKey", userAuthKey);
        params.put("EDirId", eDirId);
        params.put("AppId", 89);
        // 已登录时标记为 1
        if (!TextUtils.isEmpty(userGroupId) && !TextUtils.isEmpty(userAuthKey)) {
            params.put("IsDengLu", 1);
        } else {
            // TextUtils.isEmpty treats null and "" alike, so a null group id with a non-empty key
            // still sends 0.
            params.put("IsDengLu", 0);
        }
        String reqParams = params.buildReqString();
        ApiClient.createRetrofit("https://api.example/api/")
                .create(AgreementService.class)
                .getUnfinished("JianZaoApi.JZSTiKuV4.GetWeiWanCheng", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }
}
