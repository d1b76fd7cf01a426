/*
 * Fetches the user centre's profile, unread message count and exam type data through Retrofit
 * calls. Each call carries the stored auth key, user table id and user group with AppId 89,
 * encoded into one sign string. Replies arrive on the main thread and are mapped onto the view.
 * For the profile and the message count, a "100" error code is checked first and turned into
 * exitLogin. The message count request leaves the progress indicator alone.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api2.MineInfoApi;
import com.zalronix.kuaiji.contract.MineContract;
import com.zalronix.kuaiji.httpbean.DownTimeBean;
import com.zalronix.kuaiji.httpbean.ZYMessAgeCountBean;
import com.zalronix.kuaiji.httpbean.ZYMineInformation;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Presenter for the user centre screen. Each request casts the view to androidx.lifecycle.LifecycleOwner, so
 * the view must be of that type or the cast throws ClassCastException when a request starts.
 */
public class UserCenterPresenter implements MineContract.Presenter {

    MineContract.Model model;
    MineContract.View2 view;

    public UserCenterPresenter(MineContract.View2 view) {
        this.view = view;
        model = new MineInfoApi();
    }

    @Override
    public void requestMineInformation() {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        // TimeStamp is the current epoch time in milliseconds as a string, so each call's params
        // carry a new value. requestMessageCount sends no TimeStamp.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        String sign = params.encode(params);
        // The call is subscribed on the RxJava io scheduler and observed on the Android main
        // thread, so the callbacks can touch the view directly. AutoDispose disposes the
        // subscription at the matching lifecycle end event of the view.
        ApiClient.createGsonRetrofit()
                .create(ApiService.class)
                .getMineInformation("Android.Wangxiao.GetUserInfo", "1", sign)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object body) {
                        ZYMineInformation minInfo = (ZYMineInformation) body;
                        showUserInfo(minInfo);
                    }

                    public void showUserInfo(ZYMineInformation minInfo) {
                        view.hideProgress();
                        // The checks run in order. Code "100" logs out, then any non-empty errMsg
                        // is shown, and then getInformation() must be non-null before the whole
                        // bean reaches the view. If all three fail, nothing is shown, although
                        // progress has already been hidden.
                        if (minInfo.geterrCode() != null && minInfo.geterrCode().equals("100")) {
                            view.exitLogin(minInfo.geterrMsg());
                        } else if (!TextUtils.isEmpty(minInfo.geterrMsg())) {
                            view.showInfo(minInfo.geterrMsg());
                        } else if (minInfo.getInformation() != null) {
                            view.showMineInformation(minInfo);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void requestMessageCount() {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        String sign = params.encode(params);

        // The second service argument is the int 1 here, where the other calls pass the string
        // "1".
        ApiClient.createGsonRetrofit()
                .create(ApiService.class)
                .getMessageCount("Android.WangXiaoV2.MessAgeCount", 1, sign)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object body) {
                        ZYMessAgeCountBean count = (ZYMessAgeCountBean) body;
                        showMessageCount(count);
                    }

                    public void showMessageCount(ZYMessAgeCountBean count) {
                        if (count.getErrCode() != null && count.getErrCode().equals("100")) {
                            view.exitLogin(count.getErrMsg());
                        } else if (count.getErrMsg() != null && !TextUtils.isEmpty(count.getErrMsg())) {
                            view.showInfo(count.getErrMsg());
                        } else if (count.getResultData() >= 0) {
                            view.showMessageCount(count);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // Only the message is shown, since no progress was started for this
                        // request.
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void requestDownTime() {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        String sign = params.encode(params);
        ApiClient.createGsonRetrofit()
                .create(ApiService.class)
                .getExamType("KuaiJiApi.TiKu.GetExamType", "1", sign)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object body) {
                        DownTimeBean downTime = (DownTimeBean) body;
                        showDownTime(downTime);
                    }

                    public void showDownTime(DownTimeBean downTime) {
                        view.hideProgress();
                        view.showDownTime(downTime);
                    }

                    @Override
                    public void onFailed(String error) {
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }


}
