/*
 * Declares a toggle Model taking a url, an int status and a save flag, with no callback, plus a
 * view that adds nothing to BaseView.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.network.BaseView;

public class ToggleContract {

    public interface Model {
        void requestToggle(String url, int status, boolean save);
    }

    public interface ToggleView extends BaseView {
    }
}
