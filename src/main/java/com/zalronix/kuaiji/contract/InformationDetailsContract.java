/*
 * Groups the view, model and presenter interfaces for loading one ZYInformationDetails item.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYInformationDetails;
import com.zalronix.kuaiji.network.ResultCallback;

public class InformationDetailsContract {

    public interface View2 {
        void showInformationDetails(ZYInformationDetails bean);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        /**
         * The model needs a token and a news id, yet requestInformationDetails takes neither, so
         * an implementation has to obtain both itself.
         */
        void loadInformationDetails(String token, String NewsId, ResultCallback<ZYInformationDetails> callback);
    }

    public interface Presenter {
        void requestInformationDetails();

    }

}
