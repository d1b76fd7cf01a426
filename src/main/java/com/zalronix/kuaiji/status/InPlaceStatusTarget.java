/*
 * Swaps a view for another at the same position in its parent, using the original view's layout
 * params. The parent, the position and the params are read once, on the first showView, and reused
 * after that. restore puts the original view back through the same swap.
 */
package com.zalronix.kuaiji.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InPlaceStatusTarget implements StatusTarget {
    private View view;
    private ViewGroup parent;
    /**
     * The original view's position in the parent; it stays 0 if the view is not found among the
     * children.
     */
    private int index;
    private ViewGroup.LayoutParams layoutParams;

    private View currentView;

    public InPlaceStatusTarget(View view){
        this.view=view;

    }

    /**
     * With no parent, the window's content frame is used, and the view is then looked up among
     * that frame's children.
     */
    private void captureOriginal(){
        layoutParams=view.getLayoutParams();
        if (view.getParent()!=null){
            parent= (ViewGroup) view.getParent();
        }else {
            parent= (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }
        for (int i=0,l=parent.getChildCount();i<l;i++){
            if (view==parent.getChildAt(i)){
                index=i;
                break;
            }
        }
        currentView=view;

    }

    public View getCurrentView() {
        return currentView;
    }

    @Override
    public void restore() {
        showView(view);

    }

    @Override
    public void showView(View currentView) {
        // A null parent marks that capture has not run; it runs once, so later moves of the
        // original view are not seen.
        if (parent==null){
            captureOriginal();
        }
        this.currentView=currentView;
        // Showing the view that already sits at the slot does nothing, so repeated calls do not
        // rebuild the hierarchy.
        if (parent.getChildAt(index)==currentView){
            return;
        }else {
            // The new view leaves any old parent first, since a view can have only one parent.
            ViewGroup parent= (ViewGroup) currentView.getParent();
            if (parent!=null){
                parent.removeView(currentView);
            }
            // Whatever occupies the slot is removed, and the new view is added there with the
            // original params.
            this.parent.removeViewAt(index);
            this.parent.addView(currentView,index,layoutParams);
        }
    }

    @Override
    public void showLayout(int layoutId) {
        showView(inflateLayout(layoutId));
    }

    @Override
    public View inflateLayout(int layoutId) {
        // Inflated with no root, so the view carries no params of its own until showView adds it
        // with the saved ones.
        return LayoutInflater.from(view.getContext()).inflate(layoutId,null);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getTargetView() {
        return view;
    }
}
