/*
 * Loads free-class listings for an exam and books a free class, using the same request pattern for
 * both. Each method fills a fresh RequestParams, encodes it into one string and sends it with a
 * millisecond timestamp. The calls go through an ApiService proxy obtained from RetrofitFactory
 * rather than ApiClient. Work runs on a new thread and the outcome is observed on the Android main
 * thread through a RequestObserver wrapping the supplied callback. The two methods share no state,
 * so they can be called in any order.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.FreeClassContract;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;
import com.zalronix.kuaiji.api.UserSession;

public class ClassScheduleApi implements FreeClassContract.Model {
    /**
     * Sends the session group id, examId as ExamID, and AppId; unlike submitFreeClass, no auth key
     * is included. examId is put as given, with no check for null or empty.
     */
    @Override
    public void loadFreeClass(String examId, ResultCallback<ZYFreeClassBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("ExamID", examId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = RetrofitFactory.create("https://api.example/api/").create(ApiService.class);
        // The timestamp is the current clock in milliseconds turned into decimal text, so a
        // reading of 12345 becomes "12345".
        apiService.getFreeClass("JianZaoApi.JZSCourseV4.ShiTingKeShouYe", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    /**
     * Adds the session's group id and auth key to the class id and typeId, so the booking is tied
     * to the signed-in session. The reply is typed as EmptyBean, so the callback only learns
     * whether the call succeeded.
     */
    @Override
    public void submitFreeClass(String liveClassId, int typeId, ResultCallback<EmptyBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("LiveClassId", liveClassId);
        requestParams.put("AppId", 89);
        requestParams.put("TypeId", typeId);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = RetrofitFactory.create("https://api.example/api/").create(ApiService.class);
        apiService.submitRequest("JianZaoApi.JZSCourseV4.InsertYuYue", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
