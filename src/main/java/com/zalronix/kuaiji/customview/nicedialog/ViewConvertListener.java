package com.zalronix.kuaiji.customview.nicedialog;

/**
 * Fills the views of a NiceDialog's layout once it is inflated.
 */
public abstract class ViewConvertListener {

    protected abstract void convertView(NiceViewHolder holder, NiceDialogFragment dialog);
}
