/*
 * Implements the UserProfileContract model for profile changes. requestUploadAvatar sends a base64
 * picture as its own UImg multipart part next to the serialized session params, using the same
 * method name and version as HeadImageRequest. requestSaveUserInfo sends NickName, XueLi, Sex and
 * WorkNianXian as ordinary req fields. Both call ApiService from ApiClient on a new thread and
 * deliver results on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.UserProfileContract;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.MultipartBuilder;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.httpbean.ZYSaveImageBean;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;

import java.util.Map;

public class UserInfoRequest implements UserProfileContract.Model {

    @Override
    public void requestProfileUpdate(String avatarUrl, ResultCallback<ZYCommonBean> callback) {

    }

    @Override
    public void requestUploadAvatar(String base64Picture,
                                    ResultCallback<ZYSaveImageBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        String reqParams = params.buildReq(params);

        // The picture is a separate part, not a RequestParams key, so it stays outside the
        // serialized req string. The parts match HeadImageRequest.saveHeadImage one for one.
        Map<String, okhttp3.RequestBody> reqFileParams = MultipartBuilder.create()
                .add("method", "JianZaoApi.JZSUserInfoV4.SaveUserHeadImage")
                .add("v", "4")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", base64Picture)
                .add("req", reqParams)
                .build();

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .uploadSaveImage(reqFileParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));
    }

    @Override
    public void requestSaveUserInfo(String nickName, String xueLi, String sex, String workNianXian,
                                    ResultCallback<ZYSaveUserInfo> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // Every call puts all four profile fields; nothing here checks for or leaves out empty
        // ones.
        params.put("NickName", nickName);
        params.put("XueLi", xueLi);
        params.put("Sex", sex);
        params.put("WorkNianXian", workNianXian);
        params.put("AppId", 89);

        // Unlike the avatar upload, the method name, version and timestamp go as call arguments,
        // and only these fields go inside req.
        String reqParams = params.buildReq(params);

        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .saveUserInfo("JianZaoApi.JZSUserInfoV4.EditUserInfo", "4",
                        String.valueOf(System.currentTimeMillis()), reqParams)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver(callback));

    }
}
