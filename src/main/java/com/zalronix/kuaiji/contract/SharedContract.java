/*
 * Holds a position-selection callback and a View2 that adds nothing to BaseView.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.network.BaseView;

public class SharedContract {
    public interface Callback {
        void onSelected(int selectedPosition);
    }

    public interface View2 extends BaseView{

    }
}
