/*
 * Draws a full background ring with a round-capped progress arc over it, both using the same
 * stroke width. setProgress clamps and redraws, and onDraw fits a centred square inside the
 * padding.
 */
package com.zalronix.kuaiji.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalronix.kuaiji.R;

/**
 * A ring whose arc, drawn clockwise from the top, shows a progress between 0 and 1.
 */
public class HoloCircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public HoloCircularProgressBar(Context context) {
        this(context, null);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = getResources().getDimension(R.dimen.holo_circular_progress_stroke);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(getResources().getColor(R.color.holo_circular_progress_background));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.holo_circular_progress));
    }

    /**
     * Values outside 0..1 are clamped.
     */
    public void setProgress(float progress) {
        // For example, 1.3 becomes 1 and -0.2 becomes 0, so the sweep in onDraw stays within 0 to
        // 360 degrees.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = backgroundPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square on the longer axis: with a 300 by 200 content area and no padding,
        // size is 200 and left is 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // A stroke is centred on its path, so the inset of half the stroke keeps the whole ring
        // inside the square.
        bounds.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(bounds, 0, 360, false, backgroundPaint);
        // Angle 0 is at three o'clock and sweeps run clockwise, so -90 starts at the top; progress
        // 0.25 sweeps 90 degrees.
        canvas.drawArc(bounds, -90, 360 * progress, false, progressPaint);
    }
}
