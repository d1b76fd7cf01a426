package com.zalronix.kuaiji.provider;

import android.net.Uri;

/**
 * Authority and URI of the tiku table served by ZYTiKuProvider.
 */
public final class TikuContract {
    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.tiku";
    public static final Uri CONTENT_URI_DIR = Uri.parse("content://" + AUTHORITY + "/tiku/");

    private TikuContract() {
    }
}
