// Stand-in for the TinkerPatch service SDK (com.tinkerpatch.sdk): the default patch-request callback.
package com.tinkerpatch.sdk.server.callback;

import java.io.File;

/**
 * Stub returns false; the SDK's default callback lets requests and upgrades proceed.
 */
public class TinkerPatchRequestCallback implements PatchRequestCallback {
    public boolean beforePatchRequest() {
        return false;
    }

    public boolean onPatchUpgrade(File patchFile, Integer srcVersionCode, Integer tarVersionCode) {
        return false;
    }

    public void updatePatchConditions() {
    }

    public void onPatchNeedNotUpgrade() {
    }

    public void onPatchDownloadFail(Exception e, Integer errorCode, Integer mediaType) {
    }

    public void onPatchSyncFail(Exception e) {
    }

    public void onPatchRollback() {
    }
}
