/*
 * Declares a Presenter for an info form, with an init step, a two-string load and a six-string
 * submit, plus a View2 that adds nothing to BaseView.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.network.BaseView;

public class InfoSubmitContract {

    public interface Presenter {
        void initInfoForm();

        void loadInfo(String first, String second);

        void submitInfo(String first, String second, String third, String fourth, String fifth, String sixth);
    }

    public interface View2 extends BaseView {
    }
}
