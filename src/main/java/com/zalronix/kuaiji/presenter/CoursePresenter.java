/*
 * Implements the settings model contract for course screens by turning view actions into server
 * requests. Some methods delegate to a CourseApi with a view-bound ResponseCallback. Others build
 * a RequestParams, sign it and call ApiService through Retrofit and RxJava. These run on a
 * background scheduler, deliver on the Android main thread, and are disposed with the view's
 * lifecycle. Private handlers then read the response's error code, message or result fields to
 * choose between showing data, showing a message or forcing a logout. Every public method shows
 * progress first, except saveFlag when isZhiBo is false, and the handlers hide it again.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api2.CourseApi;
import com.zalronix.kuaiji.contract.SettingsContract;
import com.zalronix.kuaiji.httpbean.CourseBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.YuYueResultBean;
import com.zalronix.kuaiji.httpbean.ZYShiTing;
import com.zalronix.kuaiji.httpbean.ZYZhiBo;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * CourseAPi Presenter实现
 */
public class CoursePresenter implements SettingsContract.Model {

    /**
     * Never null-checked in this class, so a null view makes every method throw at its first view
     * call.
     */
    private SettingsContract.SettingsView view;
    private CourseApi model = new CourseApi();

    public CoursePresenter(SettingsContract.SettingsView view) {
        this.view = view;
    }

    /**
     * The course request is always sent; isZhiBo only decides whether the progress indicator
     * appears first.
     */
    @Override
    public void saveFlag(int id, boolean isZhiBo) {
        if (isZhiBo) {
            view.showProgress();
        }
        model.getCourse(id, new ResponseCallback<CourseBean>(view));
    }

    @Override
    public void saveStringInt(String id, int type) {
        view.showProgress();
        model.reserveLiveClass(id, type, new ResponseCallback<EmptyBean>(view));
    }

    /**
     * The callback's type is inferred from recordLiveWatch.
     */
    @Override
    public void updateSetting(String time, int courseId) {
        view.showProgress();
        model.recordLiveWatch(time, courseId, new ResponseCallback<>(view));
    }

