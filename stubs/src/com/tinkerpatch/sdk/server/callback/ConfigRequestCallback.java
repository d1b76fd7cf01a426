// Stand-in for the TinkerPatch service SDK (com.tinkerpatch.sdk): dynamic-config result callback.
package com.tinkerpatch.sdk.server.callback;

import java.util.HashMap;

public interface ConfigRequestCallback {
    void onSuccess(HashMap<String, String> dynamicConfigs);

    void onFail(Exception e);
}
