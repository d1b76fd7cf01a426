/*
 * Callback carrying an action's name string together with an int type.
 */
package com.zalronix.kuaiji.listener2;

public interface OnNamedActionListener {
    void onNamedAction(String name, int type);
}
