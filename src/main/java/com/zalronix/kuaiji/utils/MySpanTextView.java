/*
 * Shows an icon in front of the text by putting an ImageSpan inside the text, so the icon flows
 * and wraps with it.
 */
package com.zalronix.kuaiji.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows an icon in front of its text, inside the text flow.
 */
public class MySpanTextView extends AppCompatTextView {

    public MySpanTextView(Context context) {
        super(context);
    }

    public MySpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconAndText(int drawableRes, String text) {
        // The span covers only the first of two leading spaces, which the icon replaces; the
        // second keeps a gap before the text. Null text leaves the icon alone.
        SpannableString span = new SpannableString("  " + (text == null ? "" : text));
        span.setSpan(new ImageSpan(getContext(), drawableRes, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(span);
    }
}
