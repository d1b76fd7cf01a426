/*
 * Callback receiving a progress value together with its maximum.
 */
package com.zalronix.kuaiji.tiku.utils;

public interface OnProgressBarListener {
    void onProgressChange(int current,int max);
}
