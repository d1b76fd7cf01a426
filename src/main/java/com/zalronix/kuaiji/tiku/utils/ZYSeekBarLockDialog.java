/*
 * A full-screen slide-to-unlock dialog: the user drags a seek bar thumb and, on release, either
 * snaps back to the start or unlocks. onCreate styles the bar, thumb, texts and right-side image
 * once for day or night mode, then installs a listener that hides the right image near the end of
 * the track. Releasing at progress 90 or more calls the registered listener and dismisses the
 * dialog. A static field tracks the latest started dialog so that isShow can report visibility
 * without a reference to it.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;
import com.zalronix.kuaiji.utils.DensityUtils;

public class ZYSeekBarLockDialog extends Dialog {
    private Context mContext;
    AppCompatSeekBar seekbarLock;
    static int theme = R.style.dialog;
    private TextView tv1,tv2;
    private ImageView rightBg;
    private boolean isDay;
    private OnSeekBarLockListener seekBarLockListener;
    /**
     * Set by both constructors and onStart and cleared in onStop, so it points at the newest
     * dialog and is null once that dialog has stopped.
     */
    private static ZYSeekBarLockDialog dialogInstance;

    public ZYSeekBarLockDialog(@NonNull Context context) {
        super(context, theme);
        mContext = context;
        dialogInstance = this;
    }

    public ZYSeekBarLockDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        dialogInstance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_seekbar_lock_dialog_layout);
        //设置全屏显示
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);


        seekbarLock = (AppCompatSeekBar) findViewById(R.id.seekbar_lock);
        rightBg = (ImageView) findViewById(R.id.right_bg);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);

        //初始状态，根据日间或夜间
        isDay = ChangeModeHelper.getIsDay(mContext);
        if (isDay) {
            seekbarLock.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_lock_bg));
            tv1.setTextColor(mContext.getResources().getColor(R.color.white));
            tv2.setTextColor(mContext.getResources().getColor(R.color.white));
            seekbarLock.setThumb(getContext().getResources().getDrawable(R.drawable.iv_seekbar_lock_bg));
            rightBg.setBackgroundResource(R.drawable.iv_seekbar_unlock);
        } else {
            seekbarLock.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_lock_n_bg));
            tv1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_night));
            tv2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_night));
            seekbarLock.setThumb(getContext().getResources().getDrawable(R.drawable.iv_seekbar_lock_bg_n));
            rightBg.setBackgroundResource(R.drawable.iv_seekbar_unlock_n);
        }
        seekbarLock.setProgress(0);
        // The same -5dp offset is reapplied on touch start and on release, because a thumb change
        // or a progress reset can move the thumb off it.
        seekbarLock.setThumbOffset(DensityUtils.dp2px(mContext, -5.0F));

        //设置SeekBar的监听事件
        seekbarLock.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // At 90 or above visibility is left as it was; from 80 to 89 the right image is
                // hidden and below 80 it is shown. For example, 85 hides it, a drag back to 70
                // shows it again, and 95 changes nothing.
                if (progress < 90) {
                    //拖动过程中
                    //进度达到80及以上时隐藏右侧背景
                    if (progress < 80) {
                        rightBg.setVisibility(View.VISIBLE);
                    } else {
                        rightBg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekbarLock.setThumbOffset(DensityUtils.dp2px(mContext, -5.0F));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 松手后：未拖到末尾则回到起点，否则解锁并关闭
                if (seekBar.getProgress() < 90) {
                    if (isDay) {
                        seekbarLock.setThumb(getContext().getResources().getDrawable(R.drawable.iv_seekbar_lock_bg));
                    } else {
                        seekbarLock.setThumb(getContext().getResources().getDrawable(R.drawable.iv_seekbar_lock_bg_n));
                    }
                    seekBar.setProgress(0);
                    seekbarLock.setThumbOffset(DensityUtils.dp2px(mContext, -5.0F));
                    rightBg.setVisibility(View.VISIBLE);
                } else {
                    seekbarLock.setThumbOffset(DensityUtils.dp2px(mContext, -5.0F));
                    // The listener stays null when the dialog is opened with plain show() instead
                    // of showLockDialog, so the unlock then only dismisses.
                    if (seekBarLockListener != null) {
                        seekBarLockListener.onSeekBarUnLock();
                    }
                    // Dismissing is skipped if the dialog is already hidden.
                    if (isShowing()) {
                        dismiss();
                    }

                }
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        dialogInstance = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only clears the static field if it still refers to this dialog, so a newer dialog stays
        // tracked when an older one stops.
        if (dialogInstance == this) {
            dialogInstance = null;
        }
    }

    public void showLockDialog(OnSeekBarLockListener listener){
        show();
        // The listener is assigned after show() returns. This still works because it is read only
        // when a touch is released.
        seekBarLockListener = listener;
    }

    public interface OnSeekBarLockListener {
        void onSeekBarUnLock();
    }

    /**
     * Returns false both before any dialog is created and after the tracked dialog has stopped.
     */
    public static boolean isShow(){
        if(dialogInstance == null){
            return false;
        }
        return dialogInstance.isShowing();
    }


}
