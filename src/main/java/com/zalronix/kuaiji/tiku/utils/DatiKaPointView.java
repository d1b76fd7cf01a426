/*
 * Draws a marker bitmap that moves along a 240-degree circular arc according to an integer
 * progress value. Each onDraw rebuilds the circle from the current width, picks the arc point for
 * the progress, then translates and rotates the canvas to draw the marker there.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalronix.kuaiji.R;

public class DatiKaPointView extends View {
    private int radius;
    private int width;
    private int height;
    private float x ;
    private float y ;
    private Bitmap indicator ;
    Bitmap bitmap =BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.datireport_point);
    private int currentProgress;
    public DatiKaPointView(Context context) {
        super(context);

    }

    public DatiKaPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DatiKaPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Paint paint= new Paint();
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width=getWidth();
        height=width;
        // Height is taken equal to width, and the radius is 30% of the width plus 5dp: a 300px
        // view at density 2 gives 90 + 10 = 100px.
        radius=(int) (width * 0.3 +dip2px(getContext(), 5));
        x= this.getX();
        y= this.getY();
        double a=0;
        double b=0;
        Log.d("ContentValues", "圆心坐标onDraw: width"+width+"height"+height);
        Log.d("ContentValues", "圆心坐标onDraw: x"+x);
        Log.d("ContentValues", "onDraw: y"+y);
            // Progress acts as degrees swept clockwise from 30 degrees below the left side: 0 is
            // lower left, 30 leftmost, 120 top, 210 rightmost and 240 lower right, and
            // neighbouring branches give the same point where they meet.
            if (currentProgress <= 30) {
                a=width / 2 - radius * Math.cos((30 - currentProgress) * Math.PI / 180);
                b=height / 2 + radius * Math.sin((30 - currentProgress) * Math.PI / 180);
            } else if (currentProgress <= 60 * 2) {
                a=width / 2 - radius * Math.cos((currentProgress - 30) * Math.PI / 180);
                b=height / 2 - radius * Math.sin((currentProgress - 30) * Math.PI / 180);
            } else if (currentProgress <= 3 * 70) {
                a=width / 2 + radius * Math.sin((currentProgress - 60 * 2) * Math.PI / 180);
                b=height / 2 - radius * Math.cos((currentProgress - 60 * 2) * Math.PI / 180);
            } else {
                a=width / 2 + radius * Math.cos((currentProgress - 60 * 3.5) * Math.PI / 180);
                b=height / 2 + radius * Math.sin((currentProgress - 60 * 3.5) * Math.PI / 180);
            }
            canvas.save();
            canvas.translate(new Double(a).intValue(),new Double(b).intValue());
            // Rotating by the progress turns the marker along with the arc, and the -5dp draw
            // offset puts the bitmap's point 5dp in from its corner onto the arc.
            canvas.rotate(currentProgress);
            paint.setShadowLayer(radius,0,0,android.graphics.Color.TRANSPARENT);//阴影
            canvas.drawBitmap(bitmap, -dip2px(getContext(), 5), -dip2px(getContext(), 5), paint);
            canvas.restore();
    }

    /**
     * Only stores the value; the marker moves on the next draw.
     */
    public void setCurrentProgress(int progress) {
        this.currentProgress=progress;
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
