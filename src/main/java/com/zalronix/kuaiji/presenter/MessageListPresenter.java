/*
 * Runs a message-list request through MessageListLoader for a MessageListContract.View2, wrapped
 * in the view's action callbacks. The only model call is requestMessageList, and the returned
 * ZYMessageList is not passed to the view. Both outcomes end with onActionFinished; a failure adds
 * showActionError.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.MessageListContract;
import com.zalronix.kuaiji.httpbean.ZYMessageList;
import com.zalronix.kuaiji.api2.MessageListLoader;
import com.zalronix.kuaiji.network.ResultCallback;

public class MessageListPresenter implements MessageListContract.Presenter {
    MessageListContract.View2 view;
    MessageListContract.Model model;

    public MessageListPresenter(MessageListContract.View2 view) {
        this.view = view;
        model = new MessageListLoader();
    }

    @Override
    public void clearMessages() {
        // onActionSuccess fires before the request is made, not after a result arrives.
        view.onActionSuccess();
        model.requestMessageList(new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleMessages((ZYMessageList) response);
            }

            public void handleMessages(ZYMessageList messageList) {
                view.onActionFinished();
            }

            @Override
            public void onFailed(String message) {
                view.onActionFinished();
                view.showActionError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
