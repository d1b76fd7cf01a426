/*
 * Loads exam-paper question lists and a PlannerBean, delivering each result to the caller's
 * ResponseCallback on the main thread. Every method builds a fresh RequestParams from the session
 * keys plus its own fields and signs it. It then makes one service call, so nothing is shared
 * between calls and they can run in any order. The two question methods sign with encrypt() and go
 * through AgreementService.getPaperQuestionList under different server method names.
 * loadWeixinImage signs with encryptV4 and goes through ApiService.getPlanner.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.PlannerBean;
import com.zalronix.kuaiji.httpbean.ZYPaperQuestionListBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

public class PaperRequest {
    public void loadPaperQuestions(int id, int mode, int isReDo, int rid, int onlyerror, final ResponseCallback<ZYPaperQuestionListBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId", id);
        params.put("ZuoTiMoShi", mode);
        params.put("IsReDo", isReDo);
        // OnlyError and Rid are added only when positive; zero or a negative value leaves the key
        // out entirely, so rid = 0 sends no Rid field rather than Rid = 0.
        if (onlyerror > 0) params.put("OnlyError", onlyerror);
        if (rid > 0) params.put("Rid", rid);
        params.put("AppId", 89);
        // The question endpoints use the argument-free encrypt(), while loadWeixinImage uses
        // encryptV4(params); the signed value travels as its own argument next to the current
        // millisecond timestamp.
        String md5 = params.encrypt();
        AgreementService service = ApiClient.createRetrofit("https://api.edu-service.example/api/").create(AgreementService.class);
        service.getPaperQuestionList("JianZaoApi.JZSTiKuV4.GetExamPaperQuestionList", "4", String.valueOf(System.currentTimeMillis()), md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

    /**
     * Filtered variant of loadPaperQuestions with a shifted argument mapping: moten becomes
     * PaperId, id becomes EDirID and subId becomes SubjectID. favTags and errorTags are sent
     * unchanged as ShouCangTypeId and CuoTiTypeId, and the call targets the plural
     * GetExamPaperQuestionLists method.
     */
    public void loadPaperQuestionsByFilter(int id, int subId, int moten, int mode, int isReDo, int rid, int onlyerror, String favTags, String errorTags, final ResponseCallback<ZYPaperQuestionListBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId", moten);
        params.put("ZuoTiMoShi", mode);
        params.put("IsReDo", isReDo);

        params.put("SubjectID", subId);
        params.put("EDirID", id);
        params.put("ShouCangTypeId", favTags);
        params.put("CuoTiTypeId", errorTags);
        // Same positive-only rule as loadPaperQuestions: non-positive onlyerror or rid values are
        // omitted rather than sent.
        if (onlyerror > 0) params.put("OnlyError", onlyerror);
        if (rid > 0) params.put("Rid", rid);
        params.put("AppId", 89);
        String md5 = params.encrypt();
        AgreementService service = ApiClient.createRetrofit("https://api.edu-service.example/api/").create(AgreementService.class);
        service.getPaperQuestionList("JianZaoApi.JZSTiKuV4.GetExamPaperQuestionLists", "4", String.valueOf(System.currentTimeMillis()), md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

    /**
     * 获取微信的图片
     */
    public void loadWeixinImage(final ResponseCallback<PlannerBean> resultCallback) {
        //getWeiXinImg
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        // LaiYuan is put as the string "1", not as an integer like AppId.
        params.put("LaiYuan", "1");
        //加密
        String md5 = params.encryptV4(params);
        // Going through ApiService.getPlanner means the response is parsed as a PlannerBean before
        // it reaches resultCallback.
        ApiService service = ApiClient.createRetrofit("https://api.edu-service.example/api/").create(ApiService.class);
        service.getPlanner("JianZaoApi.JZSUserInfoV4.GetWeiXinImg", "4", String.valueOf(System.currentTimeMillis()), md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
