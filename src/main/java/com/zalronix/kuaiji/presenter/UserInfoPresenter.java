/*
 * Updates a user's nickname or QianMing, uploads an avatar, and saves profile fields, showing
 * progress around each call. The two model-based methods use the common reply handling: a null
 * reply shows a fixed no-data message, a result of "false" with code "100" ends the login, and
 * other failures show the server message. updateProfileField instead builds and encodes its own
 * parameter set and sends it through Retrofit and RxJava on an io thread. It receives the reply on
 * the main thread, tied to the view's lifecycle.
 */
package com.zalronix.kuaiji.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api2.UserInfoRequest;
import com.zalronix.kuaiji.contract.UserProfileContract;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.httpbean.ZYSaveImageBean;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter implements UserProfileContract.Presenter {

    UserProfileContract.View2 view;

    UserProfileContract.Model model;

    public UserInfoPresenter(UserProfileContract.View2 view) {
        this.view = view;
        this.model = new UserInfoRequest();
    }

    /**
     * 更新昵称和签名
     */
    @Override
    public void updateProfileField(String text, int taskCode) {
        view.showProgress();
        // Every call sends the stored auth key, the group id, a millisecond timestamp and a fixed
        // app id, plus one field chosen by taskCode.
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        String api;
        // Only 1 selects the nickname; any other value, such as 2 or 0, updates the QianMing field
        // instead.
        if (taskCode == 1) {
            api = "Common.Users.UpdateNickName";
            params.put("NickName", text);
        } else {
            api = "Common.Users.UpdateQianMing";
            params.put("QianMing", text);

        }
        // The encoded parameters go to getCommon together with the API name and the fixed "1".
        String authKey = params.encode(params);
        // The work is subscribed on the io scheduler and observed on the main thread, so the
        // callback may touch the view. AutoDispose ends the subscription with the view's
        // lifecycle. The view must be a LifecycleOwner, or the cast throws ClassCastException.
        ApiClient.createGsonRetrofit().create(ApiService.class).getCommon(api, "1", authKey).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from
                ((LifecycleOwner) view))).subscribe(new RequestObserver(new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleCommon((ZYCommonBean) o);
            }

            public void handleCommon(ZYCommonBean res) {
                view.hideProgress();
                // Only code "100" is treated as an error here; every other reply, a failed one
                // included, goes to showProfileUpdate.
                if (res.geterrCode() != null && res.geterrCode().equals("100")) {
                    view.exitLogin(res.geterrMsg());
                } else {
                    view.showProfileUpdate(res);
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                // Returns null rather than the view, unlike the model-based requests in this
                // class.
                return null;
            }
        }));
    }

    /**
     * 上传图像
     */
    @Override
    public void loadProfile(String imgStr) {
        view.showProgress();
        model.requestUploadAvatar(imgStr, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleAvatar((ZYSaveImageBean) o);
            }

            public void handleAvatar(ZYSaveImageBean res) {
                view.hideProgress();
                if (res != null) {
                    if ("false".equals(res.getResult())) {
                        if ("100".equals(res.getErrCode())) {
                            view.exitLogin(res.getErrMsg());
                        } else {
                            view.showInfo(res.getErrMsg());
                        }
                    } else {
                        // Any result other than "false", null included, counts as success.
                        view.showAvatarResult(res);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * 更改个人信息
     */
    @Override
    public void saveProfile(String nickName, String qianMing, String sex, String dt) {

        view.showProgress();
        // The four values are forwarded unchanged, and the reply goes through the same checks as
        // the avatar upload.
        model.requestSaveUserInfo(nickName, qianMing, sex, dt, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleSaveResult((ZYSaveUserInfo) o);
            }

            public void handleSaveResult(ZYSaveUserInfo res) {
                view.hideProgress();
                if (res != null) {
                    if ("false".equals(res.getResult())) {
                        if ("100".equals(res.getErrCode())) {
                            view.exitLogin(res.getErrMsg());
                        } else {
                            view.showInfo(res.getErrMsg());
                        }
                    } else {
                        view.showSaveResult(res);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
