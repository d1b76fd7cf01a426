/*
 * Requests the exam list for a directory id and a year type via KuaiJiApi.TiKu.GetExamList. The
 * session group id and auth key, EDirID, SubjectID, the year type and app id 89 are signed with
 * sign(). They are sent with version "4" and a millisecond timestamp through AgreementService. The
 * YearSubjectBean arrives on the main thread through RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.YearSubjectBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YearSubjectApi {
    public void getYearExamList(int paperId, int subjectId,int yearType, ResponseCallback<YearSubjectBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("EDirID", paperId);
        // 科目固定传 0，不使用 subjectId
        requestParams.put("SubjectID", 0);
        // yearType is sent under the PaperType key, the same key that ExamApi fills with an empty
        // string.
        requestParams.put("PaperType", yearType);
        requestParams.put("AppId", 89);
        // sign() is called on the filled object, so every put must come before it.
        String sign = requestParams.sign();

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .getExamList("KuaiJiApi.TiKu.GetExamList", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<YearSubjectBean>(callback));
    }
}
