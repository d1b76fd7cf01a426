/*
 * Changes the session user's password through UpdateUserPwd, version "4", though it implements the
 * save-user-info contract. The old, new and confirmation passwords are put as given next to the
 * session fields and app id 89, then signed with signMd5. Only that signature goes to the service
 * call, and the ZYSaveUserInfo response reaches the callback on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.UserInfoSaveContract;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordUpdater implements UserInfoSaveContract.Model {

    @Override
    public void requestSaveUserInfo(String OldPwd, String NewPwd, String ConfirmPwd, ResultCallback<ZYSaveUserInfo> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The old password goes out under the key OrginPwd, spelled as shown; no comparison of
        // NewPwd with ConfirmPwd happens here.
        params.put("OrginPwd", OldPwd);
        params.put("NewPwd", NewPwd);
        params.put("ConfirmPwd", ConfirmPwd);
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                .updateUserInfo("JianZaoApi.JZSUserInfoV4.UpdateUserPwd"
                        , "4"
                        , String.valueOf(System.currentTimeMillis())
                        , sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
