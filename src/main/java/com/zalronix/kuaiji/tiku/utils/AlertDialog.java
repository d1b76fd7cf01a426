/*
 * Builds the dialog in code: builder() creates the views and the Dialog, and the setters then fill
 * in parts of them. Every setter and show() uses what builder() created, so builder() must run
 * first; only hide() checks for that. The title, the message and each button stay hidden until
 * given text, so an unused part takes no room. show() opens the dialog, and hide() closes it when
 * it is open.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog of the exam screens: a title, a message and up to two buttons (negative on
 * the left, positive on the right). A button runs its listener and closes the dialog.
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout root;
    private TextView titleView;
    private TextView msgView;
    private TextView negativeButton;
    private TextView positiveButton;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // All sizes are in dp and go through dp(), so the dialog looks the same at any screen
        // density; 16dp is the padding shared by every part.
        int pad = dp(16);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The dialog is at least 280dp wide, even for a short title and message.
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setTextColor(Color.parseColor("#666666"));
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        msgView.setPadding(pad, pad, pad, 0);
        msgView.setVisibility(View.GONE);
        root.addView(msgView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        // Both buttons have width 0 and weight 1, so together they split the row in half; a button
        // left GONE takes no share, and the other fills the row.
        negativeButton = newButton();
        positiveButton = newButton();
        positiveButton.setTextColor(Color.parseColor("#3A7BF7"));
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1f));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1f));
        root.addView(buttons);

        dialog = new Dialog(context);
        // FEATURE_NO_TITLE must be requested before setContentView, or the framework throws.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background leaves only root's rounded white drawable visible, so
        // its corners show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    private TextView newButton() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(int value) {
        // The cast truncates the float: 10dp at density 2.625 is 26.25 and becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Alpha of the whole dialog (the screens pass 0.6 at night). */
    public AlertDialog setAllAlpha(float alpha) {
        // Alpha on root covers all its children, and the window behind it is transparent, so the
        // whole dialog fades.
        root.setAlpha(alpha);
        return this;
    }

    public AlertDialog setTitle(String title) {
        titleView.setText(title);
        // An empty or null title hides the view, so the message moves up without a blank gap.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgView.setText(msg);
        msgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        bind(negativeButton, text, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        bind(positiveButton, text, listener);
        return this;
    }

    /**
     * Giving a button text makes it visible. On a click its listener runs first and hide() closes
     * the dialog after it, so a null listener only closes the dialog. A second call replaces the
     * earlier listener.
     */
    private void bind(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                hide();
            }
        });
    }

    /** Text colour of the negative button, e.g. "#666666". */
    public AlertDialog setbtnNesColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one without '#'.
        negativeButton.setTextColor(Color.parseColor(color));
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        // With false, the back key no longer closes the dialog.
        dialog.setCancelable(cancelable);
        return this;
    }

    /** Shows the dialog; the flag says whether a touch outside closes it. */
    public void show(boolean canceledOnTouchOutside) {
        // Passing true also makes the dialog cancelable again, even after setCancelable(false).
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void hide() {
        // The check lets hide() run before builder() or after the dialog has closed, as it does
        // after every button click.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
