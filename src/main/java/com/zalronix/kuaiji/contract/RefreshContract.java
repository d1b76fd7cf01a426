/*
 * Pairs a no-argument refresh Presenter with a view that adds nothing to BaseView.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.network.BaseView;

public class RefreshContract {

    public interface Presenter {
        void refreshData();
    }

    public interface RefreshView extends BaseView {
    }
}
