/*
 * Shows status views over a view instead of replacing it. The constructor puts a new FrameLayout
 * in the view's place and stacks the view and an empty placeholder inside it. An
 * InPlaceStatusTarget on the placeholder swaps status views in and out above the content, so the
 * content stays in the hierarchy.
 */
package com.zalronix.kuaiji.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class OverlayStatusTarget implements StatusTarget{
    private View content;
    private StatusTarget delegate;

    public OverlayStatusTarget(View view) {
        content=view;
        // The view must already have a parent, because the frame is put in its place there.
        ViewGroup parent= (ViewGroup) view.getParent();
        ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
        FrameLayout frameLayout=new FrameLayout(view.getContext());
        int index=parent.indexOfChild(view);
        parent.removeView(view);
        // The frame takes the view's layout params and is added at the view's old index in the
        // parent.
        parent.addView(frameLayout,index,layoutParams);
        ViewGroup.LayoutParams layoutFrameParams=new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the content, so it and any view that replaces it are drawn on top.
        View aloneContent=new View(view.getContext());
        frameLayout.addView(view,layoutFrameParams);
        frameLayout.addView(aloneContent,layoutFrameParams);
        // The delegate's first showView captures the frame as the parent, with index 1 for the
        // placeholder's slot.
        delegate=new InPlaceStatusTarget(aloneContent);

    }


    @Override
    public View getCurrentView() {
        return delegate.getCurrentView();

    }

    @Override
    public void restore() {
        // Restoring puts the empty placeholder back, which uncovers the content.
        delegate.restore();

    }

    @Override
    public void showView(View currentView) {
        delegate.showView(currentView);

    }

    @Override
    public void showLayout(int layoutId) {
        showView(inflateLayout(layoutId));
    }

    @Override
    public View inflateLayout(int layoutId) {
        return delegate.inflateLayout(layoutId);
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public View getTargetView() {
        // Returns the wrapped content, not the placeholder the delegate works on.
        return content;
    }
}
