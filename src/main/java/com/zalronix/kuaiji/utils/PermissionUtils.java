package com.zalronix.kuaiji.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Asks for the storage permission a share needs, then calls back with the request code.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted(int requestCode);
    }

    public static void requestPermission(Activity activity, final int requestCode, final PermissionCallback callback) {
        // From Android 10 on, apps need no permission for their own files.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback.onGranted(requestCode);
            return;
        }
        new RxPermissions((FragmentActivity) activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            callback.onGranted(requestCode);
                        }
                    }
                });
    }
}
