/*
 * Loads one page of papers for a lesson. The session group id and auth key, app id 89, the lesson
 * id, the page index and a fixed page size of 10 are signed. The method name, version "4", a
 * millisecond timestamp and the sign are then sent through AgreementService. The PlaySubjectBean
 * page arrives on the main thread via RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.PlaySubjectBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaperListApi {
    public void getPaperListByLesson(String lessonId,int pageIndex,ResponseCallback<PlaySubjectBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        requestParams.put("LessonId", lessonId);
        requestParams.put("PageIndex",pageIndex);
        // The page size is fixed at 10. For example, pageIndex 3 asks for the third block of ten,
        // which is items 21 to 30 if pages count from 1.
        requestParams.put("PageSize", 10);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .checkTranslate("JianZaoApi.JZSTiKuV4.GetTExamPaperListByLessonClassId",
                        "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<PlaySubjectBean>(callback));
    }
}
