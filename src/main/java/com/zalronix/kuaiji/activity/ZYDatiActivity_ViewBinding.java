/*
 * Butter Knife binding for ZYDatiActivity. The constructor looks up the pager, progress bar,
 * progress text, timer view, guide layout, toolbar icons and containers in the source view and
 * assigns each one to the activity's field. Five of these views, the timer, menu, back, card and
 * share views, get debouncing listeners that all forward to the activity's single onClick. unbind
 * nulls every bound field, detaches those five listeners, and throws on a second call.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.TimeView;

public class ZYDatiActivity_ViewBinding implements Unbinder {
    private ZYDatiActivity target;

    /**
     * References to the five clickable views, kept so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View viewTime;
    private View viewShare;
    private View viewMenu;
    private View viewBack;
    private View viewCard;

    @UiThread
    public ZYDatiActivity_ViewBinding(ZYDatiActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDatiActivity_ViewBinding(final ZYDatiActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view is not of the
        // requested type, and the quoted description goes into that message.
        target.mDatiViewPager = Utils.findRequiredViewAsType(source, R.id.dati_viewpage, "field 'mDatiViewPager'", ViewPager.class);
        target.mDatiProgressBar = Utils.findRequiredViewAsType(source, R.id.dati_seekbar, "field 'mDatiProgressBar'", ProgressBar.class);
        target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.dati_progress_textview, "field 'mProgressTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dati_time_textview, "field 'mTimeView' and method 'onClick'");
        // The timer is both a field and a click target, and it is cast to TimeView.
        target.mTimeView = Utils.castView(view, R.id.dati_time_textview, "field 'mTimeView'", TimeView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
        // Field ivPop is bound to the view with id ivMenu, and the click listener is attached to
        // that same view.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivPop' and method 'onClick'");
        target.ivPop = Utils.castView(view, R.id.ivMenu, "field 'ivPop'", ImageView.class);
        viewMenu = view;
        // All five listeners call the same onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dati_datika_view, "field 'ivCard' and method 'onClick'");
        target.ivCard = Utils.castView(view, R.id.dati_datika_view, "field 'ivCard'", ImageView.class);
        viewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dati_share_view, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.dati_share_view, "field 'ivShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlAll is bound to the dati_layout view.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.dati_layout, "field 'rlAll'", RelativeLayout.class);
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rlBar, "field 'rlBar'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDatiActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDatiViewPager = null;
        target.mDatiProgressBar = null;
        target.mProgressTextView = null;
        target.mTimeView = null;
        target.mGuideLayout = null;
        target.ivPop = null;
        target.ivBack = null;
        target.ivCard = null;
        target.ivShare = null;
        target.rlAll = null;
        target.rlBar = null;

        // Detaching the listeners drops the views' references to the activity held through target.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCard.setOnClickListener(null);
        viewCard = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
