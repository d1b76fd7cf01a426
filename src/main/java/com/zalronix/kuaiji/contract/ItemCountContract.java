/*
 * Pairs a Presenter that sets an item count for an order with a view that adds nothing to
 * BaseView.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.network.BaseView;

public class ItemCountContract {

    public interface Presenter {
        void updateItemCount(String orderId, int count);
    }

    public interface ItemCountView extends BaseView {
    }
}
