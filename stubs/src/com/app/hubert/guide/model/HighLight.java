// Stand-in for NewbieGuide (com.app.hubert.guide): a spot left clear in the dimmed guide layer,
// around a view or a rectangle in window coordinates, widened by padding. Only circles exist.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE
    }

    private final View view;
    private final RectF rect;
    private final int padding;

    HighLight(View view, RectF rect, int padding) {
        this.view = view;
        this.rect = rect;
        this.padding = padding;
    }

    public int getPadding() {
        return padding;
    }

    /** The target's bounds in window coordinates; empty when there is nothing to highlight. */
    public RectF getRectF() {
        if (view == null) return new RectF(rect);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }
}
