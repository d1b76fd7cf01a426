package com.zalronix.kuaiji.tiku.menu;

/** Settings of a ContextMenuDialogFragment (held by the exam screen, not filled in). */
public class MenuParams {
}
