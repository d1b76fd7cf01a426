/*
 * Acts as the version view: checkUpdate gives the installed version name to a VersionPresenter,
 * and the results come back through the callbacks below. showUpdateInfo compares the server's
 * version with the installed one, part by part. When the server's is higher, it shows a TipDialog
 * whose confirm button opens the download link. auto only decides whether messages are toasted,
 * and the progress and acknowledge callbacks do nothing.
 */
package com.zalronix.kuaiji.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.UpdateVersionContract;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYUpdateVersion;
import com.zalronix.kuaiji.presenter.VersionPresenter;
import com.zalronix.kuaiji.utils.AppUtils;
import com.zalronix.kuaiji.utils.ToastUtils;

/**
 * Asks the server for the newest version (VersionPresenter) and offers it when it is newer than
 * the installed one. With auto false (a check the user started) "no update" is shown as well.
 */
public class UpdateChecker implements UpdateVersionContract.View2 {

    private final Activity activity;
    private final boolean auto;

    public UpdateChecker(Activity activity, boolean auto) {
        this.activity = activity;
        this.auto = auto;
    }

    public void checkUpdate() {
        new VersionPresenter(this, AppUtils.getVersionName(activity)).checkUpdate();
    }

    @Override
    public void showUpdateInfo(final ZYUpdateVersion.ResultDataBean bean) {
        // No reply, an empty version, or one not above the installed version all mean there is no
        // update; only a check the user started says so.
        if (bean == null || TextUtils.isEmpty(bean.getVersionName())
                || !isNewer(bean.getVersionName(), AppUtils.getVersionName(activity))) {
            if (!auto) {
                ToastUtils.showToast("已是最新版本");
            }
            return;
        }
        // A finishing screen can no longer show a dialog, so the offer is dropped.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is shown through a cast to FragmentActivity, so the activity passed in must
        // be one.
        TipDialog.newInstance("发现新版本", "新版本 " + bean.getVersionName() + " 可以更新", "以后再说", "立即更新")
                .setConfirmListener(new TipDialog.DialogClickListener() {
                    @Override
                    public void click() {
                        // With an empty link, confirm does nothing; otherwise an ACTION_VIEW
                        // intent lets the system open the link.
                        if (!TextUtils.isEmpty(bean.getDownloadUrl())) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
                        }
                    }
                }).show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    /** Whether version a is above b, their dot-separated parts compared as numbers ("1.0.10" > "1.0.9"). */
    private static boolean isNewer(String a, String b) {
        // For "1.0.10" against "1.0.9", the parts are 1,0,10 and 1,0,9; the first difference is 10
        // - 9 > 0, so the version is newer.
        String[] x = a.split("\\."), y = b.split("\\.");
        // A missing part counts as 0, so "1.2" and "1.2.0" are equal and neither is newer.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? part(x[i]) : 0) - (i < y.length ? part(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    /** The leading digits of a version part as a number, 0 when it starts with none. */
    private static int part(String s) {
        int n = 0;
        // Reading stops at the first non-digit: "2beta" gives 2 and "rc1" gives 0.
        for (int i = 0; i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9'; i++) {
            n = n * 10 + (s.charAt(i) - '0');
        }
        return n;
    }

    @Override
    public void showAcknowledgeResult(EmptyBean bean) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showInfo(String info) {
        // Messages from the server are toasted only for a check the user started.
        if (!auto) {
            ToastUtils.showToast(info);
        }
    }

    @Override
    public void exitLogin(String msg) {
        // Logging out is passed on whatever auto is set to.
        AppPreferences.exitLogin(activity, msg, 0);
    }
}
