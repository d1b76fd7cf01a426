/*
 * Fetches the mock-exam contest list for a subject and requests a mock-exam sign-up record. Both
 * calls go directly to ApiService with parameters signed from the credentials in AppPreferences.
 * Each method runs only while the inherited view is non-null. The request runs on the io scheduler
 * and its callbacks arrive on the Android main thread. The subscription is bound to the view's
 * lifecycle through AutoDispose. Error code "100" on either reply calls exitLogin. Otherwise the
 * list's result data, or the sign-up's BaoMingId, reaches the view through a showData overload.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api2.MockExamModelImpl;
import com.zalronix.kuaiji.httpbean.ZYModeBean;
import com.zalronix.kuaiji.httpbean.ZYMoKaoBaoMingBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class MockExamPresenter extends BasePresenter {

    private MockExamModelImpl model;

    public MockExamPresenter(BaseView view) {
        // view is not declared in this class and comes from BasePresenter; both request methods
        // check it for null.
        this.view = view;
        model = new MockExamModelImpl();
    }


    /**
     * 模考大赛
     *
     * @param subjectId    科目id
     * @param isShowResult 是否显示加载进度
     */
    public void loadMockExamList(String subjectId, final boolean isShowResult) {
        // Nothing is sent while view is null. view is later cast to androidx.lifecycle.LifecycleOwner, so it
        // must be an instance of that type or the cast throws ClassCastException.
        if (view != null) {
            // With isShowResult false the request runs without a progress indicator, but
            // hideProgress is still called on reply or failure, so the view must cope with hiding
            // one it never showed.
            if (isShowResult) {
                view.showProgress();
            }
            RequestParams params = new RequestParams();
            params.put("UserAuthKey", AppPreferences.getUserAuthKey());
            params.put("UserTableId", AppPreferences.getUserTableId());
            params.put("UserGroupId", AppPreferences.getUserGroupId());
            // TimeStamp changes on every call, so two requests for the same subject still give
            // different parameter sets before signing.
            params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
            params.put("AppId", 89);
            params.put("SubjectId", subjectId);
            // sign is passed the same params object it is called on. The string m is the only
            // parameter data sent with getMode, so every put must come before this line.
            String m = params.sign(params);
            ApiClient.createGsonRetrofit().create(ApiService.class)
                    .getMode("Common.TiKu.GetMoKaoDaSaiExamList", "1", m)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                    .subscribe(new RequestObserver(new ResultCallback() {
                        @Override
                        public void onSuccessful(Object t) {
                            handleMockExamList((ZYModeBean) t);
                        }

                        public void handleMockExamList(ZYModeBean t) {
                            view.hideProgress();
                            // The error-code check comes first, so errCode "100" calls exitLogin
                            // even when data is present. Otherwise data is shown only if the
                            // reply, its result data and that data's paper list are all non-null.
                            // For example, a non-null reply with a null paper list only clears
                            // progress and shows no message.
                            if (t != null && t.getErrCode() != null && t.getErrCode().equals("100")) {
                                view.exitLogin(t.getErrMsg());
                            } else if (t != null && t.getResultData() != null
                                    && t.getResultData().getPaperList() != null) {
                                view.showData(t.getResultData());
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            view.hideProgress();
                            view.showInfo(msg);
                        }

                        @Override
                        public Object getTag() {
                            return null;
                        }
                    }));

        }
    }


    /**
     * 获取模考报名信息，主要是BaoMingId
     *
     * @param typeId  科目类型ID
     * @param erJiID  科目id
     * @param paperId 模考id
     */
    public void signUpMockExam(String typeId, String erJiID, String paperId) {
        // Unlike the list request, this one always shows progress.
        if (view != null) {
            view.showProgress();
            RequestParams params = new RequestParams();
            params.put("UserAuthKey", AppPreferences.getUserAuthKey());
            params.put("UserTableId", AppPreferences.getUserTableId());
            params.put("UserGroupId", AppPreferences.getUserGroupId());
            params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
            params.put("AppId", 89);
            params.put("erJiID", erJiID);
            params.put("PaperId", paperId);
            // typeId is sent as TypeId and also passed back to showData along with the BaoMingId.
            params.put("TypeId", typeId);
            String m = params.sign(params);
            ApiClient.createGsonRetrofit().create(ApiService.class)
                    .getMoKaoBaoMing("Common.TiKu.MoKaoBaoMing", "1", m)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                    .subscribe(new RequestObserver(new ResultCallback() {
                        @Override
                        public void onSuccessful(Object t) {
                            handleSignUp((ZYMoKaoBaoMingBean) t);
                        }

                        public void handleSignUp(ZYMoKaoBaoMingBean t) {
                             view.hideProgress();
                             // Only code "100" is singled out. A reply with any other error code
                             // takes the success branch, and its BaoMingId goes to showData
                             // together with the caller's typeId.
                             if (t != null && t.getErrCode() != null && t.getErrCode().equals("100")) {
                                 view.exitLogin(t.getErrMsg());
                             } else {
                                 view.showData(t.getBaoMingId(), typeId);
                             }
                        }

                        @Override
                        public void onFailed(String msg) {
                            view.hideProgress();
                            view.showInfo(msg);
                        }

                        @Override
                        public Object getTag() {
                            return null;
                        }
                    }));

        }
    }


}
