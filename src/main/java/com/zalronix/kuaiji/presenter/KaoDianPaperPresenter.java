/*
 * Loads a KaoDian paper for a course id and a zhangJie string through SmartPaperApi and shows it
 * on the view, hiding progress on both success and failure.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.SmartPaperApi;
import com.zalronix.kuaiji.contract.KaoDianPaperContract;
import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class KaoDianPaperPresenter implements KaoDianPaperContract.Presenter {

    private KaoDianPaperContract.Model model;
    private KaoDianPaperContract.View2 view;

    public KaoDianPaperPresenter(KaoDianPaperContract.View2 view) {
        this.view = view;
        model = new SmartPaperApi();
    }


    @Override
    public void requestKaoDianPaper(int courseId, String zhangJie) {
        view.showProgress();
        model.loadKaoDianPaper(courseId, zhangJie, new ResultCallback() {
            @Override
            public void onSuccessful(Object body) {
                ZYKaoDianPaperBean paperBean = (ZYKaoDianPaperBean) body;
                showPaper(paperBean);
            }

            public void showPaper(ZYKaoDianPaperBean paperBean) {
                // Progress is hidden before the bean is shown. The bean is passed on without
                // checking its result, its error code or whether it is null.
                view.hideProgress();
                view.showKaoDianPaper(paperBean);
            }

            @Override
            public void onFailed(String error) {
                view.hideProgress();
                view.showInfo(error);
            }

            @Override
            public Object getTag() {
                // The view is the tag handed to the model with this callback.
                return view;
            }
        });
    }
}
