/*
 * Declares submitting one answer, where the Model reports a ZYSingleSubmit that the View2 shows.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYSingleSubmit;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for submitting a single answer.
 */
public class SingleSubmitContract {

    public interface Model {
        void requestSingleSubmit(String questionId, String answer, String dwz, String userId, ResultCallback<ZYSingleSubmit> callback);
    }

    public interface Presenter {
        /**
         * Same four String parameters, in the same order, as requestSingleSubmit.
         */
        void submitSingle(String questionId, String answer, String dwz, String userId);
    }

    public interface View2 {
        /**
         * This View2 declares only the result method.
         */
        void showSubmitResult(ZYSingleSubmit bean);
    }
}
