/*
 * Requests an automatically assembled practice paper and delivers it to a callback. It puts the
 * session's group id and auth key, the two ids and AppId into a RequestParams, then encodes them
 * with encode(). The paper is fetched through an AgreementService proxy from ApiClient on a new
 * thread. The result is observed on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.contract.KaoDianPaperContract;
import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class SmartPaperApi implements KaoDianPaperContract.Model {
    @Override
    public void loadKaoDianPaper(int subjectId, String examId, ResultCallback<ZYKaoDianPaperBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // subjectId (an int) is sent as EDirID and examId (a String) as SubjectID. The key names
        // differ from the parameter names, so callers must pass the values in this order.
        requestParams.put("EDirID", subjectId);
        requestParams.put("SubjectID", examId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encode();
        AgreementService apiService = ApiClient.create("https://api.example/api/").create(AgreementService.class);
        // Although the service interface is AgreementService, the reply type ZYKaoDianPaperBean is
        // the same one KaoDianPaperApi receives.
        apiService.getKaoDianPaper("JianZaoApi.JZSTiKuV4.ZhiNengZuJuan", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
