/*
 * Fetches the signed-in user's address list and delivers it to the caller's callback.
 * loadAddressList puts the session's group id, the session's auth key and a fixed AppId into a
 * RequestParams, then encodes them into one string. It sends that string with a millisecond
 * timestamp through an ApiService proxy. The response is observed on the Android main thread
 * through a RequestObserver that wraps the callback.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.AddressContract;
import com.zalronix.kuaiji.httpbean.ZYGetAddressList;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class AddressListApi implements AddressContract.Model {
    @Override
    public void loadAddressList(ResultCallback<ZYGetAddressList> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        // The encoded string is built from every key put above, so any new parameter must be added
        // before this line or it will not be sent.
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        // subscribeOn runs the request on a new thread wherever it sits in the chain, while
        // observeOn moves delivery to the main thread. The returned observer is not kept, so
        // results come back only through callback.
        apiService.getAddressList("JianZaoApi.JZSUserInfoV4.GetAddressList", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYGetAddressList>(callback));
    }
}
