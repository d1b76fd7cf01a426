/*
 * Adapts an RxJava Observer to a ResultCallback. Each subscription is registered with
 * RequestManager under the callback's tag, and every emitted item is forwarded to onSuccessful.
 * Any error is turned into a user-facing message and passed to onFailed; onComplete does nothing.
 */
package com.zalronix.kuaiji.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RequestObserver<T> implements Observer<T> {

    private ResultCallback<T> callback;

    public RequestObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // 统一管理请求任务
        RequestManager.getInstance().add(callback.getTag(), d);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Only 500 and 404 get the server-error text; any other HTTP status, such as 503, gets
            // the same lost-contact text as an unrecognized exception.
            if (code == 500 || code == 404) {
                this.callback.onFailed("服务器出错");
            } else {
                this.callback.onFailed("与服务器失去联系，正在加紧修复！");
            }
        } else if (e instanceof ConnectException) {
            this.callback.onFailed("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            this.callback.onFailed("网络连接超时!!");
        } else if (e instanceof UnknownHostException) {
            this.callback.onFailed("网络异常!");
        } else {
            this.callback.onFailed("与服务器失去联系，正在加紧修复！");
        }
    }

    @Override
    public void onNext(T t) {
        callback.onSuccessful(t);
    }

    @Override
    public void onComplete() {
    }
}
