/*
 * Declares loading recording lists, by user or by course, and free classes. The recording requests
 * report ZYRecordingBean and the free-class request reports ZYFreeClassBean.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for recording lists.
 */
public class RecordingContract2 {

    public interface Model {
        void requestRecordings(String userId, ResultCallback<ZYRecordingBean> callback);

        /**
         * Adds dwz in front of the userId that requestRecordings takes.
         */
        void requestRecordingsByCourse(String dwz, String userId, ResultCallback<ZYRecordingBean> callback);

        void requestFreeClasses(String dwz, String userId, String cuid, ResultCallback<ZYFreeClassBean> callback);
    }

    public interface Presenter {
        void loadRecordings(String userId);

        void loadRecordingsByCourse(String dwz, String userId);

        /**
         * The first three arguments match requestFreeClasses, while isDwzDet has no Model
         * counterpart.
         */
        void loadFreeClasses(String dwz, String userId, String cuid, boolean isDwzDet);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        /**
         * Both recording loads report the same bean type, so this one method serves both.
         */
        void showRecordings(ZYRecordingBean bean);

        void showFreeClasses(ZYFreeClassBean bean);
    }
}
