/*
 * Adds and removes question favorites through a FavoriteRequest for a BaseView. Each call shows
 * progress and builds a ResponseCallback from paperId and the view, so both responses come back
 * carrying the paper id. Calls are skipped while the view is null.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.FavoriteRequest;
import com.zalronix.kuaiji.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.kuaiji.httpbean.ZYShiTiShouCangBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

/**
 * Favorite presenter for add/remove favorite operations
 */
public class FavoritePresenter extends BasePresenter {

    private FavoriteRequest model;

    public FavoritePresenter(BaseView view) {
        this.view = view;
        model = new FavoriteRequest();
    }

    /**
     * Sends all four ids to toggleFavorite; paperId is used both in the request and in the
     * callback.
     */
    public void addFavorite(int examId, int paperId, int questionId, int type) {
        if (view != null) {
            view.showProgress();
            model.toggleFavorite(examId, paperId, questionId, type,
                new ResponseCallback<ZYShiTiShouCangBean>(paperId, view));
        }
    }

    /**
     * Only favoriteId is sent to the server; paperId goes to the callback and not into the
     * request.
     */
    public void removeFavorite(int favoriteId, int paperId) {
        if (view != null) {
            view.showProgress();
            model.deleteFavorite(favoriteId,
                new ResponseCallback<ZYDeleteShiTiShouCangBean>(paperId, view));
        }
    }
}
