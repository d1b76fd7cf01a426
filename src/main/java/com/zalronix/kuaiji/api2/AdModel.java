package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.ADBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Ads for AdPresenter: the default ad list and the package pop-up ad.
 */
public class AdModel {

    /**
     * The default ads ("GetDefaultGuangGao", as HomeAdApi sends it), read as ADBean.
     */
    public void loadAd(ResponseCallback<ADBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        String signature = requestParams.encode();
        ApiClient.createRetrofit("https://api.example/api/").create(AgreementService.class)
                .getAd("JianZaoApi.JZSTiKuV4.GetDefaultGuangGao", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ADBean>(callback));
    }

    /**
     * The pop-up ad; the callback receives an AlertGuangGaoBean. PackageApi.loadAd sends it.
     */
    public void loadAlert(ResultCallback callback) {
        new PackageApi().loadAd(callback);
    }
}
