/*
 * Fetches the details of one information item and passes them to a callback. tableId and sourceId
 * go into a RequestParams together with the session group id and AppId. The encoded string is sent
 * with a timestamp through getInformationDetails on a new thread. The response is observed on the
 * Android main thread through a RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.InformationDetailsContract;
import com.zalronix.kuaiji.httpbean.ZYInformationDetails;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class InformationDetailApi implements InformationDetailsContract.Model {
    @Override
    public void loadInformationDetails(String tableId, String sourceId, ResultCallback<ZYInformationDetails> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("TableId", tableId);
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("SourceId", sourceId);
        requestParams.put("AppId", 89);
        // No auth key is put, so this request carries only the group id from the session. tableId
        // and sourceId are sent as given, with no check for null.
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        apiService.getInformationDetails("JianZaoApi.JZSProductV4.ZiXunDetails", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
