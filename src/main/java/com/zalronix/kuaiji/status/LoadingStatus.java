/*
 * Shows a loading message in place of a view: it inflates the load_freeclass layout, sets the
 * message on its TextView, and hands the view to a StatusTarget; restore brings back the original
 * view.
 */
package com.zalronix.kuaiji.status;

import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.R;

public class LoadingStatus {

    private StatusTarget target;

    public LoadingStatus(View view){
        // A plain view is wrapped in an InPlaceStatusTarget, which swaps views in its parent's
        // slot.
        this(new InPlaceStatusTarget(view));
    }

    public LoadingStatus(StatusTarget target){
        this.target=target;
    }

    public void showLoading(String info){
        View error=target.inflateLayout(R.layout.load_freeclass);
        // The inflated layout must contain a TextView with this id, or the lookup returns null.
        TextView infoTv= (TextView) error.findViewById(R.id.TextView);
        infoTv.setText(info);
        target.showView(error);

    }

    public void restore(){
        target.restore();
    }
}
