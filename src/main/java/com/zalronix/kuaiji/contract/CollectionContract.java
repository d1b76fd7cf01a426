/*
 * Declares the collection list flow: the Model loads a ZYCollection by cuid for the View2 to show,
 * and the Presenter removes entries.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYCollection;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for collection list and operations.
 */
public class CollectionContract {

    public interface Model {
        void requestCollections(String cuid, ResultCallback<ZYCollection> callback);
    }

    public interface Presenter {
        /**
         * Identifies the entry by its list position, not by an id.
         */
        void removeCollection(int position);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showCollections(ZYCollection bean);
    }
}
