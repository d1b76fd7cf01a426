/*
 * Passes a type string to a HeadImageRequest and lets a view-bound ResponseCallback deliver the
 * response, doing nothing when the view is null.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.HeadImageRequest;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

/**
 * Content loading presenter
 */
public class ContentPresenter extends BasePresenter {

    private HeadImageRequest model;

    public ContentPresenter(BaseView view) {
        this.view = view;
        model = new HeadImageRequest();
    }

    /**
     * Unlike most presenters here, no progress indicator is shown before the request; the
     * callback's type argument is inferred from saveHeadImage.
     */
    public void loadContent(String type) {
        if (view != null) {
            model.saveHeadImage(type, new ResponseCallback<>(view));
        }
    }
}
