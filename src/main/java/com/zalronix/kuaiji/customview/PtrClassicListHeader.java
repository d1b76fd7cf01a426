package com.zalronix.kuaiji.customview;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * Pull-to-refresh header of the lists: ultra-ptr's classic header (arrow, status text, last
 * update time).
 */
public class PtrClassicListHeader extends PtrClassicDefaultHeader {

    public PtrClassicListHeader(Context context) {
        super(context);
    }

    public PtrClassicListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
