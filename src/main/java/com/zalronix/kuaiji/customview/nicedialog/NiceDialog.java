/*
 * Builder-style subclass of NiceDialogFragment: each setter writes one of the base class's
 * protected fields and returns this so calls chain, and the layout's views are filled by the
 * ViewConvertListener, which convertView hands the holder and the dialog once the layout is
 * inflated.
 */
package com.zalronix.kuaiji.customview.nicedialog;

/**
 * A NiceDialogFragment set up by chained calls: NiceDialog.init().setLayoutId(..)
 * .setConvertListener(..)...show(fragmentManager).
 */
public class NiceDialog extends NiceDialogFragment {

    /**
     * Optional; when null the inflated layout is shown as it is.
     */
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public NiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public NiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public NiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public NiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public NiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public NiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public NiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    @Override
    protected void convertView(NiceViewHolder holder, NiceDialogFragment dialog) {
        // Runs from onCreateView right after inflation, so the views the listener looks up already
        // belong to the dialog's layout.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
