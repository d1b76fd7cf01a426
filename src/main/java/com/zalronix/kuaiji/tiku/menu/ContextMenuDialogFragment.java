package com.zalronix.kuaiji.tiku.menu;

import androidx.fragment.app.DialogFragment;

/** Dialog form of the exam menu. The exam screen only closes it on back when it is shown. */
public class ContextMenuDialogFragment extends DialogFragment {
}
