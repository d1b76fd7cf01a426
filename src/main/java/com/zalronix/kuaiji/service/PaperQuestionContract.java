package com.zalronix.kuaiji.service;

import android.net.Uri;

/**
 * The paperquestion table: the cached questions of a paper (QuestionRecord), served by
 * provider.ZYTiKuProvider.
 */
public final class PaperQuestionContract {
    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.paperquestion";
    public static final String PATH = "paperquestion";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH);

    private PaperQuestionContract() {
    }
}
