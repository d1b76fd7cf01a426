package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.AddressDeleteContract2;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Deletes one address ("DeleteAddress", as DeleteAddressRequest sends it).
 */
public class AddressDeleteModelImpl implements AddressDeleteContract2.Model {

    /**
     * addressId goes out as TableId; the session keys come from UserSession, so token is not sent.
     */
    @Override
    public void deleteAddress(String addressId, String token, ResultCallback<ZYAddressDelete> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", addressId);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                .deleteAddress("JianZaoApi.JZSUserInfoV4.DeleteAddress", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYAddressDelete>(resultCallback));
    }
}
