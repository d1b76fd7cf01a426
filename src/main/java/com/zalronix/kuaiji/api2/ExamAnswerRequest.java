/*
 * Sends exam results and question error reports. Both methods put the UserSession pair and the
 * fixed AppId into RequestParams, serialize them, and call AgreementService through ApiClient.
 * Each call runs on a new thread, and RequestObserver passes the bean to the callback on the
 * Android main thread. Answer uploads travel as multipart parts; error reports pass the method
 * name, version and timestamp as plain arguments.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.MultipartBuilder;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYUploadExamAnswersBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

/**
 * 答题相关请求
 */

public class ExamAnswerRequest {
    /**
     * Every upload on this instance shares this formatter. No time zone is set, so it formats in
     * the device default zone: startTime 0 becomes "1970-01-01 08:00:00" on a UTC+8 device.
     */
    private SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public void uploadExamAnswers(int paperId, long startTime, long stopTime, JSONArray answerList,
                                  int kaoShiTime, int isBaoCun, int zuoTiMoShi, int yiZuoTiMuShu,
                                  ResponseCallback<ZYUploadExamAnswersBean> callback) {
        RequestParams params = new RequestParams();

        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId", paperId);
        // Both times arrive as epoch milliseconds and are sent as text in the pattern above, so
        // start and stop use the same format.
        params.put("StartTime", dateFormat.format(new Date(startTime)));
        params.put("StopTime", dateFormat.format(new Date(stopTime)));
        params.put("AppId", 89);
        params.put("KaoShiTime", kaoShiTime);
        params.put("IsBaoCun", isBaoCun);
        params.put("ZuoTiMoShi", zuoTiMoShi);
        params.put("YiZuoTiMuShu", yiZuoTiMuShu);
        params.put("AnswerList", answerList);

        params.put("AppId", 89);

        String reqParams = params.buildReqString();

        // The serialized params travel as the req part beside the method, version and timestamp
        // parts. The endpoint name is therefore read from the form body, not from separate call
        // arguments as in reportSubjectError.
        Map<String, okhttp3.RequestBody> reqFileParams = MultipartBuilder.create()
                .add("method", "JianZaoApi.JZSTiKuV4.UpLoadExamAnswer")
                .add("v", "4")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("req", reqParams)
                .build();

        ApiClient.createRetrofit("https://api.example/api/")
                .create(AgreementService.class)
                .uploadExamAnswers(reqFileParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

    /**
     * 上传试题纠错结果
     */
    public void reportSubjectError(int paperId, int sbjId,
                                   ResponseCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();

        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId", paperId);
        params.put("AppId", 89);
        params.put("SbjId", sbjId);

        // This path serializes with buildReq(params) rather than buildReqString. It passes the
        // method name, version "1" and a millisecond timestamp as separate arguments to
        // uploadSubjectError.
        String reqParams = params.buildReq(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(AgreementService.class)
                .uploadSubjectError("JianZaoApi.JZSTiKuV4.UpLoadTExamSubjectError", "1",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }
}
