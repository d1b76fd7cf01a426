/*
 * Backs the purchase screen with three independent requests: package details, a package insert and
 * a pop-up advert. Each fills a RequestParams with the session group id, auth key and AppId, and
 * the first two also add PackageId. loadPay and cancelPay encode with encodeParams and call an
 * ApiService built by RetrofitFactory. loadAd uses encode and an AgreementService built by
 * ApiClient. In all three the request runs on a new thread and the result reaches the callback on
 * the Android main thread through a RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.contract.PayContract;
import com.zalronix.kuaiji.httpbean.AlertGuangGaoBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYPayBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;
import com.zalronix.kuaiji.api.UserSession;

public class PackageApi implements PayContract.Model {

    /**
     * Calls pay with the package id, passing "4" as the second argument; the details come back as
     * a ZYPayBean.
     */
    @Override
    public void loadPay(String packageId, ResultCallback<ZYPayBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PackageId", packageId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = RetrofitFactory.create("https://api.example/api/").create(ApiService.class);
        apiService.pay("JianZaoApi.JZSCourseV4.FuFeiKeChengXiangQin", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    /**
     * Despite its name, this method sends PackageId through the ping call and passes "1" as the
     * second argument. It receives only an EmptyBean, so the callback learns success or failure
     * and nothing more.
     */
    @Override
    public void cancelPay(String packageId, ResultCallback<EmptyBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PackageId", packageId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = RetrofitFactory.create("https://api.example/api/").create(ApiService.class);
        apiService.ping("JianZaoApi.JZSCourseV4.InsertLingYuanTaoCan", "1", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    /**
     * Sends no package id; the advert depends only on the session values and AppId. Its service
     * proxy comes from a different interface, AgreementService.
     */
    @Override
    public void loadAd(ResultCallback<AlertGuangGaoBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        String signature = requestParams.encode();
        AgreementService apiService = ApiClient.create("https://api.example/api/").create(AgreementService.class);
        apiService.getPackageAlertAd("Common.App.GetPackageAlertGuangGao", "1", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
