/*
 * Serves the RecordingContract2 model with three recorded-course queries: recordings for an exam,
 * recordings for one course package, and the free class list. Each method puts the UserSession
 * pair, the exam id and the fixed AppId plus its own keys, then serializes with buildReq. Each
 * calls ApiService through RetrofitFactory on a new thread, and RequestObserver delivers the bean
 * on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.RecordingContract2;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;

public class RecordingRequest implements RecordingContract2.Model  {
    /**
     * This calls its method name at version "1". requestRecordingsByCourse calls a different name
     * at version "4", yet both parse into ZYRecordingBean, so the two responses share one bean
     * shape.
     */
    @Override
    public void requestRecordings(String examId, ResultCallback<ZYRecordingBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // ExamID is put as a String here, while StudyTimeRequest puts an int under the same key.
        params.put("ExamID", examId);

        params.put("AppId", 89);

        String reqParams = params.buildReq(params);

        RetrofitFactory.create("https://api.example/api/")
                .create(ApiService.class)
                .getRecording("JianZaoApi.JianZaoKeChengV3.MyKeChengLuBo", "1",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

    /**
     * 获取某一课程下的录播列表
     *
     * @param examId    考试 Id
     * @param packageId 课程 id
     * @param callback   回调
     */
    @Override
    public void requestRecordingsByCourse(String examId, String packageId,
                                     ResultCallback<ZYRecordingBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ExamID", examId);
        // PackageId is the only key added over requestRecordings, and it is passed through as the
        // caller's string.
        params.put("PackageId", packageId);
        params.put("AppId", 89);

        String reqParams = params.buildReq(params);

        RetrofitFactory.create("https://api.example/api/")
                .create(ApiService.class)
                .getRecording("JianZaoApi.JZSCourseV4.MyKeChengLuBo", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

    /**
     * 获取免费录播图列表
     */
    @Override
    public void requestFreeClasses(String examId, String packageIndex, String packageSite,
                                   ResultCallback<ZYFreeClassBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ExamID", examId);
        params.put("AppId", 89);
        // PackageIndex and PackageSite are forwarded unchanged. Unlike the other two methods, this
        // one calls getFreeClassList and maps into ZYFreeClassBean.
        params.put("PackageIndex", packageIndex);
        params.put("PackageSite", packageSite);

        String reqParams = params.buildReq(params);

        RetrofitFactory.create("https://api.example/api/")
                .create(ApiService.class)
                .getFreeClassList("JianZaoApi.JZSCourseV4.KeChengShouYeList", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

}
