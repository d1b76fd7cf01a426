package com.zalronix.kuaiji.sdk;

import android.content.Context;

/**
 * Last step of ZYApplicationLike.initSDK, run once the user has accepted the agreement. The
 * share, push and analytics SDKs are already set up by initSDK itself; nothing else the app uses
 * waits for the agreement.
 */
public class SdkInitializer {

    public static void init(Context context) {
    }
}
