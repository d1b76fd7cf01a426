// Stand-in for the CC live-video module (com.bokecc.livemodule): plain. There is no live-video
// engine here, so there is nothing to initialise.
package com.bokecc.livemodule;

import android.app.Application;

public class LiveSDKHelper {
    public static void initSDK(Application app) {
    }
}
