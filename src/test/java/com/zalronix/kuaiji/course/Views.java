package com.zalronix.kuaiji.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.kuaiji.testing.Ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what a screen shows: lays the views out on a phone-sized screen and collects the text of
 * every shown TextView, depth first.
 */
final class Views {

    private Views() {
    }

    static String texts(View root) {
        Ui.layout(root, 1920);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("|", out);
    }

    /** The first shown TextView under root whose text is exactly the given one. */
    static TextView withText(View root, String text) {
        texts(root);
        return Ui.findText(root, text);
    }

    /** Clicks the list row that shows the given text. */
    static void clickRow(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
