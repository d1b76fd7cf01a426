/*
 * Loads exam subject lists for a BaseView in two ways. loadSubjects delegates to a YearSubjectApi
 * with a view-bound ResponseCallback and does nothing when the view is null. loadExamList builds
 * its own parameters from UserSession and calls ApiService through Retrofit and RxJava. It does
 * the network work on a new thread, observes on the Android main thread and is disposed with the
 * view's lifecycle. handleExamList then hides progress and decides between data and a message.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.api2.YearSubjectApi;
import com.zalronix.kuaiji.httpbean.LiNianAndMoNiSubjectBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Mock subject presenter
 */
public class MockSubjectPresenter extends BasePresenter {

    private YearSubjectApi model;

    public MockSubjectPresenter(BaseView view) {
        this.view = view;
        model = new YearSubjectApi();
    }

    /**
     * All three ints are forwarded in their given order to getYearExamList.
     */
    public void loadSubjects(int userId, int type, int subjectId) {
        if (view != null) {
            view.showProgress();
            model.getYearExamList(userId, type, subjectId, new ResponseCallback<>(view));
        }
    }

    /**
     * The view is not null-checked here and is cast to androidx.lifecycle.LifecycleOwner. It must be an
     * instance of that type, or the cast throws ClassCastException.
     */
    public void loadExamList(int userId, int type, int subjectId) {
        view.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // The keys do not follow the parameter names. userId is sent as ExamId, type as SubjectId
        // and subjectId as PaperType, so callers must pass values with those meanings.
        requestParams.put("ExamId", userId);
        requestParams.put("SubjectId", type);
        requestParams.put("PaperType", subjectId);
        requestParams.put("AppId", 89);
        // The parameters are encoded with build() instead of the sign() call used by
        // CoursePresenter.
        String paramsJson = requestParams.build();
        ApiClient.createGsonRetrofit().create(ApiService.class)
            .getExamList("KuaiJiApi.TiKu.GetExamList", "1", paramsJson)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .as(com.uber.autodispose.AutoDispose.autoDisposable(
                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
            .subscribe(new RequestObserver<LiNianAndMoNiSubjectBean>(new ResultCallback<LiNianAndMoNiSubjectBean>() {
                @Override
                public void onSuccessful(LiNianAndMoNiSubjectBean data) {
                    handleExamList(data);
                }

                @Override
                public void onFailed(String errorMessage) {
                    // Transport failures hide progress and show the message as info.
                    view.hideProgress();
                    view.showInfo(errorMessage);
                }

                @Override
                public Object getTag() {
                    return null;
                }
            }));
    }

    /**
     * Progress is hidden before the null check, so a null bean clears the indicator but reaches
     * neither showData nor showInfo; an empty error message means success.
     */
    private void handleExamList(LiNianAndMoNiSubjectBean bean) {
        view.hideProgress();
        if (bean == null) {
            return;
        }
        if (bean.getErrMsg() == null || TextUtils.isEmpty(bean.getErrMsg())) {
            view.showData(bean);
        } else {
            view.showInfo(bean.getErrMsg());
        }
    }
}
