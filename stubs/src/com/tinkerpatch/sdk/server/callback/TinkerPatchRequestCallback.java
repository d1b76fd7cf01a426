// Stand-in for the TinkerPatch service SDK (com.tinkerpatch.sdk): the default patch-request callback.
package com.tinkerpatch.sdk.server.callback;

public class TinkerPatchRequestCallback implements PatchRequestCallback {
}
