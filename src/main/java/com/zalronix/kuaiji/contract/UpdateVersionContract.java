/*
 * Declares an update check that reports a ZYUpdateVersion and an acknowledge call that reports an
 * EmptyBean. The View2 shows both with progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYUpdateVersion;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for update version checks.
 */
public class UpdateVersionContract {

    public interface Model {
        /**
         * type is the only input to the check.
         */
        void requestVersionUpdate(String type, ResultCallback<ZYUpdateVersion> callback);

        void requestAcknowledge(ResultCallback<EmptyBean> callback);
    }

    public interface Presenter {
        void checkUpdate();

        void ignoreUpdate();
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        /**
         * Takes the inner ResultDataBean rather than the whole ZYUpdateVersion, so the caller
         * unwraps it first.
         */
        void showUpdateInfo(ZYUpdateVersion.ResultDataBean bean);

        void showAcknowledgeResult(EmptyBean bean);
    }
}
