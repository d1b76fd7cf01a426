/*
 * Implements both RegisterContract models. requestRegister sends Mobile, QuDaoBao, JiaoYanMa,
 * PassWord, LoginTypeId, Modal, OpenType, OpenId and LikeClassId. requestRegisterCode sends only
 * Mobile, JiaoYanMa and PassWord, to a different method name. Neither adds UserSession values, so
 * nothing from a stored session is sent. Each serializes with buildReq and calls register on
 * ApiService through RetrofitFactory on a new thread, delivering ZYRegisterBean on the Android
 * main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.RegisterContract;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;
import com.zalronix.kuaiji.httpbean.ZYRegisterBean;

public class RegisterRequest implements RegisterContract.CodeModel, RegisterContract.Model {
    @Override
    public void requestRegister(String likeClassId, String mobile, String
            jiaoYanMa, String passWord,
                                String loginTypeId, String modal, String openType, String openId,
                                String quDaoBao, ResultCallback<ZYRegisterBean> callback) {
        RequestParams params = new RequestParams();

        // Every value is put exactly as the caller passed it, including the password string; no
        // checking or trimming happens here.
        params.put("Mobile", mobile);
        params.put("QuDaoBao", quDaoBao);
        params.put("JiaoYanMa", jiaoYanMa);
        params.put("PassWord", passWord);
        params.put("LoginTypeId", loginTypeId);
        params.put("Modal", modal);
        params.put("OpenType", openType);
        params.put("OpenId", openId);
        params.put("LikeClassId", likeClassId);

        params.put("AppId", 89);

        String reqParams = params.buildReq(params);

        RetrofitFactory.create("https://api.example/api/")
                .create(ApiService.class)
                .register("JianZaoApi.JZSProductV4.Register", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

    /**
     * Reuses the register service call with only the method name string changed, so the response
     * is parsed as ZYRegisterBean just like a registration.
     */
    @Override
    public void requestRegisterCode(String mobile, String jiaoYanMa, String passWord,
                                    ResultCallback<ZYRegisterBean> callback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", mobile);
        params.put("JiaoYanMa", jiaoYanMa);
        params.put("PassWord", passWord);
        params.put("AppId", 89);

        String reqParams = params.buildReq(params);
        RetrofitFactory.create("https://api.example/api/")
                .create(ApiService.class)
                .register("JianZaoApi.JZSProductV4.FindPassWord", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }
}
