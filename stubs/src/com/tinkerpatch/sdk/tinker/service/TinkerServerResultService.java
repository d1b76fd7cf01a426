// Stand-in for the TinkerPatch service SDK (com.tinkerpatch.sdk): the patch result service is
// Tinker's default one.
package com.tinkerpatch.sdk.tinker.service;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

public class TinkerServerResultService extends DefaultTinkerResultService {
}
