/*
 * Loads the trial lessons for an exam and subject, and sends a request for a single lesson. Both
 * methods encode a fresh RequestParams and call an ApiService built by RetrofitFactory with a
 * millisecond timestamp. The work runs on a new thread, and results are delivered on the Android
 * main thread through a RequestObserver wrapping the supplied callback. The two methods share no
 * state.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.FreeAuditionContract;
import com.zalronix.kuaiji.httpbean.ZYFreeAuditionsBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;
import com.zalronix.kuaiji.api.UserSession;

public class TrialCourseApi implements FreeAuditionContract.Model {
    /**
     * Sends the session's group id and auth key with subjectId under SubjectID and examId under
     * ExamID. The int comes first in the keys but second in the argument list.
     */
    @Override
    public void loadFreeAuditions(String examId, int subjectId, ResultCallback<ZYFreeAuditionsBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("SubjectID", subjectId);
        requestParams.put("ExamID", examId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = RetrofitFactory.create("https://api.example/api/").create(ApiService.class);
        apiService.getFreeAuditions("JianZaoApi.JZSCourseV4.ShiTingKe", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));

    }

    /**
     * Sends only LessonID and AppId; no session values are read. The call uses getFreeClass, as
     * ClassScheduleApi.loadFreeClass does, but with a different operation string, so both results
     * arrive as ZYFreeClassBean.
     */
    @Override
    public void loadFreeClass(int lessonId, ResultCallback<ZYFreeClassBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("LessonID", lessonId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = RetrofitFactory.create("https://api.example/api/").create(ApiService.class);
        apiService.getFreeClass("JianZaoApi.JZSCourseV4.ShiTingCiShuAdd", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
