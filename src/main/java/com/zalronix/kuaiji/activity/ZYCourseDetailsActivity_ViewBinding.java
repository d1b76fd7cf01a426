/*
 * Butter Knife binding for ZYCourseDetailsActivity. The constructor looks up each annotated view
 * in the source view and assigns it to the activity's field. For the three clickable views it also
 * installs a debouncing listener that forwards to the activity's onClick. unbind clears those
 * fields and listeners and can run only once per binding.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;

public class ZYCourseDetailsActivity_ViewBinding implements Unbinder {
    private ZYCourseDetailsActivity target;

    /**
     * The clickable views are kept in their own fields so unbind can detach their listeners after
     * the activity's fields are nulled.
     */
    private View viewLnztJtImage;
    private View viewIvKf;
    private View viewPurchase;

    @UiThread
    public ZYCourseDetailsActivity_ViewBinding(ZYCourseDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYCourseDetailsActivity_ViewBinding(final ZYCourseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "field 'lnztJtImage' and method 'onClick'");
        target.lnztJtImage = Utils.castView(view, R.id.lnzt_jt_image, "field 'lnztJtImage'", ImageView.class);
        viewLnztJtImage = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.Price = Utils.findRequiredViewAsType(source, R.id.Price, "field 'Price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'onClick'");
        target.purchase = Utils.castView(view, R.id.purchase, "field 'purchase'", TextView.class);
        viewPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.yearTopicTablayout = Utils.findRequiredViewAsType(source, R.id.year_topic_tablayout, "field 'yearTopicTablayout'", SlidingTabLayout.class);
        target.yearTopicViewpager = Utils.findRequiredViewAsType(source, R.id.year_topic_viewpager, "field 'yearTopicViewpager'", ViewPager.class);
        target.kechengImage = Utils.findRequiredViewAsType(source, R.id.kecheng_image, "field 'kechengImage'", ImageView.class);
        target.kechengBg = Utils.findRequiredViewAsType(source, R.id.kecheng_bg, "field 'kechengBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tvApplyPeople, "field 'tvApplyPeople'", TextView.class);

        // ivKf is bound only for its click, so the activity has no field for it and unbind only
        // clears its listener.
        view = Utils.findRequiredView(source, R.id.ivKf, "method 'onClick'");
        viewIvKf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYCourseDetailsActivity target = this.target;
        // A second unbind fails fast because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnztJtImage = null;
        target.questionsTitle = null;
        target.bottomLayout = null;
        target.Price = null;
        target.purchase = null;
        target.yearTopicTablayout = null;
        target.yearTopicViewpager = null;
        target.kechengImage = null;
        target.kechengBg = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvApplyPeople = null;

        // Removing the listeners drops the views' references to these anonymous listeners and,
        // through them, to the activity.
        viewLnztJtImage.setOnClickListener(null);
        viewLnztJtImage = null;
        viewPurchase.setOnClickListener(null);
        viewPurchase = null;
        viewIvKf.setOnClickListener(null);
        viewIvKf = null;

    }
}
