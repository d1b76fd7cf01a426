package com.zalronix.kuaiji.service;

import android.net.Uri;

/**
 * The collect table (columns _id, server_id, user), served by provider.ZYTiKuProvider.
 */
public final class CollectContract {
    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.collect";
    public static final String PATH = "collect";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH);

    private CollectContract() {
    }
}
