/*
 * Shows a short toast through the context held by AppContextManager; an empty message or a missing
 * context shows nothing.
 */
package com.zalronix.kuaiji.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalronix.kuaiji.golbal.AppContextManager;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg) || AppContextManager.getInstance().getContext() == null) {
            return;
        }
        Toast.makeText(AppContextManager.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
