/*
 * Answers a selection callback by loading the list for the chosen exam from a BeforeModeApi, with
 * a ResponseCallback bound to the stored view receiving the response.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.BeforeModeApi;
import com.zalronix.kuaiji.contract.SharedContract;
import com.zalronix.kuaiji.network.ResponseCallback;

public class ExamInfoPresenter implements SharedContract.Callback {

    private BeforeModeApi model = new BeforeModeApi();

    private SharedContract.View2 view;

    public ExamInfoPresenter(SharedContract.View2 view) {
        this.view = view;
    }

    /**
     * The view is used without a null check, so it must be set before a selection arrives; the
     * exam id is forwarded unchanged.
     */
    @Override
    public void onSelected(int examId) {
        view.showProgress();
        model.getBeforeModeList(examId, new ResponseCallback<>(view));
    }
}
