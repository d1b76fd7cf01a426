/*
 * Updates an item count: updateItemCount shows progress and asks a PaperListApi for the paper list
 * of a label id and user id. A ResponseCallback built around the same view handles the reply.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.PaperListApi;
import com.zalronix.kuaiji.contract.ItemCountContract;
import com.zalronix.kuaiji.network.ResponseCallback;

public class ExamPresenter2 implements ItemCountContract.Presenter {

    private ItemCountContract.ItemCountView view;

    private PaperListApi model = new PaperListApi();

    public ExamPresenter2(ItemCountContract.ItemCountView view) {
        this.view = view;
    }

    @Override
    public void updateItemCount(String paperLabelId, int currentUserId) {
        view.showProgress();
        model.getPaperListByLesson(paperLabelId, currentUserId, new ResponseCallback<>(view));
    }
}
