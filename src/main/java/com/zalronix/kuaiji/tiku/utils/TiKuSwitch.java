/*
 * Two-position toggle built from the dati_switch layout. Tapping the left or right area, or
 * calling setState or initState, slides a background image between the two halves over 500 ms and
 * reports the new side to a registered StateChange listener. Each path checks state first, so a
 * repeated choice of the current side does nothing. setDay swaps the drawables between a day set
 * and a night set.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zalronix.kuaiji.R;

public class TiKuSwitch extends LinearLayout {

    private ImageView left;
    private ImageView right;
    /**
     * false means the left side is selected and true the right; the switch starts on the left.
     */
    private boolean state = false;
    private ImageView bg;
    private RelativeLayout rlBody;
    /**
     * Shown by initState(true) and hidden by either tap; setState leaves it as it is.
     */
    private View view;

    public TiKuSwitch(Context context) {
        super(context);
        init();
    }

    public TiKuSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TiKuSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.dati_switch,this);
        left = (ImageView) findViewById(R.id.img_left);
        right = (ImageView) findViewById(R.id.img_right);
        bg = (ImageView) findViewById(R.id.img_bg);
        view = findViewById(R.id.view);
        rlBody = (RelativeLayout) findViewById(R.id.rl_body);
        findViewById(R.id.ll_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                if (state==false){
                    return;
                }
                state=false;
                goleft();
            }
        });
        findViewById(R.id.ll_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TiKuSwitch.this.view.setVisibility(View.GONE);
                if (state==true){
                    return;
                }
                state=true;
               goRight();
            }
        });
    }

    public void setDay(boolean isDay) {
        if (isDay){
            left.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_day));
            right.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_night));
            rlBody.setBackground(getContext().getResources().getDrawable(R.drawable.radius15_grey));
            bg.setBackground(getContext().getResources().getDrawable(R.drawable.radius15_white));
        }else {
            left.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_day_n));
            right.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_night_n));
            rlBody.setBackground(getContext().getResources().getDrawable(R.drawable.tiku_color29_15));
            bg.setBackground(getContext().getResources().getDrawable(R.drawable.tiku_color3d3c3c_15));
        }
    }
    public boolean getState(){
        return state;
    }
    /**
     * Acts like a tap but does not touch view; it still calls the listener when the side changes.
     */
    public void setState(boolean choose){
        if (choose){
            if (state==true){
                return;
            }
            state=true;
            goRight();
        }else {
            if (state==false){
                return;
            }
            state=false;
            goleft();
        }
    }

    private void goleft() {
        if (change!=null)change.stateChange(false);
        // Slides bg from one bg width to the right back to its own position; goRight moves it by
        // 1.0 of its own width, so both directions travel the bg width. The listener is called
        // before the animation starts, and fill-after keeps bg at the end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(bg.getWidth(), 0, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        bg.startAnimation(translateAnimation);
    }
    private void goRight() {
        if (change!=null)change.stateChange(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        bg.startAnimation(translateAnimation);
    }

    /**
     * true animates to the right, fires the listener and shows view, while false only stores the
     * state with no animation and no callback.
     */
    public void initState(Boolean choose) {
        if (choose){
            state=true;
            goRight();
            view.setVisibility(View.VISIBLE);
        }else{
            state=false;
        }
    }
    private StateChange change;
    public interface StateChange {
        void stateChange(boolean choose);
    }
    // 设置状态变化的回调
    public void getState(StateChange sc){
        change=sc;
    }
}
