/*
 * Deletes one app paper by its integer id through DeleteAppPaperModelImpl and passes the outcome
 * to the view. Progress is shown before the call and hidden in both the success and the failure
 * callbacks.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.DeleteAppPaperModelImpl;
import com.zalronix.kuaiji.contract.DeletePaperContract;
import com.zalronix.kuaiji.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class DeleteAppPaperPresenterImpl implements DeletePaperContract.Presenter {
    private DeletePaperContract.View2 view;
    private DeletePaperContract.Model model;

    public DeleteAppPaperPresenterImpl(DeletePaperContract.View2 view) {
        this.view = view;
        this.model = new DeleteAppPaperModelImpl();
    }

    @Override
    public void requestDeletePaper(int appPaperId) {
        view.showProgress();
        model.deletePaper(appPaperId, new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleDeleted((ZYDeleteAppPaperBean) t);
            }

            // No result or error-code checks happen here. The bean, even null, goes straight to
            // showDeleteResult, so the view has to tell success, error codes and null apart
            // itself.
            public void handleDeleted(ZYDeleteAppPaperBean t) {
                view.hideProgress();
                view.showDeleteResult(t);
            }

            @Override
            public void onFailed(String msg) {
                view.hideProgress();
                view.showInfo(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
