/*
 * Describes loading collection details, historical tests and error collections for one course
 * chapter. Each Model request reports its own bean through a ResultCallback, and the View2 shows
 * the details and the tests.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.CollectAndErrorBean;
import com.zalronix.kuaiji.httpbean.ZYCollectionDetails;
import com.zalronix.kuaiji.httpbean.ZYHistoricalTest;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;

public class CollectionDetailContract {

    public interface Model {
        /**
         * All three Model calls take courseId, chapter and userId as ints, in that order.
         */
        void requestCollectionDetails(int courseId, int chapter, int userId, ResultCallback<ZYCollectionDetails> callback);

        void requestHistoricalTest(int courseId, int chapter, int userId, ResultCallback<ZYHistoricalTest> callback);

        void requestErrorCollection(int courseId, int chapter, int userId, ResultCallback<CollectAndErrorBean> callback);
    }

    public interface Presenter {
        /**
         * The Presenter methods take no user id, so the implementation supplies the userId that
         * the Model calls require.
         */
        void loadCollectionDetails(int mCourseId, int mChapter);

        /**
         * cStatus and eStatus are extra ints that have no matching parameter on the Model side.
         */
        void loadHistoricalTest(int mCourseId, int mChapter, int cStatus);

        void loadErrorCollection(int mCourseId, int mChapter, int eStatus);
    }

    public interface View2 extends BaseView {
        void showCollectionDetails(ZYCollectionDetails bean);

        void showHistoricalTest(ZYHistoricalTest bean);

        @Override
        void showProgress();

        @Override
        void hideProgress();

        @Override
        void showInfo(String info);

        @Override
        void exitLogin(String msg);
    }
}
