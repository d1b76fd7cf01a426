package com.zalronix.kuaiji.utils;

import android.content.Context;

/**
 * Prepares what the helpers need at start: the folder the answer photos are written to.
 */
public class AppInitializer {

    public static void init(Context context) {
        ListUtils.getImageDir();
    }
}
