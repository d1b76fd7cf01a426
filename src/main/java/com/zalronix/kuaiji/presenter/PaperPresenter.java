/*
 * Forwards a level, year, user auth key and table id to KaoDianPaperApi. The resulting
 * ZYKaoDianPaperBean is shown as returned, unchecked, after progress is hidden. A failure hides
 * progress and shows its message instead, and the callback's tag is the view.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.KaoDianPaperQueryContract;
import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.api2.KaoDianPaperApi;
import com.zalronix.kuaiji.network.ResultCallback;

public class PaperPresenter implements KaoDianPaperQueryContract.Presenter {
    private KaoDianPaperQueryContract.View2 view;
    private KaoDianPaperQueryContract.Model model;

    public PaperPresenter(KaoDianPaperQueryContract.View2 view) {
        this.view = view;
        model = new KaoDianPaperApi();
    }

    @Override
    public void requestKaoDianPaperQuery(int levelId, String yearValue, String userAuthKey, String tableId) {
        view.showProgress();
        // All four arguments pass straight to loadKaoDianPaperQuery without validation.
        model.loadKaoDianPaperQuery(levelId, yearValue, userAuthKey, tableId, new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleQuery((ZYKaoDianPaperBean) response);
            }

            public void handleQuery(ZYKaoDianPaperBean data) {
                view.hideProgress();
                view.showKaoDianPaperQuery(data);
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
