/*
 * Shows an inflated layout in a dialog window and sizes it: a subclass fills the protected fields
 * before show, onCreateView inflates layoutId and passes its views to convertView, and onStart
 * applies cancel behaviour, dim, gravity, size and animation to the window, with dp turning the dp
 * fields into pixels.
 */
package com.zalronix.kuaiji.customview.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A DialogFragment showing a layout by id, with the window size, margin, gravity, dim and
 * animation its subclass sets. Width and height: above 0 in dp, -1 match the screen, -2 wrap;
 * width 0 is the screen width less the margin (dp) on both sides, height 0 wraps.
 */
public abstract class NiceDialogFragment extends DialogFragment {

    protected int layoutId;
    protected int margin;
    protected int width;
    protected int height;
    protected int gravity = Gravity.CENTER;
    protected int animStyle;
    protected float dimAmount = 0.5f;
    protected boolean outCancel = true;

    protected abstract void convertView(NiceViewHolder holder, NiceDialogFragment dialog);

    public NiceDialogFragment show(FragmentManager manager) {
        // The tag is the current time in milliseconds, so repeated shows get distinct tags unless
        // two fall in the same millisecond.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // The layout and the convert code are not kept across a re-creation
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no layout set nothing is inflated and convertView never runs.
        if (layoutId == 0) {
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        convertView(new NiceViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // No window exists when the fragment is not showing a dialog, so nothing is applied.
        if (window == null) {
            return;
        }
        setCancelable(outCancel);
        getDialog().setCanceledOnTouchOutside(outCancel);
        // A transparent background drops the default dialog frame so only the layout's own drawing
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        params.gravity = gravity;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (width == 0) {
            // Example: screen 1080 px, margin 16 dp and density 3 give 1080 - 2*48 = 984 px.
            params.width = metrics.widthPixels - 2 * dp(margin);
        } else if (width > 0) {
            params.width = dp(width);
        } else {
            // Negative values pass through unchanged, so -1 and -2 are MATCH_PARENT and
            // WRAP_CONTENT.
            params.width = width;
        }
        params.height = height > 0 ? dp(height) : height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        // The edited attributes only take effect once set back on the window.
        window.setAttributes(params);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, which becomes 23.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
