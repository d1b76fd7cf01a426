/*
 * Contract for querying a paper's state and for removing an error paper, with ids passed as
 * strings alongside a token. The presenter and model declare the same two operations, and the
 * model adds ResultCallbacks typed ZYTExamPaperState and ZYCommonBean. The view has showPsperState
 * and showSuccessRemove to show those two result types.
 */
package com.zalronix.kuaiji.tiku.contract;

import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTExamPaperState;

public class ZYTiKuKaoShiFaKaoContract {
    public interface ITiKuKaoShiView {
        void showProgress();

        void hideProgress();

        void showInfo( String info);

        void exitLogin( String info);

        void showPsperState(ZYTExamPaperState zyTExamPaperState);

        void showSuccessRemove(ZYCommonBean commonBean);
    }

    public interface ZYTiKuKaoShiFaKaoPresenter {
       void setPaperState( String token,  String subjectId,  String paperId);

       void removeErrorPaper( String token,  String examId);
    }
    public interface ZYTiKuKaoShiFaKaoModel {
       void setPaperState( String token,  String subjectId,  String paperId,  ResultCallback<ZYTExamPaperState> callback);

       void removeErrorPaper( String token,  String examId,  ResultCallback<ZYCommonBean> callback);
    }
}
