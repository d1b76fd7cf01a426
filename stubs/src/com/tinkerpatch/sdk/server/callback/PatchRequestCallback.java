// Stand-in for the TinkerPatch service SDK (com.tinkerpatch.sdk): callback of patch requests; no
// request is ever made here.
package com.tinkerpatch.sdk.server.callback;

import java.io.File;

public interface PatchRequestCallback {
    boolean beforePatchRequest();

    boolean onPatchUpgrade(File patchFile, Integer srcVersionCode, Integer tarVersionCode);

    void updatePatchConditions();

    void onPatchNeedNotUpgrade();

    void onPatchDownloadFail(Exception e, Integer errorCode, Integer mediaType);

    void onPatchSyncFail(Exception e);

    void onPatchRollback();
}
