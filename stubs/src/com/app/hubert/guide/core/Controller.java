// Stand-in for NewbieGuide (com.app.hubert.guide): lays a guide's pages, one after another, over
// the activity: a dimmed layer with its highlights cleared and the page's layout on top. A tap
// moves to the next page; after the last the layer is removed. A label is shown at most
// showCounts times (counted in shared preferences) unless alwaysShow is set.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences prefs;
    private GuideLayer layer;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        int shown = prefs.getInt(builder.label, 0);
        if (layer != null || builder.pages.isEmpty() || (!builder.alwaysShow && shown >= builder.showCounts)) {
            return;
        }
        prefs.edit().putInt(builder.label, shown + 1).apply();
        layer = new GuideLayer(builder.activity);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageIndex + 1 < builder.pages.size()) {
                    showPage(pageIndex + 1);
                } else {
                    remove();
                }
            }
        });
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
        if (builder.listener != null) builder.listener.onShowed(this);
    }

    public void remove() {
        if (layer == null) return;
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) parent.removeView(layer);
        layer = null;
        if (builder.listener != null) builder.listener.onRemoved(this);
    }

    private void showPage(int index) {
        pageIndex = index;
        GuidePage page = builder.pages.get(index);
        layer.page = page;
        layer.removeAllViews();
        if (page.getLayoutRes() != 0) {
            LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), layer, true);
        }
        layer.invalidate();
    }

    private static class GuideLayer extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        GuidePage page;

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(0xB0, 0, 0, 0));
            if (page != null) {
                int[] origin = new int[2];
                getLocationInWindow(origin);
                for (HighLight highLight : page.getHighLights()) {
                    RectF rect = highLight.getRectF();
                    if (rect.isEmpty()) continue;
                    rect.offset(-origin[0], -origin[1]);
                    float radius = Math.max(rect.width(), rect.height()) / 2 + highLight.getPadding();
                    // Every highlight is cleared as a circle around its rectangle in this stub,
                    // whereas NewbieGuide also draws rectangle, oval and rounded-rectangle
                    // highlight shapes.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
                }
            }
            canvas.restoreToCount(save);
        }
    }
}
