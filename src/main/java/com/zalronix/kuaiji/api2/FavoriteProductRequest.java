/*
 * Sends FenLei, RelationId and TableType for the signed-in user to the AddShouCang method, going
 * through the AddressEditContract model and the removeAddressEntry service call. The caller's
 * strings, the session fields and AppId 89 are signed with toSignedParamString and sent with
 * version "4". The ZYAddressDelete reply arrives through a RequestObserver on the Android main
 * thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.AddressEditContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoriteProductRequest implements AddressEditContract.Model {

    @Override
    public void requestEditAddress(String FenLei, String RelationId, String TableType, ResultCallback<ZYAddressDelete> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("FenLei", FenLei);
        requestParams.put("RelationId", RelationId);
        requestParams.put("TableType", TableType);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).removeAddressEntry(
                "JianZaoApi.JZSProductV4.AddShouCang", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
