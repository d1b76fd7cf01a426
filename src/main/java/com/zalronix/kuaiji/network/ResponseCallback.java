/*
 * Turns a parsed ZYBaseHttpBean into calls on a BaseView. Server-reported failures go to exitLogin
 * or showInfo, and other responses go to showData. Transport failures go to showError, and the
 * progress indicator is hidden whenever a view is attached.
 */
package com.zalronix.kuaiji.network;

import android.text.TextUtils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;

/**
 * 网络请求基础结果回调
 */
public class ResponseCallback<T extends ZYBaseHttpBean> extends ResultCallback {

    public BaseView<T> getCallback() {
        return callback;
    }

    public ResponseCallback(BaseView<T> callback) {
        this.callback = callback;
    }

    public ResponseCallback(Object tag, BaseView<T> callback) {
        this.tag = tag;
        this.callback = callback;
    }

    private BaseView<T> callback;

    private Object tag;

    @Override
    public Object getTag() {
        return callback;
    }

    @Override
    public void onSuccessful(Object o) {
        // The unchecked cast erases to ZYBaseHttpBean, so a response of any other class throws
        // ClassCastException here.
        handleBean((T) o);
    }

    public void handleBean(T bean) {
        if (callback != null) {
            if (bean != null) {
                // Only the exact string "false" marks failure; a null or any other result falls
                // through to showData. Within a failure, error code "100" goes to exitLogin, and a
                // failure with an empty message shows nothing.
                if ("false".equals(bean.getResult())) {
                    if ("100".equals(bean.getErrCode())) {
                        callback.exitLogin(bean.getErrMsg());
                    } else if (!TextUtils.isEmpty(bean.getErrMsg())) {
                        callback.showInfo(bean.getErrMsg());
                    }
                } else {
                    if (tag != null) {
                        callback.showData(tag, bean);
                    } else {
                        callback.showData(bean);
                    }
                }
            } else {
                callback.showInfo(R.string.strNoData);
            }
            // Runs after every branch, including the silent failure case, so the progress
            // indicator is cleared once per response.
            callback.hideProgress();
        }
    }

    @Override
    public void onFailed(String message) {
        if (callback != null) {
            callback.hideProgress();
            callback.showError(message);
        }
    }

}
