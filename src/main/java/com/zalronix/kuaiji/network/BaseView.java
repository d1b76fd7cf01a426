package com.zalronix.kuaiji.network;

/**
 * What a screen offers to the presenters and to ResponseCallback.
 */
public interface BaseView<T> {

    void showProgress();

    void hideProgress();

    void showInfo(String msg);

    void showInfo(int msgRes);

    void showError(String msg);

    /**
     * The session is no longer valid (errCode "100").
     */
    void exitLogin(String msg);

    void showData(T data);

    void showData(Object tag, T data);
}
