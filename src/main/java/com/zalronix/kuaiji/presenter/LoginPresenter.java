/*
 * Builds and sends two account requests, login and SMS password recovery, by calling the Retrofit
 * ApiService directly. Each call shows progress, puts its fields into RequestParams, encodes them
 * into one string and subscribes a RequestObserver. The observer's ResultCallback turns the parsed
 * bean into view calls. Login also gathers app version and device details into a map that travels
 * as one text field. The view also serves as the lifecycle owner that bounds each subscription.
 */
package com.zalronix.kuaiji.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.LoginPasswordContract;
import com.zalronix.kuaiji.httpbean.ZYLoginBean;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.api2.AccountLoader;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LoginPresenter implements LoginPasswordContract.Presenter {
    LoginPasswordContract.View2 view;
    LoginPasswordContract.Model model;
    /**
     * Only the two-argument constructor sets this. Login reads the package manager from it, so
     * that constructor must be used before login is called.
     */
    private Context context;

    public LoginPresenter(LoginPasswordContract.View2 view) {
        this.view = view;
        model = new AccountLoader();
    }

    public LoginPresenter(LoginPasswordContract.View2 view, Context context) {
        this.view = view;
        model = new AccountLoader();
        this.context = context;
    }

    @Override
    public void login(int loginType, String username, String password, String deviceId, String deviceName, int likeClass, int channelId) {
        view.showProgress();
        // Device and app details collected here are sent together as the single Modal field.
        Map<String, String> map = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;

        try {
            // If the package cannot be found, the error is printed and pi stays null. The five
            // version and model entries are then skipped, but the request still goes out.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            //版本名
            map.put("versionName", pi.versionName);
            //版本号
            map.put("versionCode", pi.versionCode + "");
            //model
            map.put("MODEL", android.os.Build.MODEL + "");
            //android 版本号
            map.put("SDK_INT", android.os.Build.VERSION.SDK_INT + "");
            //PRODUCT = 手机的产品名
            map.put("PRODUCT", android.os.Build.PRODUCT + "");
        }
        //1.反射Build这个类
        Field[] fields = Build.class.getDeclaredFields();
        //2.便利这些所有字段
        for (Field field : fields) {
            // field.get(null) works here because these Build fields are static. Any exception,
            // including a null value whose toString fails, is swallowed and leaves that key out of
            // the map.
            try {
                field.setAccessible(true);
                //获取字段的名字:field.getName()
                if (field.getName().equals("MANUFACTURER")) {
                    // get(Object object)：获取对象object对应的Field的值
                    map.put(field.getName(), field.get(null).toString() + "");
                }
                if (field.getName().equals("FINGERPRINT")) {
                    map.put(field.getName(), field.get(null).toString() + "");
                }
            } catch (Exception e) {
            }
        }

        RequestParams params = new RequestParams();
        // Credential keys depend on loginType. With 1, UserName and Password are sent. With 2,
        // username is sent as Mobile and password as Code, plus QuDaoBao and LikeClass. Any other
        // value sends no credential fields.
        if (loginType == 1) {
            params.put("UserName", username);
            params.put("Password", password);
        } else if (loginType == 2) {
            params.put("Mobile", username);
            params.put("Code", password);
            params.put("QuDaoBao", channelId);
            params.put("LikeClass", likeClass);
        }
        // The device, timestamp and AppId fields are added for every loginType.
        params.put("DeviceId", deviceId);
        params.put("DeviceName", deviceName);
        // HashMap.toString yields text like {MODEL=x, SDK_INT=30}, with no fixed entry order, and
        // that whole string becomes the value.
        params.put("Modal", map.toString());
        params.put("TimeStamp", System.currentTimeMillis() + "");
        params.put("AppId", 89);
        String req = params.encode(params);

        // The request runs on a new thread and results arrive on the main thread. AutoDispose ties
        // the subscription to the view's lifecycle, so the view must implement LifecycleOwner or
        // this cast throws ClassCastException.
        ApiClient.createGsonRetrofit().create(ApiService.class).loginQuick("Android.WangXiaoV2.Login", "1", req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object response) {
                        handleLogin((ZYLoginBean) response);
                    }

                    public void handleLogin(ZYLoginBean zyLoginBean) {
                        // A null bean only hides progress and shows nothing.
                        if (zyLoginBean == null) {
                            view.hideProgress();
                            return;
                        }
                        // A non-empty errMsg means failure, so for errMsg "bad code" that text is
                        // shown and progress hidden. An empty or null errMsg counts as success and
                        // goes to showLoginResult, and this branch makes no hideProgress call.
                        if (zyLoginBean.geterrMsg() != null && !TextUtils.isEmpty(zyLoginBean.geterrMsg())) {
                            //登录失败
                            view.showInfo(zyLoginBean.geterrMsg());
                            view.hideProgress();
                        } else {
                            //登陆成功
                            view.showLoginResult(zyLoginBean);
                        }
                    }


                    @Override
                    public void onFailed(String message) {
                        // Transport or parse failures hide progress first, then show the message.
                        view.hideProgress();
                        view.showInfo(message);
                    }


                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void recoverPassword(int type, String mobile) {
        view.showProgress();


        RequestParams requestParams = new RequestParams();
        requestParams.put("Mobile", mobile);
        requestParams.put("Type", type);
        String req = requestParams.encode(requestParams);

        // Type and mobile go to the SMS method, with the same threading and lifecycle binding as
        // login.
        ApiClient.createGsonRetrofit().create(ApiService.class).retrievePassword("Android.Users.SendSMS", "1", req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object response) {
                        handleRecover((ZYZhaoHuiPassword) response);
                    }

                    public void handleRecover(ZYZhaoHuiPassword zyZhaoHuiPassword) {
                        view.hideProgress();
                        // Only errCode "0" counts as success and calls showRecoverResult. Any
                        // other code with a non-empty message shows that message; any other code
                        // with an empty message only hides progress.
                        if (zyZhaoHuiPassword.getMessage() != null && !TextUtils.isEmpty(zyZhaoHuiPassword.getMessage()) && !TextUtils.equals(zyZhaoHuiPassword.geterrCode(), "0")) {
                            view.showInfo(zyZhaoHuiPassword.getMessage());
                        } else if (TextUtils.equals(zyZhaoHuiPassword.geterrCode(), "0")) {
                            view.showRecoverResult(zyZhaoHuiPassword);
                        }
                    }


                    @Override
                    public void onFailed(String message) {
                        view.hideProgress();
                        view.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));

    }
}
