/*
 * Builds a full-width dialog anchored to the bottom with a transparent background, and wires one
 * click listener per share target. Each tap wraps the tapped view's text and its platform key in a
 * new ShareBean and passes it to the ShareListener; the cancel view only dismisses.
 */
package com.zalronix.kuaiji.customview.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ShareBean;

/**
 * A bottom sheet listing the share targets; a tap hands the target to the ShareListener.
 */
public class ShareDialog extends Dialog {

    /** View ids, names and platform keys of the targets, in the same order. */
    private static final int[] TARGET_IDS = {R.id.share_dialog_wechat, R.id.share_dialog_moments,
            R.id.share_dialog_qq, R.id.share_dialog_qzone};
    /**
     * Paired with TARGET_IDS by index; the loop runs over TARGET_IDS, so this array needs at least
     * as many entries.
     */
    private static final String[] PLATFORMS = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE"};

    private ShareListener shareListener;

    public ShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        Window window = getWindow();
        // The window can be null, in which case the dialog keeps its default frame and placement.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        for (int i = 0; i < TARGET_IDS.length; i++) {
            final TextView target = findViewById(TARGET_IDS[i]);
            final String platform = PLATFORMS[i];
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setShareListener may be called after
                    // construction; with none set a tap does nothing and the dialog stays open.
                    if (shareListener != null) {
                        ShareBean bean = new ShareBean();
                        bean.setName(target.getText().toString());
                        bean.setSnsPlatform(platform);
                        shareListener.onShare(bean);
                    }
                }
            });
        }
        findViewById(R.id.share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
