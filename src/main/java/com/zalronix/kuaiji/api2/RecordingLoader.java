/*
 * Loads recording data for the user's classes in one exam through MyKeChengZhiBoHuiFang, version
 * "4". ExamID joins the session group id, auth key and app id 89 before signMd5 produces the
 * signature. Only that signature, the method name and a millisecond timestamp reach
 * getRecordingList. The ZYRecordingBean result is posted to the callback on the Android main
 * thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.RecordingContract;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordingLoader implements RecordingContract.Model {

    @Override
    public void loadRecording(String examId, ResultCallback<ZYRecordingBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ExamID", examId);
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        // Uses RetrofitFactory.create, as MyLiveClassLoader does, rather than
        // ApiClient.createRetrofit.
        RetrofitFactory.create("https://api.example/api/").create(ApiService.class)
                .getRecordingList("JianZaoApi.JZSCourseV4.MyKeChengZhiBoHuiFang", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
