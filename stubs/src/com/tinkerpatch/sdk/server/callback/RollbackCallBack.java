// Stand-in for the TinkerPatch service SDK (com.tinkerpatch.sdk): told when a patch is rolled back.
package com.tinkerpatch.sdk.server.callback;

public interface RollbackCallBack {
    void onPatchRollback();
}
