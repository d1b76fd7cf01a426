/*
 * Declares the view, model and presenter interfaces for loading and submitting question papers
 * held as ZYTiKuKaoShi objects. The view receives loaded data with an int state, or a submission
 * result with a tikukaoshi value, plus progress, message and login-exit callbacks. Model calls
 * return through a ResultCallback and take fuller argument lists than the presenter's.
 */
package com.zalronix.kuaiji.tiku.contract;

import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;

import org.json.JSONArray;

public class ZYTiKuKaoShiContract {
    public interface ITiKuKaoShiView {
        void showProgress();

        void hideProgress();

        void showInfo( String info);

        void exitLogin( String info);

        void showData( ZYTiKuKaoShi zyTiKuKaoShi,  int state);

        void showCommitData( ZYTiKuKaoShi zyTiKuKaoShi,  int tikukaoshi);
    }

    public interface ITiKuKaoShiModel {
        void getTiKuKaoShi( int subjectId,  int paperId,  String chapterId,  String sbjType,  ResultCallback<ZYTiKuKaoShi> callback);

        void getKaoShiHistory( int subjectId,  int paperId, boolean isReWrite,  ResultCallback<ZYTiKuKaoShi> callback);

        void getShouCang( int subjectId,  ResultCallback<ZYTiKuKaoShi> callback);

        /**
         * Answers travel as a JSONArray with start and end time strings. The token, user name and
         * user id are passed in explicitly rather than held by the model.
         */
        void commitTiKuAnswer( String token,  String userName,  String userId,  int subjectId,  JSONArray array,  String startTime,  String endTime,  String chapterId,  int tikukaoshi,  int ERCODE,  int ZhengQueLv,  ResultCallback<ZYTiKuKaoShi> callback);
    }

    public interface ITiKuKaoShiPresenter {
        void getTiKuKaoShi( int subjectId,  int paperId,  String chapterId,  String sbjType);

        /**
         * Unlike the model's version, this takes no paperId.
         */
        void getKaoShiHistory( int subjectId, boolean isReWrite);

        void getShouCang( int subjectId);

        /**
         * The answers, times and paper come from the presenter's constructor.
         */
        void commitTiKuKaoShi( String address,  String isSave,  String lastQuestionIndex,  String rId);

        /**
         * No method in the model interface of this contract has this name.
         */
        void getErrorKaoShi(int subjectId);}
}
