/*
 * Shows an empty-state message in place of a view: it inflates the empty layout, puts the message
 * into its TextView, and hands the result to a StatusTarget; restore brings back the original
 * view.
 */
package com.zalronix.kuaiji.status;

import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.R;

public class EmptyStatus {
    private StatusTarget target;

    public EmptyStatus(View view){
        // A plain view is wrapped in an InPlaceStatusTarget, which swaps views at the same
        // position in the parent.
        this(new InPlaceStatusTarget(view));
    }

    public EmptyStatus(StatusTarget target){
        this.target=target;
    }

    public void showEmpty(String info){
        View error=target.inflateLayout(R.layout.load_empty);
        // The empty layout must contain a TextView with this id, or the lookup returns null.
        TextView infoTv= (TextView) error.findViewById(R.id.TextView);
        infoTv.setText(info);
        target.showView(error);

    }

    public void restore(){
        target.restore();
    }



}
