/*
 * Holds a BaseView reference that detachView clears to null.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.network.BaseView;

public class BasePresenter {

    protected BaseView view;

    public void detachView() {
        this.view = null;
    }

}
