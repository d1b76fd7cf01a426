/*
 * Builds signed requests that load an exam paper, submit answers, load a past exam record, and
 * fetch collected or wrong questions, then reports each result to the view. Every method first
 * shows progress and fills RequestParams with the user keys (some only when an auth key is
 * stored), TimeStamp and AppId 89. It then signs them and sends the signature as the request
 * payload on the io scheduler, with callbacks on the main thread. Most responses go through one
 * ladder: errCode "100" calls exitLogin, a non-empty errMsg is shown, and otherwise the questions
 * reach the view. commitTiKuKaoShi sends the times, answers and level ids stored by the
 * eight-argument constructor.
 */
package com.zalronix.kuaiji.tiku.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.MultipartBuilder;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONArray;

public class ZYTiKuKaoShiPresenter implements ZYTiKuKaoShiContract.ITiKuKaoShiPresenter {
    private ZYTiKuKaoShiContract.ITiKuKaoShiModel tiKuKaoShiModel;
    /**
     * The view must also be a LifecycleOwner, because every request casts it for AutoDispose; a
     * view that is not one throws ClassCastException when the request is set up, and subscriptions
     * end with the view's lifecycle.
     */
    private ZYTiKuKaoShiContract.ITiKuKaoShiView tiKuKaoShiView;
    /**
     * Sent as PaperId when submitting but as ExamRecordId in getKaoShiHistory, and passed back to
     * showCommitData and to showData there; setPaperId replaces it for later calls.
     */
    private int paperId;
    private String staerTime;
    private String stopTime;
    /**
     * The answers sent as AnswerList on submit; this stays null unless the eight-argument
     * constructor supplied it.
     */
    private JSONArray answerList;
    private int erJiId;
    private int siJiId;
    /**
     * Stored by the eight-argument constructor, but commitTiKuKaoShi sends SanJiId from
     * AppPreferences.getUserSubject() rather than from this field.
     */
    private int sanJiId;

