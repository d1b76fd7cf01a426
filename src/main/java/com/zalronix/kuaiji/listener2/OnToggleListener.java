/*
 * Callback pair reporting a checked state and an enabled state as booleans.
 */
package com.zalronix.kuaiji.listener2;

public interface OnToggleListener {
    void onChecked(boolean isPause);

    void onEnabled(boolean b);
}
