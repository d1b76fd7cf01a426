/*
 * Builds and sends the sign-in, invite and logout requests. Each call starts from session() (user
 * group, auth key, AppId 89), adds its own fields and serialises them to JSON. It then calls an
 * ApiService method with PREFIX plus a method name, the fixed value "4", the current time in
 * milliseconds and that JSON. send() runs the call on a new thread and delivers the result to the
 * callback on the main thread through RequestObserver. A new Retrofit client and service are built
 * for every call.
 */
package com.zalronix.kuaiji.sign;

import android.content.Context;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.kuaiji.httpbean.signinvite.ZYSignDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.kuaiji.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The sign-in and invite calls of ApiService. Each sends the session and AppId; the method strings
 * are named after the ApiService methods (the first commit names none).
 */
public class SignInviteApi implements SignInviteContract.SignApi {
    private static final String PREFIX = "JianZaoApi.JZSUserInfoV4.";

    /**
     * A fresh params object per call, so fields added for one request never appear in another.
     * Because RequestParams keeps insertion order, these three fields lead the JSON, followed by
     * any the caller adds.
     */
    private static RequestParams session() {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        return params;
    }

    /**
     * Nothing is cached: each request builds its own Gson Retrofit instance and service proxy.
     */
    private static ApiService service() {
        return ApiClient.createGsonRetrofit().create(ApiService.class);
    }

    /**
     * Milliseconds since the epoch, as decimal text, read anew for each request.
     */
    private static String time() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * toSignedParamString returns the same JSON text as toJson, e.g.
     * {"UserGroupId":…,"UserAuthKey":…,"AppId":89,"InviteCode":…} for useInviteCode.
     */
    private static String req(RequestParams params) {
        return params.toSignedParamString(params);
    }

    private static <T> void send(Observable<T> call, ResultCallback<T> callback) {
        // subscribeOn sets the thread the request runs on wherever it stands in the chain;
        // observeOn moves the result and error callbacks to the main thread.
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<T>(callback));
    }

    @Override
    public void getSignMainInfo(int PageIndex, int PageSize, ResultCallback<ZYSignMainInfo> resultCallback) {
        RequestParams params = session();
        // The page values go to the server as given, with no check on their range.
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        send(service().getSignMainInfo(PREFIX + "GetSignMainInfo", "4", time(), req(params)), resultCallback);
    }

    @Override
    public void useInviteCode(String inviteCode, ResultCallback<ZYUseInviteCodeBean> resultCallback) {
        RequestParams params = session();
        params.put("InviteCode", inviteCode);
        // The code is sent as passed, null included; RequestParams turns null into JSON null.
        send(service().useInviteCode(PREFIX + "UseInviteCode", "4", time(), req(params)), resultCallback);
    }

    @Override
    public void getAwardDetail(ResultCallback<ZYAwardDetail> resultCall) {
        send(service().getAwardDetail(PREFIX + "GetAwardDetail", "4", time(), req(session())), resultCall);
    }

    @Override
    public void getSignDetail(ResultCallback<ZYSignDetail> resultCallback) {
        send(service().getSignDetail(PREFIX + "GetSignDetail", "4", time(), req(session())), resultCallback);
    }

    @Override
    public void getGoldNum(ResultCallback<ZYGoldNumBean> resultCallback) {
        send(service().getGoldNum(PREFIX + "GetGoldNum", "4", time(), req(session())), resultCallback);
    }

    @Override
    public void getInviteDetail(ResultCallback<ZYInviteDetail> resultCall) {
        send(service().getInviteDetail(PREFIX + "GetInviteDetail", "4", time(), req(session())), resultCall);
    }

    @Override
    public void getInviteCode(ResultCallback<ZYInviteCodeBean> resultCallback) {
        send(service().getInviteCode(PREFIX + "GetInviteCode", "4", time(), req(session())), resultCallback);
    }

    @Override
    public void useSignIn(ResultCallback<ZYUseSignIn> resultCallback) {
        send(service().useSignIn(PREFIX + "UseSignIn", "4", time(), req(session())), resultCallback);
    }

    @Override
    public void checkSignIn(ResultCallback<ZYIsSignIn> resultCallback) {
        // The ApiService method and the method string are isSignIn and IsSignIn, not checkSignIn.
        send(service().isSignIn(PREFIX + "IsSignIn", "4", time(), req(session())), resultCallback);
    }

    /**
     * Ends the session on the server (the context is not needed for it); the presenter clears the
     * local session once it answers.
     */
    @Override
    public void logout(Context mContext, ResultCallback<EmptyBean> resultCall) {
        // The server method is LoginOut, and the reply is parsed as EmptyBean, which carries only
        // the common result fields.
        send(service().sendEmptyRequest(PREFIX + "LoginOut", "4", time(), req(session())), resultCall);
    }
}
