/*
 * Turns dp into pixels, rounded: 10dp at density 2.625 gives 26.
 */
package com.zalronix.kuaiji.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
