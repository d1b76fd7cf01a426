/*
 * Single no-argument callback, onDone, used to signal completion.
 */
package com.zalronix.kuaiji.listener2;

public interface OnDoneListener {
    void onDone();
}
