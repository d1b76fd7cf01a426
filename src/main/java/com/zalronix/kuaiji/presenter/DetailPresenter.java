/*
 * Requests unfinished-item details for a result id through an UnfinishedRequest and lets a
 * view-bound ResponseCallback deliver them; nothing is sent while the view is null.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.UnfinishedRequest;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

/**
 * Detail loading presenter
 */
public class DetailPresenter extends BasePresenter {

    private UnfinishedRequest model;

    public DetailPresenter(BaseView view) {
        this.view = view;
        model = new UnfinishedRequest();
    }

    /**
     * No progress indicator is shown for this load, and the callback's type is inferred from
     * loadUnfinished.
     */
    public void loadDetail(int resultId) {
        if (view != null) {
            model.loadUnfinished(resultId, new ResponseCallback<>(view));
        }
    }
}
