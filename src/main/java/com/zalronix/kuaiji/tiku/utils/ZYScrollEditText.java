/*
 * EditText that scrolls its own text while there is more than fits, and hands the drag back to the
 * parent once the text reaches its top or bottom. onMeasure decides whether scrolling is possible,
 * onTouchEvent tells the parent whether it may intercept, onScrollChanged marks the edge, and
 * dispatchTouchEvent cancels the rest of that gesture until the next press.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ZYScrollEditText extends AppCompatEditText {

    private boolean mCanVerticalScroll;
    private int mOffsetHeight;
    //判断某一次滑动操作是否到底部 为true时 则不能滑动
    private boolean mBottomFlag = false;

    public ZYScrollEditText(Context context) {
        super(context);
        init();
    }

    public ZYScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZYScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //判断此TextView 是否能够滑动
        mCanVerticalScroll = canVerticalScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 每次按下时重新记录
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomFlag = false;
        }

        if (mBottomFlag) {  //如果上次到底 则设置Action 为cancel 不进行事件处理
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        boolean dispatch = super.dispatchTouchEvent(event);
        return dispatch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = super.onTouchEvent(event);
        //通知 父View 判断是否拦截触摸事件
        if (!mCanVerticalScroll)
            getParent().requestDisallowInterceptTouchEvent(false);
        else if (!mBottomFlag){
            // While the text can scroll and no edge was reached, the parent is asked not to
            // intercept, so the drag scrolls the text.
            getParent().requestDisallowInterceptTouchEvent(true);

        }
        return flag;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //判断是否是处于边缘
        if (t == mOffsetHeight || t == 0) {
            // mOffsetHeight is the largest scroll offset, so reaching it or 0 counts as an edge
            // for the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(false);
            mBottomFlag = true;
        }
        //清除焦点 以触发父View 的focus 点击处理事件
        clearFocus();
    }
    private void init() {
    }

    /**
     * mOffsetHeight is the text layout height minus the height between the compound paddings, for
     * example 600 - 400 = 200. A result of zero means no scrolling, and a negative result also
     * gives false unless the view is already scrolled.
     */
    private boolean canVerticalScroll(){
        //滚动的距离
        int scrollY = getScrollY();
        //容器内容的高度
        int scrollRange = getLayout().getHeight();
        //容器的高度
        int scrollExtent = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        mOffsetHeight = scrollRange -scrollExtent;
        if (mOffsetHeight == 0){
            return false ;
        }else {
            return ((scrollY > 0) || (scrollY < mOffsetHeight - 1));
        }
    }

}
