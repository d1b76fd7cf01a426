/*
 * Declares a settings Model with load, save and update operations that take no callback and return
 * nothing, plus a view that adds nothing to BaseView.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.network.BaseView;

public class SettingsContract {

    public interface Model {
        void loadSettings();
        void saveFlag(int which, boolean enabled);
        /**
         * Both settings values are ints.
         */
        void saveSettingsInts(int dwz, int autoOpen);
        void saveStringInt(String key, int value);
        void saveStringPair(String key, String value);
        void updateSetting(String key, int value);
    }

    public interface SettingsView extends BaseView {
    }
}
