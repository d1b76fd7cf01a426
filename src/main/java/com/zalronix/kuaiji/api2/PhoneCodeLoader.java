/*
 * Requests a verification code for a mobile number through GetJiaoYanMa, version "4", for both the
 * plain code flow and the phone-binding flow. Unlike the other loaders, these methods read no
 * UserSession value. Their parameters hold only Mobile, Type and app id 89, signed with signMd5.
 * Both methods build the same request shape and deliver the ZYPhoneCodeBean result to the callback
 * on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.PhoneCodeContract;
import com.zalronix.kuaiji.httpbean.ZYPhoneCodeBean;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneCodeLoader implements PhoneCodeContract.Model, PhoneCodeContract.BindModel {

    @Override
    public void requestBindPhone(String VUserGroupId, String VUserAuthKey, String Mobile,String type, ResultCallback<ZYPhoneCodeBean> callback) {
        // Only Mobile, Type and AppId are signed, so the same mobile and type yield the same
        // params as requestPhoneCode below.
        RequestParams params = new RequestParams();
        params.put("Mobile", Mobile);
        params.put("Type", type);
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        RetrofitFactory.create("https://api.example/api/")
                .create(ApiService.class)
                .getPhoneCode("JianZaoApi.JZSProductV4.GetJiaoYanMa", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    /**
     * Builds the same request as requestBindPhone, so the type value is what tells the two flows
     * apart in the params sent.
     */
    @Override
    public void requestPhoneCode(String Mobile, String type, ResultCallback<ZYPhoneCodeBean> callback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", Mobile);
        params.put("Type", type);
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        RetrofitFactory.create("https://api.example/api/")
                .create(ApiService.class)
                .getPhoneCode("JianZaoApi.JZSProductV4.GetJiaoYanMa", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
