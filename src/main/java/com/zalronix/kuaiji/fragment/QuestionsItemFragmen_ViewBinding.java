/*
 * Binds mRvChapter of QuestionsItemFragmen from the rvChapter view of its layout and clears it on
 * unbind. unbind may run only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.NestedExpandaleListView;

public class QuestionsItemFragmen_ViewBinding implements Unbinder {
    private QuestionsItemFragmen target;

    @UiThread
    public QuestionsItemFragmen_ViewBinding(QuestionsItemFragmen target, View source) {
        this.target = target;

        target.mRvChapter = Utils.findRequiredViewAsType(source, R.id.rvChapter, "field 'mRvChapter'", NestedExpandaleListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QuestionsItemFragmen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field is what makes a repeated unbind detectable.
        this.target = null;

        target.mRvChapter = null;
    }
}
