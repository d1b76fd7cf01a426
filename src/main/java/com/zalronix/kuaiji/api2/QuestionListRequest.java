/*
 * Loads the question list for one directory and paper type. Session credentials, EDirectoryID,
 * PaperType and the fixed AppId are serialized with buildReqString. They are then sent to
 * getSubjectList on AgreementService, with the method name, version "4" and a millisecond
 * timestamp as separate arguments. The request runs on a new thread, and the ZYSubjectLanMuBean
 * reaches the callback on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;
import com.zalronix.kuaiji.httpbean.ZYSubjectLanMuBean;

/**
 * 考试题目列表
 */

public class QuestionListRequest {
    public void loadSubjectList(int eDirectoryID,
                                int paperType,
                                ResponseCallback<ZYSubjectLanMuBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("EDirectoryID", eDirectoryID);
        params.put("PaperType", paperType);
        params.put("AppId", 89);
        String reqParams = params.buildReqString();
        ApiClient.createRetrofit("https://api.example/api/")
                .create(AgreementService.class)
                .getSubjectList("JianZaoApi.JZSTiKuV4.GetLieBiao", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }
}
