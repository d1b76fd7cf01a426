/*
 * Wraps three course calls on AgreementService: loading course data for an exam id, booking a live
 * class, and recording that a live class was watched. Each method builds a RequestParams from the
 * session group id and auth key, its own ids and app id 89, and signs it with signWith. It then
 * calls a service method with the method name, version "4", a millisecond timestamp and the sign.
 * Requests subscribe on the io scheduler, and RequestObserver delivers results to the callback on
 * the main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.CourseBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseApi {
    /**
     * The paperId argument is sent under the key ExamID, and the reply is parsed as CourseBean.
     */
    public void getCourse(int paperId, ResponseCallback<CourseBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("ExamID", paperId);
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .getStudyReportUrl("JianZaoApi.JZSCourseV4.JZClass", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<CourseBean>(callback));
    }

    /**
     * classId goes under LiveClassId and courseType under TypeId. The call yields an EmptyBean, so
     * the callback receives no payload fields beyond what that bean holds.
     */
    public void reserveLiveClass(String classId, int courseType, ResponseCallback<EmptyBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("LiveClassId", classId);
        requestParams.put("TypeId", courseType);
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .removeAddressItem("JianZaoApi.JZSCourseV4.InsertYuYue", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(callback));
    }

    /**
     * Uses exactly the same parameters as reserveLiveClass; only the remote method name
     * InsertZhiBoGuanKan differs. Any change to the parameter keys should therefore be made in
     * both methods.
     */
    public void recordLiveWatch(String classId, int courseType, ResponseCallback<EmptyBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("LiveClassId", classId);
        requestParams.put("TypeId", courseType);
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .submitEmpty("JianZaoApi.JZSCourseV4.InsertZhiBoGuanKan", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(callback));
    }
}
