/*
 * Submits the user's answer to a single question. The session pair, UserAnswer, SbjType, Rid,
 * SbjId and the fixed AppId are serialized with buildReq. They are sent to submitSingle on
 * ApiService, created by ApiClient, with the method name, version "4" and a millisecond timestamp
 * as arguments. The call runs on a new thread, and the ZYSingleSubmit result reaches the callback
 * on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.SingleSubmitContract;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYSingleSubmit;

public class SingleSubmitRequest implements SingleSubmitContract.Model {
    @Override
    public void requestSingleSubmit(String userAnswer, String sbjType, String rid, String sbjId,
                                    ResultCallback<ZYSingleSubmit> callback) {
        RequestParams params = new RequestParams();

        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // All four question fields arrive as strings and are put without conversion.
        params.put("UserAnswer", userAnswer);
        params.put("SbjType", sbjType);
        params.put("Rid", rid);
        params.put("SbjId", sbjId);
        params.put("AppId", 89);

        String reqParams = params.buildReq(params);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .submitSingle("JianZaoApi.JZSTiKuV4.SbjTiJiaoAnswer", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }
}
