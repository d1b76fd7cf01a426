/*
 * Loads the user's collected papers, exam history and collected or wrongly answered questions from
 * the backend. Every method builds a RequestParams with the session's group id and auth key, its
 * own fields and AppId 89. It turns them into a sign string with toSignedParamString and passes
 * that string to ApiService with a remote method name, version "4" and the current time. Calls
 * subscribe on a new thread, and results are observed on the Android main thread through a
 * RequestObserver wrapping the caller's callback.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.CollectionDetailContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.CollectAndErrorBean;
import com.zalronix.kuaiji.httpbean.ZYCollectionDetails;
import com.zalronix.kuaiji.httpbean.ZYHistoricalTest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionRequest implements CollectionDetailContract.Model {


    @Override
    public void requestCollectionDetails(int DirId, int paperId, int paperState, ResultCallback<ZYCollectionDetails> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Directory", DirId);
        requestParams.put("SubjectId", paperId);
        requestParams.put("PaperType", paperState);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).getCollectionDetails(
                "JianZaoApi.JZSUserInfoV4.PaperShouCang", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

    @Override
    public void requestHistoricalTest(int DirId, int paperId, int paperState, ResultCallback<ZYHistoricalTest> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Directory", DirId);
        requestParams.put("SubjectId", paperId);
        requestParams.put("PaperType", paperState);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).getHistoricalTest(
                "JianZaoApi.JZSUserInfoV4.GetExamRecordList", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

    @Override
    public void requestErrorCollection(int examId, int collectOrError, int problemType, ResultCallback<CollectAndErrorBean> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("ExamId", examId);
        requestParams.put("AppId", 89);
        requestParams.put("ProblemType", problemType);
        // The sign is built once, before the branch, so either remote method receives identical
        // parameters.
        String sign = requestParams.toSignedParamString(requestParams);
        // 1 loads the collected questions, anything else the wrongly answered ones
        if (collectOrError == 1) {
            ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).getCollectAndError(
                    "JianZaoApi.JZSTiKuV4.PaperShouCangNew", "4",
                    String.valueOf(System.currentTimeMillis()), sign
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
        } else {
            ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).getCollectAndError(
                    "JianZaoApi.JZSTiKuV4.ErrorSbjNew", "4",
                    String.valueOf(System.currentTimeMillis()), sign
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
        }

    }
}
