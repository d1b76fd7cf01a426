package com.zalronix.kuaiji.service;

import android.net.Uri;

/**
 * The paper table: one saved exam record per row (PaperRecord), served by provider.ZYTiKuProvider.
 */
public final class PaperContract {
    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.paper";
    public static final String PATH = "paper";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH);

    private PaperContract() {
    }
}
