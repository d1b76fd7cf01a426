/*
 * Callback reporting a saved record as a tag, a value and a count.
 */
package com.zalronix.kuaiji.listener2;

public interface OnRecordSaveListener {
    void onRecordSaved(String tag, String value, int count);
}
