/*
 * Declares the message list flow: the Model loads a paged MessageNewListBean and inserts by id,
 * reporting an InsertMessAgeBean, and the View2 shows both along with progress, text and logout
 * hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.InsertMessAgeBean;
import com.zalronix.kuaiji.httpbean.MessageNewListBean;
import com.zalronix.kuaiji.httpbean.ZYMessageList;
import com.zalronix.kuaiji.network.ResultCallback;

import java.util.List;

/**
 * Contracts for message list and operations.
 */
public class MessageContract {

    public interface Model {
        /**
         * Paging uses an int pageIndex and an int pageSize.
         */
        void requestMessageList(int pageIndex, int pageSize, ResultCallback<MessageNewListBean> callback);

        void requestInsertMessage(int id, ResultCallback<InsertMessAgeBean> callback);
    }

    public interface Presenter {
        void deleteMessage(int messageId);

        /**
         * Takes an int message id and an int type for the status change.
         */
        void setMessageStatus(int messageId, int type);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showMessageList(MessageNewListBean bean);

        /**
         * Items are typed from ZYMessageList.DataBean, a different bean from the
         * MessageNewListBean that the Model reports.
         */
        void showMessageItems(List<ZYMessageList.DataBean> items);

        void showInsertResult(InsertMessAgeBean bean);
    }
}
