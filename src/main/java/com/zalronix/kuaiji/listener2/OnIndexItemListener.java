/*
 * Callback trio reporting an index change, an item change, and text with a second string.
 */
package com.zalronix.kuaiji.listener2;

public interface OnIndexItemListener {
    void onIndexChanged(int index);

    void onItemChanged(String what, int which);

    void onTextChanged(String text, String fen);
}