    /**
     * Auth fields are added only when a user auth key is stored, so requests without a logged-in
     * user still go out. SubjectId is sent only when positive; for example examId 5 and subjectId
     * 0 produce ExamId=5 and AppId=89 with no SubjectId.
     */
    @Override
    public void saveSettingsInts(int examId, int subjectId) {
        view.showProgress();

        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(AppPreferences.getUserAuthKey())) {
            requestParams.put("UserAuthKey", AppPreferences.getUserAuthKey());
            requestParams.put("UserTableId", AppPreferences.getUserTableId());
            requestParams.put("UserGroupId", AppPreferences.getUserGroupId());
        }
        requestParams.put("ExamId", examId);
        if (subjectId > 0) {
            requestParams.put("SubjectId", subjectId);
        }
        requestParams.put("AppId", 89);
        // The signed string is what gets sent as the request parameter, so any key added after
        // this line would not be included.
        String paramsJson = requestParams.sign(requestParams);
        // The view is cast to androidx.lifecycle.LifecycleOwner, so it must be an instance of that type or this
        // throws ClassCastException.
        ApiClient.createGsonRetrofit().create(ApiService.class)
            .getShiTing("KuaiJiApi.KeCheng.GetShouYeShiTingList", "1", paramsJson)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .as(com.uber.autodispose.AutoDispose.autoDisposable(
                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
            .subscribe(new RequestObserver<ZYShiTing>(new ResultCallback<ZYShiTing>() {
                // A successful transport result still goes through handleShiTing, which checks for
                // an empty payload.
                @Override
                public void onSuccessful(ZYShiTing data) {
                    handleShiTing(data);
                }

                @Override
                public void onFailed(String errorMessage) {
                    // Transport failures hide progress and use showError, while the payload check
                    // in handleShiTing uses showError with an empty message.
                    view.hideProgress();
                    view.showError(errorMessage);
                }

                @Override
                public Object getTag() {
                    return null;
                }
            }));
    }

    /**
     * Progress is hidden before branching, so every path clears it; a null response or a null
     * ResultData counts as an error.
     */
    private void handleShiTing(ZYShiTing response) {
        view.hideProgress();
        if (response != null && response.getResultData() != null) {
            view.showData(response);
        } else {
            view.showError("");
        }
    }

    /**
     * Always sends the stored auth fields and requests public courses (IsGongKai=1). The current
     * time is passed alongside the signed parameters. SubjectId comes from unboxing the stored
     * value with intValue, so that value must be non-null.
     */
    @Override
    public void loadSettings() {
        view.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", AppPreferences.getUserAuthKey());
        requestParams.put("UserTableId", AppPreferences.getUserTableId());
        requestParams.put("UserGroupId", AppPreferences.getUserGroupId());
        requestParams.put("IsGongKai", 1);
        requestParams.put("SubjectId", AppPreferences.getUserKemu().intValue());
        requestParams.put("AppId", 89);
        String paramsJson = requestParams.sign(requestParams);
        ApiClient.createGsonRetrofit().create(ApiService.class)
            .getZhiBo("KuaiJiApi.KeCheng.GetUserZhiBo", 1, System.currentTimeMillis(),
                paramsJson)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .as(com.uber.autodispose.AutoDispose.autoDisposable(
                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
            .subscribe(new RequestObserver<ZYZhiBo>(new ResultCallback<ZYZhiBo>() {
                @Override
                public void onSuccessful(ZYZhiBo data) {
                    handleZhiBo(data);
                }

                @Override
                public void onFailed(String errorMessage) {
                    // Failures here are reported with showInfo, not showError as in
                    // saveSettingsInts.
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
     * The bean is dereferenced without a null check. Error code "100" wins over any message;
     * otherwise an empty message means success. Progress is hidden after the branch, so it is
     * cleared on all three paths.
     */
    private void handleZhiBo(ZYZhiBo bean) {
        if (bean.getErrCode() != null && bean.getErrCode().equals("100")) {
            // 此时用户未登录
            view.exitLogin(bean.getErrMsg());
        } else if (bean.getErrMsg() == null || TextUtils.isEmpty(bean.getErrMsg())) {
            view.showData(bean);
        } else {
            view.showInfo(bean.getErrMsg());
        }
        view.hideProgress();
    }

    /**
     * Unlike the other signed requests, UserTableId is not sent; baoMingId goes out as LiveId and
     * type as TypeId.
     */
    @Override
    public void saveStringPair(String baoMingId, String type) {
        view.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", AppPreferences.getUserAuthKey());
        requestParams.put("UserGroupId", AppPreferences.getUserGroupId());
        requestParams.put("AppId", 89);
        requestParams.put("LiveId", baoMingId);
        requestParams.put("TypeId", type);
        String paramsJson = requestParams.sign(requestParams);
        ApiClient.createGsonRetrofit().create(ApiService.class)
            .getAppointmentResult("Common.APP.LiveBaoMing", 1, System.currentTimeMillis(), paramsJson)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .as(com.uber.autodispose.AutoDispose.autoDisposable(
                com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
            .subscribe(new RequestObserver<YuYueResultBean>(new ResultCallback<YuYueResultBean>() {
                @Override
                public void onSuccessful(YuYueResultBean data) {
                    handleYuYue(data);
                }

                @Override
                public void onFailed(String errorMessage) {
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
     * TextUtils.equals tolerates null fields, but the bean itself must be non-null. Only a result
     * of exactly "false" is treated as failure, so a null or other result falls through to
     * showData.
     */
    private void handleYuYue(YuYueResultBean bean) {
        view.hideProgress();
        if (bean.getErrCode() != null && TextUtils.equals(bean.getErrCode(), "100")) {
            // 此时用户未登录
            view.exitLogin(bean.getErrMsg());
        } else if (TextUtils.equals(bean.getResult(), "false")) {
            view.showInfo(bean.getErrMsg());
        } else {
            view.showData(bean);
        }
    }
}
