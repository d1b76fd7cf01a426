/*
 * Fetches the curriculum for an exam package. It builds parameters from the session plus the
 * caller's values and turns them into a token with encryptV4. It then calls
 * ApiService.getCurriculum and hands the parsed result to the caller's callback.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.CurriculumContract;
import com.zalronix.kuaiji.httpbean.ZYCurriculumBean;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;

public class CurriculumRequest implements CurriculumContract.Model {
    @Override
    public void loadCurriculum(String id, String sub, String index, final ResultCallback<ZYCurriculumBean> zyCurriculumBeanResultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The three string arguments map by position, not by name: id becomes ExamID, sub becomes
        // PackageIndex and index becomes PackageSite.
        params.put("ExamID", id);
        params.put("PackageIndex", sub);
        params.put("PackageSite", index);
        params.put("AppId", 89);
        String token = params.encryptV4(params);
        ApiService apiService = RetrofitFactory.create("https://api.edu-service.example/api/").create(ApiService.class);
        // The request is subscribed on a new thread and results are observed on the Android main
        // thread, so the callback may update views directly.
        apiService.getCurriculum("JianZaoApi.JZSCourseV4.JZKeChengAll", "4", String.valueOf(System.currentTimeMillis()), token)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(zyCurriculumBeanResultCallback));
    }
}
