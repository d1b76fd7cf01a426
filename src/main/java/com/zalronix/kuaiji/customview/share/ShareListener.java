package com.zalronix.kuaiji.customview.share;

import com.zalronix.kuaiji.httpbean.ShareBean;

/**
 * Receives the share target picked in ShareDialog.
 */
public interface ShareListener {
    void onShare(ShareBean bean);
}