    /**
     * Leaves the times and answers null and the level ids 0, so it only sets up loading;
     * commitTiKuKaoShi would send those empty values.
     */
    public ZYTiKuKaoShiPresenter(int id, ZYTiKuKaoShiContract.ITiKuKaoShiView tiKuKaoShiView) {
        this.tiKuKaoShiView = tiKuKaoShiView;
        this.paperId = id;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    /**
     * Captures everything commitTiKuKaoShi sends apart from that call's own arguments; note that
     * the parameter order is erJiId, sanJiId, siJiId.
     */
    public ZYTiKuKaoShiPresenter(String statrTime, String stopTime, int id, JSONArray answerList, int erJiId, int sanJiId, int siJiId, ZYTiKuKaoShiContract.ITiKuKaoShiView tiKuKaoShiView) {
        this.tiKuKaoShiView = tiKuKaoShiView;
        this.staerTime = statrTime;
        this.stopTime = stopTime;
        this.paperId = id;
        this.answerList = answerList;
        this.erJiId = erJiId;
        this.sanJiId = sanJiId;
        this.siJiId = siJiId;
    }

    /**
     * 请求题目
     */
    @Override
    public void getTiKuKaoShi(int recordId, final int pId, String isSave, String uploadExamRecord) {
        // Progress is shown before the request is built, and every callback path of this request
        // hides it again.
        tiKuKaoShiView.showProgress();
        RequestParams params = new RequestParams();
        // 判断是否登录
        if (!TextUtils.isEmpty(AppPreferences.getUserAuthKey())) {
            // Without a stored auth key all three user fields are left out and the request goes
            // without them.
            params.put("UserAuthKey", AppPreferences.getUserAuthKey());
            params.put("UserTableId", AppPreferences.getUserTableId());
            params.put("UserGroupId", AppPreferences.getUserGroupId());
        }
        // IsSave and ExamRecordId are only added when non-empty, so null and "" are treated alike.
        if (!TextUtils.isEmpty(isSave)) {
            params.put("IsSave", isSave);
        }
        if (!TextUtils.isEmpty(uploadExamRecord)) {
            params.put("ExamRecordId", uploadExamRecord);
        }
        params.put("PaperId", pId);
        params.put("RId", recordId);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        // params is not passed on after sign(), so any value put later would not reach the server;
        // TimeStamp and AppId are therefore added first.
        String sign = params.sign(params);
        // Network work runs on the io scheduler and the callbacks on the main thread, so the view
        // methods below run on the UI thread.
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getTiKuExam("KuaiJiApi.TiKuV2.GetTExamPaperSubjectData", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) tiKuKaoShiView))) //解决内存泄漏问题
                .subscribe(new RequestObserver<>(new ResultCallback<ZYTiKuKaoShi>() {
                    @Override
                    public void onSuccessful(ZYTiKuKaoShi zhong) {
                        tiKuKaoShiView.hideProgress();
                        // errCode "100" is checked first and handled as a lost login, then a
                        // non-empty errMsg is shown. Only a response with neither reaches
                        // showData, and null questions leave the screen with progress hidden and
                        // nothing shown; pId tells the view which paper loaded.
                        if (zhong.geterrCode() != null && zhong.geterrCode().equals("100")) {
                            tiKuKaoShiView.exitLogin(zhong.geterrMsg());
                        } else if (zhong.geterrMsg() != null && !TextUtils.isEmpty(zhong.geterrMsg())) {
                            tiKuKaoShiView.showInfo(zhong.geterrMsg());
                        } else if (zhong.getQuestions() != null) {
                            tiKuKaoShiView.showData(zhong, pId);
                        }

                    }

                    @Override
                    public void onFailed(String arg0) {
                        tiKuKaoShiView.hideProgress();
                        tiKuKaoShiView.showInfo(arg0);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void commitTiKuKaoShi(String address, String isSave, String lastQuestionIndex, String rId) {
        tiKuKaoShiView.showProgress();
        RequestParams params = new RequestParams();
        // Unlike the loaders, the user keys are put here without checking for a stored auth key.
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("PaperId", paperId);
        // StartTime, StopTime and AnswerList come from constructor fields; with the two-argument
        // constructor they are null and ErJiId and SiJiId are 0.
        params.put("StartTime", staerTime);
        params.put("StopTime", stopTime);
        params.put("AnswerList", answerList);
        params.put("IsSave", isSave);
        params.put("LastQuestionIndex", lastQuestionIndex);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        params.put("ErJiId", erJiId);
        // SanJiId is read from the stored user subject, so the sanJiId field has no effect on the
        // request.
        params.put("SanJiId", AppPreferences.getUserSubject().intValue());
        params.put("SiJiId", siJiId);
        params.put("Address", address);//位置
        String req = "KuaiJiApi.TiKuV2.NewUpLoadExamAnswer";
        // Example: rId of null, "" or "0" keeps NewUpLoadExamAnswer; rId "15" adds RId=15 and
        // switches the method to UpLoadErrorSubjectAnswer.
        if (!TextUtils.isEmpty(rId) && !TextUtils.equals(rId, "0")) {
            params.put("RId", rId);
            req = "Android.Product.UpLoadErrorSubjectAnswer";
        }
        // RId is put before signing, so it is part of the signed payload.
        String sign = params.sign(params);
        Log.i("retrofitBackReq", req);
        // Unlike getTiKuExam, this upload sends the method name, version "1" and signed string as
        // multipart fields.
        Map map = MultipartBuilder.create()
                .add("method", req)
                .add("v", "1")
                .add("req", sign)
                .build();

        ((ObservableSubscribeProxy) ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .uploadTiKuExam(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) tiKuKaoShiView))))
                .subscribe(new RequestObserver<>(new ResultCallback<ZYTiKuKaoShi>() {
                    @Override
                    public void onSuccessful(ZYTiKuKaoShi zhong) {
                        tiKuKaoShiView.hideProgress();
                        if (zhong.geterrCode() != null && zhong.geterrCode().equals("100")) {
                            tiKuKaoShiView.exitLogin(zhong.geterrMsg());
                        } else if (zhong.geterrMsg() != null && !TextUtils.isEmpty(zhong.geterrMsg())) {
                            tiKuKaoShiView.showInfo(zhong.geterrMsg());
                        } else if (zhong.getQuestions() != null) {
                            // A successful submit goes to showCommitData with the paperId field,
                            // not to showData.
                            tiKuKaoShiView.showCommitData(zhong, paperId);
                        }
                    }

                    @Override
                    public void onFailed(String arg0) {
                        // When isSave is "1" a failure only shows the message and leaves progress
                        // visible; any other value hides the progress first.
                        if (!TextUtils.equals(isSave, "1")) {
                            tiKuKaoShiView.hideProgress();
                        }
                        tiKuKaoShiView.showInfo(arg0);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void getKaoShiHistory(int id, final boolean isCuotiAnalysis) {
        tiKuKaoShiView.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        // ExamRecordId takes the paperId field while PaperId takes the argument, so the field is
        // read as a record id here.
        params.put("ExamRecordId", paperId);
        params.put("PaperId", id);
        // CuoTiTypeId=1 is added only for wrong-question analysis; otherwise the key is absent.
        if (isCuotiAnalysis) {
            params.put("CuoTiTypeId", 1);
        }
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        String sign = params.sign(params);
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getTiKuExam("KuaiJiApi.TiKuV2.GetUserExamRecordData", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) tiKuKaoShiView)))
                .subscribe(new RequestObserver<>(new ResultCallback<ZYTiKuKaoShi>() {
                    @Override
                    public void onSuccessful(ZYTiKuKaoShi zhong) {
                        tiKuKaoShiView.hideProgress();
                        if (zhong.geterrCode() != null && zhong.geterrCode().equals("100")) {
                            tiKuKaoShiView.exitLogin(zhong.geterrMsg());
                        } else if (zhong.geterrMsg() != null && !TextUtils.isEmpty(zhong.geterrMsg())) {
                            tiKuKaoShiView.showInfo(zhong.geterrMsg());
                        } else if (zhong.getQuestions() != null) {
                            // The view gets the paperId field, that is, the value sent above as
                            // ExamRecordId.
                            tiKuKaoShiView.showData(zhong, paperId);
                        }
                    }

                    @Override
                    public void onFailed(String arg0) {
                        tiKuKaoShiView.hideProgress();
                        tiKuKaoShiView.showInfo(arg0);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void getShouCang(final int kid) {
        tiKuKaoShiView.showProgress();
        RequestParams params = new RequestParams();
        // 判断是否登录
        if (!TextUtils.isEmpty(AppPreferences.getUserAuthKey())) {
            params.put("UserAuthKey", AppPreferences.getUserAuthKey());
            params.put("UserTableId", AppPreferences.getUserTableId());
            params.put("UserGroupId", AppPreferences.getUserGroupId());
        }
        // Collected questions for subject kid are requested as page 1 with PageSize 1000 through
        // getTiKuExamList.
        params.put("SubjectId", kid);
        params.put("PageIndex", 1);
        params.put("PageSize", 1000);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        String sign = params.sign(params);
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getTiKuExamList("KuaiJiApi.TiKu.GetCollectSubjects", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) tiKuKaoShiView)))
                .subscribe(new RequestObserver<ZYTiKuKaoShi>(new ResultCallback<ZYTiKuKaoShi>() {
                    @Override
                    public void onSuccessful(ZYTiKuKaoShi zhong) {
                        tiKuKaoShiView.hideProgress();
                        // There is no errMsg branch here, so a response with a message but no
                        // questions hides progress and shows nothing.
                        if (zhong.geterrCode() != null && zhong.geterrCode().equals("100")) {
                            tiKuKaoShiView.exitLogin(zhong.geterrMsg());
                        } else {
                            if (zhong.getQuestions() != null) {
                                tiKuKaoShiView.showData(zhong, kid);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String arg0) {
                        tiKuKaoShiView.hideProgress();
                        tiKuKaoShiView.showInfo(arg0);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void getErrorKaoShi(final int kid) {
        tiKuKaoShiView.showProgress();
        RequestParams params = new RequestParams();
        // 判断是否登录
        if (!TextUtils.isEmpty(AppPreferences.getUserAuthKey())) {
            params.put("UserAuthKey", AppPreferences.getUserAuthKey());
            params.put("UserTableId", AppPreferences.getUserTableId());
            params.put("UserGroupId", AppPreferences.getUserGroupId());
        }
        // The same request as getShouCang, sent to the GetErrorSubjects method instead.
        params.put("SubjectId", kid);
        params.put("PageIndex", 1);
        params.put("PageSize", 1000);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        String sign = params.sign(params);
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getTiKuExamList("KuaiJiApi.TiKu.GetErrorSubjects", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) tiKuKaoShiView)))
                .subscribe(new RequestObserver<ZYTiKuKaoShi>(new ResultCallback<ZYTiKuKaoShi>() {
                    @Override
                    public void onSuccessful(ZYTiKuKaoShi zhong) {
                        tiKuKaoShiView.hideProgress();
                        // As in getShouCang, errMsg is never shown; only errCode "100" and a
                        // non-null question list are acted on.
                        if (zhong.geterrCode() != null && zhong.geterrCode().equals("100")) {
                            tiKuKaoShiView.exitLogin(zhong.geterrMsg());
                        } else {
                            if (zhong.getQuestions() != null) {
                                tiKuKaoShiView.showData(zhong, kid);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String arg0) {
                        tiKuKaoShiView.hideProgress();
                        tiKuKaoShiView.showInfo(arg0);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
