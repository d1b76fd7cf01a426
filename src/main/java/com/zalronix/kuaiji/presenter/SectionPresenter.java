/*
 * Requests recommended products for an id and section through a RecommendApi, with a
 * ResponseCallback bound to the toggle view handling the result.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.RecommendApi;
import com.zalronix.kuaiji.contract.ToggleContract;
import com.zalronix.kuaiji.network.ResponseCallback;

public class SectionPresenter implements ToggleContract.Model {

    private ToggleContract.ToggleView view;
    private RecommendApi model = new RecommendApi();

    public SectionPresenter(ToggleContract.ToggleView view) {
        this.view = view;
    }

    /**
     * When isGuide is true the request is still sent, but without a progress indicator; the view
     * is not null-checked.
     */
    @Override
    public void requestToggle(String id, int sectionId, boolean isGuide) {
        if (!isGuide) {
            view.showProgress();
        }
        model.getRecommendProducts(id, sectionId, new ResponseCallback<>(view));
    }
}
