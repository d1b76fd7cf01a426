// Stand-in for NewbieGuide (com.app.hubert.guide): one page of a guide layer, its highlights and
// the layout laid over the activity.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * This stub ignores shape and draws every highlight as a circle; the library stores the shape
     * given.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        highLights.add(new HighLight(view, null, padding));
        return this;
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int padding) {
        highLights.add(new HighLight(null, rectF, padding));
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        layoutRes = resId;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
