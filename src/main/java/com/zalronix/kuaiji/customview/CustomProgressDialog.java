/*
 * Wraps a title-less Dialog with a transparent window around the custom_progress_dialog layout.
 * The message shows only when non-empty, outside touches never cancel, and back-press cancelling
 * follows the cancelable flag. show and hide check isShowing first, so calling either one twice
 * does nothing extra.
 */
package com.zalronix.kuaiji.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalronix.kuaiji.R;

/**
 * A small loading dialog: a spinner with an optional message.
 */
public class CustomProgressDialog {

    private final Dialog dialog;

    public CustomProgressDialog(Context context) {
        // Defaults: no message, so the text view is hidden; cancelable; no cancel listener.
        this(context, null, true, null);
    }

    public CustomProgressDialog(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView messageView = dialog.findViewById(R.id.custom_progress_dialog_message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Closes the dialog; it can be shown again with show().
     */
    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog when its screen goes away.
     */
    public void dismiss() {
        // Unlike hide, this calls dismiss without checking isShowing.
        dialog.dismiss();
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }
}
