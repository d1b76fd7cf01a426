/*
 * The texts and the confirmLeft flag travel in the fragment's arguments Bundle and are read back
 * in onCreateView. The two listeners are plain fields, set through chained setters before show.
 * Each label and button goes through bindText, which hides it when its text is empty, and a button
 * click dismisses the dialog before calling the listener chosen for that side.
 */
package com.zalronix.kuaiji.customview.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalronix.kuaiji.R;

/**
 * A tip with a title, a message and up to two buttons (a button with empty text is hidden).
 * The left button runs the cancel listener and the right one the confirm listener, unless the
 * dialog was made with confirmLeft, which swaps them. Either button closes the dialog.
 */
public class TipDialog extends DialogFragment {

    public interface DialogClickListener {
        void click();
    }

    /**
     * These fields are not in the Bundle, so after the system recreates the fragment both are null
     * and the buttons only close the dialog.
     */
    private DialogClickListener confirmListener;
    private DialogClickListener cancelListener;

    public static TipDialog newInstance(String title, String content, String leftText, String rightText) {
        // Default layout: the left button cancels and the right one confirms.
        return newInstance(false, title, content, leftText, rightText);
    }

    public static TipDialog newInstance(boolean confirmLeft, String title, String content, String leftText, String rightText) {
        TipDialog dialog = new TipDialog();
        Bundle args = new Bundle();
        args.putBoolean("confirmLeft", confirmLeft);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("leftText", leftText);
        args.putString("rightText", rightText);
        dialog.setArguments(args);
        return dialog;
    }

    public TipDialog setConfirmListener(DialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public TipDialog setCancelListener(DialogClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, "TipDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar; theme 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() can be null, for example when the fragment is shown embedded, so the window
        // is checked before use.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.tip_dialog, container, false);
        // Throws IllegalStateException if no arguments were set, as happens when the fragment is
        // not built through newInstance.
        Bundle args = requireArguments();
        boolean confirmLeft = args.getBoolean("confirmLeft");
        bindText(view.findViewById(R.id.tip_dialog_title), args.getString("title"));
        bindText(view.findViewById(R.id.tip_dialog_content), args.getString("content"));
        // The listeners are captured here, when the view is made, so setting one after the dialog
        // is showing does not rebind the buttons.
        bindButton(view.findViewById(R.id.tip_dialog_left), args.getString("leftText"),
                confirmLeft ? confirmListener : cancelListener);
        bindButton(view.findViewById(R.id.tip_dialog_right), args.getString("rightText"),
                confirmLeft ? cancelListener : confirmListener);
        return view;
    }

    private void bindText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void bindButton(TextView button, String text, final DialogClickListener listener) {
        bindText(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss means a click that comes after the activity has saved its
                // state does not throw, and the listener then runs while the dialog closes.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.click();
                }
            }
        });
    }
}
