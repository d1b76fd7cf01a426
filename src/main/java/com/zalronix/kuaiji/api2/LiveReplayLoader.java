/*
 * Fetches playback details for a lesson through two nearly identical requests that feed the same
 * getPlayback service call, both with version "4". requestPlaybackUrlWithId adds a PackageID and
 * targets LuBoKeChengXiangQin, while requestPlaybackUrl omits it and targets ZhiBoKeChengXiangQin.
 * Each method fills the params, sending lessonId as SubjectID and LessonType as ClassType, and
 * signs them with signMd5. The ZYPlayLuBoBean result is then delivered to the callback on the
 * Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.PlaybackContract;
import com.zalronix.kuaiji.httpbean.ZYPlayLuBoBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveReplayLoader implements PlaybackContract.Model{

    @Override
    public void requestPlaybackUrlWithId(String packageId, String lessonId, String LessonType, String ExamId, ResultCallback<ZYPlayLuBoBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", lessonId);
        params.put("ClassType", LessonType);
        params.put("ExamID", ExamId);
        params.put("AppId", 89);
        // PackageID is put last but still before signing, so it is part of the signed params; the
        // ZhiBo variant below has no such key.
        params.put("PackageID", packageId);
        String sign = params.signMd5(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getPlayback("JianZaoApi.JZSCourseV4.LuBoKeChengXiangQin", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    /**
     * Takes the same parameters as the method above minus PackageID, so the two signatures differ
     * even for the same lesson; apart from that, only the remote method name changes.
     */
    @Override
    public void requestPlaybackUrl(String lessonId, String LessonType, String ExamId, ResultCallback<ZYPlayLuBoBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", lessonId);
        params.put("ClassType", LessonType);
        params.put("ExamID", ExamId);
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getPlayback("JianZaoApi.JZSCourseV4.ZhiBoKeChengXiangQin", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
