/*
 * ImageView that sizes itself from its drawable's aspect ratio and halves the result when it would
 * be too tall for the screen.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public class ZYMyImageView extends AppCompatImageView {
    public ZYMyImageView(Context context) {
        super(context);
    }

    public ZYMyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if(d!=null){
            //高度根据使得图片的宽度充满屏幕计算而得
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // With width 1080 and a 400x300 drawable this gives ceil(1080*300/400) = 810; on a
            // 1920px-tall screen that exceeds 640, so 540 by 405 is measured. Without a drawable
            // the normal measure is used.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight()
                    / (float) d.getIntrinsicWidth());
            WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);

            int screenWidth = wm.getDefaultDisplay().getWidth();
            int screenHeight = wm.getDefaultDisplay().getHeight();
            if (height>screenHeight/3){
                width=width/2;
                height=height/2;
            }
            setMeasuredDimension(width, height);
        }else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
