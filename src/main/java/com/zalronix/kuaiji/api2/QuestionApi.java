/*
 * Implements the model side of the questions contract with two FaKaoApi.TiKuV2 calls at version
 * "3". One fetches a question item list for a type; the other builds a chapter paper for a type,
 * chapter and subject. Each method signs the session group id, auth key, its ids and app id 89. It
 * sends the method name, version, a millisecond timestamp and the sign through a Retrofit built
 * for the API base URL. Results return on the main thread to a ResultCallback wrapped by
 * RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.QuestionsContract;
import com.zalronix.kuaiji.httpbean.QuestionsItemBean;
import com.zalronix.kuaiji.httpbean.ZhangJieZuJuanBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionApi implements QuestionsContract.Model {
    /**
     * The subjectId argument is sent under the key Type, not SubjectID.
     */
    @Override
    public void requestQuestionItem(String subjectId, ResultCallback<QuestionsItemBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Type", subjectId);
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);

        // Version "3" goes with these FaKaoApi method names, while the JianZaoApi calls elsewhere
        // send "4".
        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getQuestionsItem("FaKaoApi.TiKuV2.ZhangJieLianXiListFast", "3", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<QuestionsItemBean>(callback));
    }

    /**
     * 章节组卷
     *
     * @param companyId 类型
     * @param chapterId 章节id
     * @param itemId    科目id
     */
    @Override
    public void requestChapterPaper(String companyId, String chapterId, String itemId, ResultCallback<ZhangJieZuJuanBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // companyId fills Type, chapterId fills ZhangJieOne and itemId fills SubjectID, in the
        // same order as the javadoc parameters.
        requestParams.put("Type", companyId);
        requestParams.put("ZhangJieOne", chapterId);
        requestParams.put("SubjectID", itemId);
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getChapterPaper("FaKaoApi.TiKuV2.ZhangJieZuJuan", "3", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZhangJieZuJuanBean>(callback));
    }
}
