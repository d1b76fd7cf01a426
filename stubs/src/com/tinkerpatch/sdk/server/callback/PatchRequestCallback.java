// Stand-in for the TinkerPatch service SDK (com.tinkerpatch.sdk): callback of patch requests; no
// request is ever made here.
package com.tinkerpatch.sdk.server.callback;

public interface PatchRequestCallback {
}
