/*
 * Connects ZYPersonalDataActivity's view fields and its click handler to views under a root view,
 * and later undoes that link. The constructor looks up each required view, which fails if a view
 * is missing or has the wrong type. It keeps the four clickable views and routes their clicks
 * through debouncing listeners to target.onClick. unbind clears the target's fields and these
 * listeners, and it can run only once per instance.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ZYPersonalDataActivity_ViewBinding implements Unbinder {
    private ZYPersonalDataActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View viewBack;

    private View viewPerHead;

    private View viewNickName;

    private View viewAlias;

    @UiThread
    public ZYPersonalDataActivity_ViewBinding(ZYPersonalDataActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPersonalDataActivity_ViewBinding(final ZYPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        target.top_title_right_save = Utils.findRequiredViewAsType(source, R.id.top_title_right_save, "field 'top_title_right_save'", TextView.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.topTitleRightContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
        target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tvAlias, "field 'tvAlias'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
        viewBack = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has
        // finished posting, so a quick double tap cannot start two editors or two dialogs.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNickName, "method 'onClick'");
        viewNickName = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPerHead, "method 'onClick'");
        viewPerHead = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAlias, "method 'onClick'");
        viewAlias = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPersonalDataActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, which is why onActivityResult checks
        // tvNickName and tvAlias before using them.
        target.top_title_right_save = null;
        target.ivUserHead = null;
        target.tvNickName = null;
        target.topTitleRightContentTv = null;
        target.tvAlias = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewPerHead.setOnClickListener(null);
        viewPerHead = null;
        viewAlias.setOnClickListener(null);
        viewAlias = null;
    }
}
