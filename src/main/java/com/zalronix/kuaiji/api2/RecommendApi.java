/*
 * Fetches one page of recommended products for a position code. The session group id and auth key,
 * app id 89, the position as WeiZhi, the page index and a fixed page size of 10 are signed. They
 * are sent with the ReMenTuiJian method name, version "4" and a millisecond timestamp through
 * AgreementService. The FoundBean page reaches the callback on the main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.FoundBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecommendApi {
    public void getRecommendProducts(String pos, int pageIndex, ResponseCallback<FoundBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        requestParams.put("WeiZhi", pos);
        requestParams.put("PageIndex", pageIndex);
        // With the size fixed at 10, each increase of pageIndex by one moves ten items further
        // into the list.
        requestParams.put("PageSize", 10);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .checkUpdateVersion("JianZaoApi.JZSProductV4.ReMenTuiJian", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<FoundBean>(callback));
    }
}
