/*
 * Connects MyFragment to its inflated view: the constructor assigns eight view fields by id and
 * gives each id in CLICK_IDS a debounced listener that forwards to target.onClick, and unbind
 * undoes both. An id that is missing or of the wrong type makes the constructor throw through
 * Utils.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the "My" tab's header views and routes every entry's click to target.onClick.
 */
public class MyFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    private MyFragment target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View[] clickViews;

    /**
     * llUserInfo is here as well as a field, so the same view is both bound and clickable.
     */
    private static final int[] CLICK_IDS = {R.id.rlMsg, R.id.rlConsultation, R.id.activity_setting_caching_rl,
            R.id.activity_setting_version_rl, R.id.llUserInfo, R.id.rlInformation, R.id.activity_setting_deal,
            R.id.activity_setting_logout, R.id.activity_setting_exit, R.id.activity_setting_protocol,
            R.id.activity_setting_password, R.id.rlCollection, R.id.rlFeedback};

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Each lookup checks the view's class too, so layout and field types must agree.
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvNickName'", TextView.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", CircleImageView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tvNoLogin, "field 'tvNoLogin'", TextView.class);
        target.activitySettingVersionTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_version_tv, "field 'activitySettingVersionTv'", TextView.class);
        target.activitySettingAppCache = Utils.findRequiredViewAsType(source, R.id.activity_setting_app_cache, "field 'activitySettingAppCache'", TextView.class);

        clickViews = new View[CLICK_IDS.length];
        for (int i = 0; i < CLICK_IDS.length; i++) {
            View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            // The debouncing listener drops a click that follows another too closely, so a double
            // tap runs onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // Same index as CLICK_IDS, so unbind can clear each listener.
            clickViews[i] = view;
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind throws rather than clearing twice.
        this.target = null;

        target.llUserInfo = null;
        target.tvNickName = null;
        target.ivUserHead = null;
        target.tvNotice = null;
        target.tvData = null;
        target.tvNoLogin = null;
        target.activitySettingVersionTv = null;
        target.activitySettingAppCache = null;

        for (View view : clickViews) {
            // Dropping the listeners frees the views from holding the fragment through target.
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
