/*
 * GridView that measures its full content height instead of scrolling, so every row is laid out
 * when it sits inside a scrolling parent.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ZYMyGridView extends GridView {
	public ZYMyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZYMyGridView(Context context) {
		super(context);
	}

	public ZYMyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by 2 keeps the size within the 30 bits a MeasureSpec holds for size.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
