/*
 * Callback delivering two strings that were chosen together as a pair.
 */
package com.zalronix.kuaiji.listener2;

public interface OnPairSelectListener {
    void onPairSelected(String first, String second);
}
