/*
 * Binds ZYWebViewActivity's share view: it finds top_share_view in the decor view or a given root,
 * stores it in llShare, and gives it a debouncing listener that calls the no-argument onClick.
 * unbind clears the field and the listener, and throws if the bindings were already cleared.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class ZYWebViewActivity_ViewBinding implements Unbinder {
    private ZYWebViewActivity target;
    /**
     * Kept apart from target.llShare because unbind nulls that field before removing the listener
     * from this reference.
     */
    private View shareViewButton;

    @UiThread
    public ZYWebViewActivity_ViewBinding(ZYWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYWebViewActivity_ViewBinding(final ZYWebViewActivity target, View source) {
        this.target = target;

        View shareView = Utils.findRequiredView(source, R.id.top_share_view, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(shareView, R.id.top_share_view, "field 'llShare'", LinearLayout.class);
        shareViewButton = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYWebViewActivity target = this.target;
        // Nulling target straight after the check makes any later call throw here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShare = null;

        shareViewButton.setOnClickListener(null);
        shareViewButton = null;
    }
}
