package com.zalronix.kuaiji.network;

/**
 * Receives the outcome of one request from RequestObserver.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccessful(T t);

    public abstract void onFailed(String msg);

    /**
     * The key RequestManager files the request under; may be null.
     */
    public abstract Object getTag();
}
