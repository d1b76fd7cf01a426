package com.zalronix.kuaiji.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.testing.Ui;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small steps the account tests share. */
final class AccountTesting {

    private AccountTesting() {
    }

    /** Clicks the view with this id (its debounced listener is ready again afterwards). */
    static void click(View root, int id) {
        Ui.click(root.findViewById(id));
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The dialog shown last that still shows (dialog fragments included), or null. */
    static View dialog() {
        Ui.idle();
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown = dialog.isShowing() ? dialog : shown;
        }
        return shown == null ? null : shown.getWindow().getDecorView();
    }

    /** The view of the open dialog, or null (for conditions). */
    static View inDialog(int id) {
        View dialog = dialog();
        return dialog == null ? null : dialog.findViewById(id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
