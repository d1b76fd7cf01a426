// Stand-in for the TinkerPatch service SDK (com.tinkerpatch.sdk): plain. There is no patch or
// config server here: settings have no effect, fetching does nothing and no patch is applied.
package com.tinkerpatch.sdk;

import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;
import com.tinkerpatch.sdk.server.callback.PatchRequestCallback;
import com.tinkerpatch.sdk.server.callback.RollbackCallBack;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

public class TinkerPatch {
    private static TinkerPatch instance;

    private TinkerPatch() {
    }

    public static synchronized TinkerPatch init(ApplicationLike applicationLike) {
        return init(new Builder(applicationLike).build());
    }

    public static synchronized TinkerPatch init(TinkerPatch tinkerPatch) {
        instance = tinkerPatch;
        return instance;
    }

    /** The instance set by init. */
    public static synchronized TinkerPatch with() {
        if (instance == null) throw new IllegalStateException("TinkerPatch.init was not called");
        return instance;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        return this;
    }

    public TinkerPatch setFetchDynamicConfigIntervalByHours(int hours) {
        return this;
    }

    public TinkerPatch setAppChannel(String channel) {
        return this;
    }

    public TinkerPatch addIgnoreAppChannel(String channel) {
        return this;
    }

    public TinkerPatch setPatchCondition(String key, String value) {
        return this;
    }

    /** No patch is applied, so the callback is never called. */
    public TinkerPatch setPatchResultCallback(ResultCallBack callback) {
        return this;
    }

    /** No patch is applied, so nothing is rolled back. */
    public TinkerPatch setPatchRollBackCallback(RollbackCallBack callback) {
        return this;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }

    public TinkerPatch fetchPatchUpdateAndPollWithInterval() {
        return this;
    }

    /** No config server: the callback is never called. */
    public TinkerPatch fetchDynamicConfig(ConfigRequestCallback callback, boolean immediately) {
        return this;
    }

    /** No patch is applied, so there is no patch version. */
    public String getPatchVersion() {
        return null;
    }

    public static class Builder {
        public Builder(ApplicationLike applicationLike) {
        }

        public Builder listener(PatchListener listener) {
            return this;
        }

        public Builder loadReporter(LoadReporter loadReporter) {
            return this;
        }

        public Builder patchReporter(PatchReporter patchReporter) {
            return this;
        }

        public Builder resultServiceClass(Class<? extends AbstractResultService> serviceClass) {
            return this;
        }

        public Builder upgradePatch(AbstractPatch upgradePatch) {
            return this;
        }

        public Builder patchRequestCallback(PatchRequestCallback callback) {
            return this;
        }

        public TinkerPatch build() {
            return new TinkerPatch();
        }
    }
}
