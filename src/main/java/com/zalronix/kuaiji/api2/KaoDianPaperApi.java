/*
 * Requests a paper assembled from chosen chapters and passes it to a callback. The session's group
 * id and auth key are put with the directory id, subject id, both chapter values and AppId. They
 * are encoded with the no-argument encode and sent through ApiClient's default service. The call
 * runs on a new thread and is observed on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.KaoDianPaperQueryContract;
import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class KaoDianPaperApi implements KaoDianPaperQueryContract.Model {
    @Override
    public void loadKaoDianPaperQuery(int subjectDirId, String subjectId, String zhangJieOne, String zhangJieTwo, ResultCallback<ZYKaoDianPaperBean> callback) {
        // The int subjectDirId is sent under EDirID and the String subjectId under SubjectID;
        // callers must keep the two arguments in this order.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("EDirID", subjectDirId);
        requestParams.put("SubjectID", subjectId);
        requestParams.put("ZhangJieOne", zhangJieOne);
        requestParams.put("ZhangJieTwo", zhangJieTwo);
        requestParams.put("AppId", 89);
        // encode() takes no argument here, while other models pass the RequestParams to
        // encodeParams or serializeParams.
        String signature = requestParams.encode();
        // getDefaultService returns the service directly, so no base URL or service class is
        // chosen in this method.
        ApiClient.getDefaultService()
                .getKaoDianPaper("JianZaoApi.JZSTiKuV4.KaoDianZuJuan", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
