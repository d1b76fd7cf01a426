/*
 * Queries exam data through the shared service from ApiClient.getApiService(). It fetches a
 * practice list for a directory id and subject, and a BackTime value for one exam. Both methods
 * sign with sign() rather than signWith. Each sends the method name, version "4", a millisecond
 * timestamp and the sign, then delivers its bean on the main thread after running on the io
 * scheduler.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.httpbean.DownTimeBean;
import com.zalronix.kuaiji.httpbean.ZYZhangJieExamListBean;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamApi {
    /**
     * paperId is sent as EDirID and subjectId as SubjectID. PaperType is always sent as an empty
     * string here.
     */
    public void getExamList(int paperId, int subjectId, ResponseCallback<ZYZhangJieExamListBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("EDirID", paperId);
        requestParams.put("SubjectID", subjectId);
        requestParams.put("PaperType", "");
        requestParams.put("AppId", 89);
        // sign() is called on the filled object, so all puts must come before it.
        String sign = requestParams.sign();

        ApiClient.getApiService()
                .getMyModeRank("JianZaoApi.JZSTiKuV4.KaoDianLianXiList", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new RequestObserver<ZYZhangJieExamListBean>(callback));
    }

    /**
     * The key here is ExamId, not the ExamID spelling used in CourseApi. Keep each spelling
     * exactly as written.
     */
    public void getBackTime(int examId, ResponseCallback<DownTimeBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("ExamId", examId);
        requestParams.put("AppId", 89);
        String sign = requestParams.sign();

        ApiClient.getApiService()
                .getMsgCount("JianZaoApi.JZSTiKuV4.BackTime", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new RequestObserver<DownTimeBean>(callback));
    }
}
