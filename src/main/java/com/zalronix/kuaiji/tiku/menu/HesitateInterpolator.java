/*
 * Shapes animation progress with a cubic centred on 0.5, whose rate of change drops to zero there.
 */
package com.zalronix.kuaiji.tiku.menu;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        // For input 0.25, s = -0.5, giving output 0.4375.
        float s = 2 * input - 1;
        return 0.5f * (s * s * s + 1);
    }
}
