/*
 * Callback that passes one selected int position to its listener.
 */
package com.zalronix.kuaiji.listener.question;

public interface OnPositionSelectListener {
	void onPositionSelected(int position);
}
