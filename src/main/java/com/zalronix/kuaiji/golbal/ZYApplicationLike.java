/*
 * Application delegate that Tinker loads in place of a normal Application class, so its onCreate
 * does the process-wide setup. Loading the class registers default pull-to-refresh header and
 * footer factories, and construction registers share platform keys. onCreate then publishes the
 * singleton and starts the downloader, app managers, Tinker patch polling and Bugly; the Umeng
 * share and push stack starts only when the stored agreement flag is true. Three weak-reference
 * activity registries, each emptied by its own exit method, and one strong list for exam
 * activities let screens close groups of activities. getInstance returns the delegate only after
 * onCreate has run.
 */
package com.zalronix.kuaiji.golbal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.b.a.a.i;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;
import com.tinkerpatch.sdk.server.callback.PatchRequestCallback;
import com.tinkerpatch.sdk.server.callback.RollbackCallBack;
import com.tinkerpatch.sdk.server.callback.TinkerPatchRequestCallback;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;
import com.tinkerpatch.sdk.tinker.service.TinkerServerResultService;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.utils.SpUtils;
import com.zalronix.kuaiji.utils.AppInitializer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ZYApplicationLike extends DefaultApplicationLike {


    private static final String TAG = "Tinker";
    /**
     * Static handle assigned in onCreate; it is still null during the constructor and
     * onBaseContextAttached.
     */
    private static ZYApplicationLike Instance;


    /**
     * Application context captured in onCreate; initSDK reads it, so an initSDK call made before
     * onCreate would see null.
     */
    private Context mContext;

    /**
     * Written from the worker thread started in initSDK, so it stays null until that thread runs,
     * and it is never set if initSDK is never called.
     */
    public static PushAgent mPushAgent;

    static {
        // Runs once when the class loads and registers app-wide factories that SmartRefreshLayout
        // uses for any layout that has no header or footer of its own; the header factory also
        // sets the layout's primary colours from resources.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(R.color.transparent, R.color.text_gray_9);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                // setDrawableSize returns the footer itself, so the configured instance is
                // returned directly.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    {
        // Instance initializer: it runs on every construction before the constructor body, so the
        // share keys are registered before onCreate reaches UMShareAPI.get inside initSDK.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // QQ和Qzone appid appkey
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
        // 新浪微博 appkey appsecret
        PlatformConfig.setWXFileProvider("com.zalronix.kuaiji.provider.personal");
        // Both share platforms configured here use the same FileProvider authority, and it has to
        // match a provider authority declared in the manifest.
        PlatformConfig.setQQFileProvider("com.zalronix.kuaiji.provider.personal");
    }

    /**
     * Weak references let a registered activity still be garbage-collected, and exit skips entries
     * whose referent is gone; filled by addActivity and emptied by exit.
     */
    private ArrayList<WeakReference<Activity>> mActivityList = new ArrayList<>();
    /**
     * Separate registry, filled by addChangeActivity and emptied by exitChange, so finishing one
     * group leaves the others open.
     */
    private ArrayList<WeakReference<Activity>> mChangeActivityList = new ArrayList<>();
    /**
     * Filled by addPayActivity and emptied by exitPay.
     */
    private ArrayList<WeakReference<Activity>> mPayActivityList = new ArrayList<>();
    private PatchRequestCallback mPatchRequestCallback = new PatchRequestCallback() {
        @Override
        public boolean onPatchUpgrade(File patchFile, Integer srcVersionCode, Integer tarVersionCode) {
            return false;
        }

        @Override
        public void updatePatchConditions() {
        }

        @Override
        public void onPatchNeedNotUpgrade() {
        }

        @Override
        public void onPatchDownloadFail(Exception e, Integer errorCode, Integer mediaType) {
        }

        @Override
        public void onPatchSyncFail(Exception e) {
        }

        @Override
        public void onPatchRollback() {

        }

        @Override
        public boolean beforePatchRequest() {
            return false;
        }
    };

    /**
     * Called by Tinker's loader with the flags and verify setting from ZYApplication's
     * constructor, plus launch timestamps and any patch result intent; it only forwards them.
     */
    public ZYApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // Adds the secondary dex files to the class loader before onCreate runs, so classes
        // outside the primary dex can load during setup.
        MultiDex.install(base);
    }

    /**
     * Order matters: mContext and Instance are set before any initialiser can read them, the
     * downloader gets 15000 ms connect and read timeouts, app managers start next, the
     * consent-gated SDKs follow, then Tinker and Bugly.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplication().getApplicationContext();

        Instance = this;
        // The live module SDK receives the Application object rather than mContext.
        com.bokecc.livemodule.LiveSDKHelper.initSDK(getApplication());

        // 配置FileDown
        FileDownloader.setupOnApplicationOnCreate(getApplication())
                .connectionCreator(new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Creator(new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15000)
                        .readTimeout(15000)))
                .commit();

        // initSDK calls AppContextManager.init again, so it runs twice on launches where the
        // agreement flag is already set.
        AppContextManager.getInstance().init(mContext);
        AppInitializer.init(mContext);
        com.zalronix.kuaiji.data.DataManager.init(mContext);

        // Gate on stored consent: the flag defaults to false, so on a fresh install initSDK is
        // skipped here and no share or push setup runs. The cast requires the stored value to be a
        // Boolean.
        if ((Boolean) SpUtils.get(mContext, "isShowAgreement", false)) {
            initSDK();
        }

        // Unlike initSDK, Tinker patching and Bugly start on every launch, whatever the agreement
        // flag holds.
        initTinker();

        // Set before Bugly.init so that init already sees this device marked as non-development.
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        // 注册异常捕捉 第三个参数 是否开启 debug 模式
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Starts the share and push stack in this order: share API, then Umeng logging off and
     * encryption on before preInit, then push registration on a new thread, then the app's own SDK
     * initializer. It returns without waiting for registration, so mPushAgent may still be null
     * afterwards; each call starts another registration thread.
     */
    public void initSDK() {
        AppContextManager.getInstance().init(mContext);
        //--------umeng组件初始化--------
        UMShareAPI.get(mContext); //初始化分享
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        String androidChannel = i.a(mContext);
        if (!TextUtils.isEmpty(androidChannel)) {
        }

        String cannel = "UmengMarket";
        String pushKey = "YOUR_UMENG_APP_KEY";
        // Umeng is pre-initialised with the app key and the fixed channel string defined just
        // above.
        UMConfigure.preInit(mContext, pushKey, cannel);
        //----------end----------------

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The PushAgent lookup and the register call both run on this worker thread, which
                // keeps them off the caller's thread.
                mPushAgent = PushAgent.getInstance(mContext);
                //注册推送服务，每次调用register方法都会回调该接口
                mPushAgent.register(new IUmengRegisterCallback() {

                    @Override
                    public void onSuccess(String deviceToken) {
                        //注册成功会返回device token
                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            }
        }).start();
        // Runs right after the thread starts, so it may execute before or during push
        // registration.
        com.zalronix.kuaiji.sdk.SdkInitializer.init(mContext);
    }

    /**
     * TinkerPatch.init must come first, because TinkerPatch.with() below returns the instance it
     * creates; the chained setters configure that same instance.
     */
    private void initTinker() {
        TinkerPatch.init(new TinkerPatch.Builder(this).build())
                .reflectPatchLibrary() //反射加载补丁文件
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true) //当应用处于后台时是否监控屏幕熄灭，如果熄灭则立即重启应用
                .setFetchPatchIntervalByHours(3); //补丁拉取间隔时间
        Log.d(TAG, "current patch version is " + TinkerPatch.with().getPatchVersion());
        // Starts repeating fetches at the 3-hour interval set above; the next call asks for one
        // check now instead of waiting for the first interval.
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
        TinkerPatch.with().fetchPatchUpdate(true);
    }

    private void useSample() {
        TinkerPatch.init(this)
                .reflectPatchLibrary()
                .fetchPatchUpdate(false)
                .setFetchPatchIntervalByHours(3)
                .fetchDynamicConfig(new ConfigRequestCallback() {
                    @Override
                    public void onSuccess(HashMap<String, String> dynamicConfigs) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }, false)
                .setFetchDynamicConfigIntervalByHours(3)
                .setAppChannel("default")
                .addIgnoreAppChannel("googleplay")
                .setPatchCondition("test", "1")
                .setPatchRestartOnSrceenOff(true)
                .setPatchResultCallback(new ResultCallBack() {
                    @Override
                    public void onPatchResult(PatchResult patchResult) {
                        Log.i(TAG, "onPatchResult callback here");
                    }
                })
                .setPatchRollbackOnScreenOff(true)
                .setPatchRollBackCallback(new RollbackCallBack() {
                    @Override
                    public void onPatchRollback() {
                        Log.i(TAG, "onPatchRollback callback here");
                    }
                });
    }

    private void complexSample() {

        //builder模式
        TinkerPatch.Builder builder = new TinkerPatch.Builder(this);
        builder.listener(new DefaultPatchListener(this.getApplication()))
                .loadReporter(new DefaultLoadReporter(this.getApplication()))
                .patchReporter(new DefaultPatchReporter(this.getApplication()))
                .resultServiceClass(TinkerServerResultService.class)
                .upgradePatch(new UpgradePatch())
                .patchRequestCallback(new TinkerPatchRequestCallback());
        TinkerPatch.init(builder.build());
    }

    /**
     * 添加Activity到容器中
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // Null is ignored. The same activity added twice gives two references, but exit finishes
        // it once, because the second entry sees isFinishing() already true.
        if (activity != null)
            mActivityList.add(new WeakReference<Activity>(activity));
    }

    /**
     * 添加Activity到容器中
     *
     * @param activity
     */
    public void addChangeActivity(Activity activity) {
        // Same null rule as addActivity, for the registry that exitChange empties.
        if (activity != null) {
            mChangeActivityList.add(new WeakReference<Activity>(activity));
        }
    }


    /**
     * 遍历所有Activity并finish
     */
    public void exit() {
        // Finishes each live, not-yet-finishing activity in the registry, then empties it. The
        // list stays locked for the whole pass. Any exception is swallowed, and one thrown
        // mid-loop skips the clear, so the remaining entries stay registered.
        try {
            synchronized (mActivityList) {
                if (mActivityList != null && mActivityList.size() > 0) {
                    for (WeakReference<Activity> reference :
                            mActivityList) {
                        Activity activity = reference.get();
                        if (activity != null)
                            if (!activity.isFinishing())
                                activity.finish();
                    }
                }
                mActivityList.clear();
            }
        } catch (Exception e) {
        }
    }


    /**
     * 遍历所有Activity并finish
     */
    public void exitChange() {
        // Same pass as exit, applied only to activities registered through addChangeActivity.
        try {
            synchronized (mChangeActivityList) {
                if (mChangeActivityList != null && mChangeActivityList.size() > 0) {
                    for (WeakReference<Activity> reference :
                            mChangeActivityList) {
                        Activity activity = reference.get();
                        if (activity != null)
                            if (!activity.isFinishing())
                                activity.finish();
                    }
                }
                mChangeActivityList.clear();
            }
        } catch (Exception e) {
        }
    }


    /**
     * 获得自定义的Application
     *
     * @return
     */
    public static ZYApplicationLike getInstance() {
        // Returns null until onCreate has run in this process.
        return Instance;
    }

    /**
     * 添加Activity到容器中
     *
     * @param activity
     */
    public void addPayActivity(Activity activity) {
        // Null is ignored; exitPay closes these entries.
        if (activity != null) {
            mPayActivityList.add(new WeakReference<Activity>(activity));
        }
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exitPay() {
        // Same pass as exit over the pay registry; the other registries are left untouched.
        try {
            synchronized (mPayActivityList) {
                if (mPayActivityList != null && mPayActivityList.size() > 0) {
                    for (WeakReference<Activity> reference :
                            mPayActivityList) {
                        Activity activity = reference.get();
                        if (activity != null)
                            if (!activity.isFinishing())
                                activity.finish();
                    }
                }
                mPayActivityList.clear();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Holds strong references; activities finished by removeDatiAct are removed from this list.
     */
    private List<AppCompatActivity> activities = new ArrayList<>();

    /**
     * Stores a strong reference. Null is ignored and duplicates are kept.
     */
    public void addDaTiActivity(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        activities.add(activity);
    }

    /**
     * Finishes and removes only entries whose runtime class name equals the exam activity name
     * exactly; a subclass has a different name and stays, as do all other entries. Removing
     * through the iterator avoids a ConcurrentModificationException during the scan.
     */
    public void removeDatiAct() {
        Iterator<AppCompatActivity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().getName().equals("com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity")) {
                activity.finish();
                iterator.remove();
            }
        }
    }
}
