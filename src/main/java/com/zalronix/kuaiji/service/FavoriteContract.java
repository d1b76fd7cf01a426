package com.zalronix.kuaiji.service;

import android.net.Uri;

/**
 * The favorite table (columns _id, server_id, user), served by provider.ZYTiKuProvider.
 */
public final class FavoriteContract {
    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.favorite";
    public static final String PATH = "favorite";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH);

    private FavoriteContract() {
    }
}
