/*
 * Contract for showing a status view in place of a target view and restoring the target later.
 */
package com.zalronix.kuaiji.status;

import android.content.Context;
import android.view.View;

public interface StatusTarget {
    void showLayout(int layoutId);

    void restore();

    void showView(View view);

    View getCurrentView();

    View inflateLayout(int layoutId);

    Context getContext();

    View getTargetView();
}
