/*
 * Fetches study data for the StudyReportContract model: the user's study time, and a study report
 * URL for one exam. Both methods serialize the session pair and the fixed AppId with buildReq, and
 * only the report adds ExamID. Both call ApiService through ApiClient with a method name, version
 * "4" and a millisecond timestamp. Each runs on a new thread, and its bean reaches the callback on
 * the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.StudyReportContract;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.StudyReportUrlBean;
import com.zalronix.kuaiji.httpbean.ZYStudyTime;

public class StudyTimeRequest implements StudyReportContract.Model {
    /**
     * Nothing beyond the session pair is sent, so the result depends only on which user
     * UserSession currently holds.
     */
    @Override
    public void requestStudyTime(ResultCallback<ZYStudyTime> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);

        String reqParams = params.buildReq(params);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getStudyTime("JianZaoApi.JZSUserInfoV4.GetXueXiShiChang", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

    @Override
    public void requestStudyReport(int examId, ResultCallback<StudyReportUrlBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        // examId is an int and is put as a number, whereas RecordingRequest puts ExamID as a
        // String.
        params.put("ExamID", examId);

        String reqParams = params.buildReq(params);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getStudyReportUrl("JianZaoApi.JZSTiKuV4.GetXueXiBaoGaoUrl", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }
}
