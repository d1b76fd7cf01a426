/*
 * Starts two ad requests through AdModel for a BaseView and routes the replies back to it. Both
 * methods do nothing while the view is null. loadAd gives the view to a ResponseCallback typed for
 * ADBean. loadAlert handles its own reply: it passes an AlertGuangGaoBean to showData, and on
 * failure it hides progress and then shows the message.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.AdModel;
import com.zalronix.kuaiji.httpbean.ADBean;
import com.zalronix.kuaiji.httpbean.AlertGuangGaoBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;
import com.zalronix.kuaiji.network.ResultCallback;

public class AdPresenter {

    private BaseView view;
    private AdModel model;

    public AdPresenter(BaseView view) {
        this.view = view;
        model = new AdModel();
    }

    /**
     * 广告
     */
    public void loadAd() {
        if (view != null) {
            // The ADBean reply is handled inside ResponseCallback, which gets the view, so this
            // presenter does not inspect it.
            model.loadAd(new ResponseCallback<ADBean>(view));
        }
    }

    /**
     * 广告
     */
    public void loadAlert() {
        if (view != null) {
            model.loadAlert(new ResultCallback() {
                @Override
                public void onSuccessful(Object t) {
                    // The cast is unchecked, so a reply of any other type (null aside) throws
                    // ClassCastException here.
                    showAd((AlertGuangGaoBean) t);
                }

                public void showAd(AlertGuangGaoBean t) {
                    view.showData(t);
                }

                @Override
                public void onFailed(String msg) {
                    view.hideProgress();
                    view.showInfo(msg);
                }

                @Override
                public Object getTag() {
                    return view;
                }
            });
        }
    }
}
