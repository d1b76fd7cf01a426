/*
 * Loads a ZYRecordingBean for an alert id through RecordingLoader, showing progress until either
 * outcome. The bean goes to showRecording as returned, null included, and a failure shows its
 * message instead.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.RecordingContract;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.api2.RecordingLoader;
import com.zalronix.kuaiji.network.ResultCallback;

public class RecordingPresenter implements RecordingContract.Presenter {
    private RecordingContract.View2 view;
    private RecordingContract.Model model;

    public RecordingPresenter(RecordingContract.View2 view) {
        this.view = view;
        model = new RecordingLoader();
    }

    @Override
    public void requestRecording(String alertId) {
        view.showProgress();
        // alertId is passed to loadRecording unchanged; the view is the callback's tag.
        model.loadRecording(alertId, new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleRecording((ZYRecordingBean) response);
            }

            public void handleRecording(ZYRecordingBean data) {
                view.hideProgress();
                view.showRecording(data);
            }


            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
