/*
 * Implements the message model contract with empty bodies: neither the message-page request nor
 * the insert request sends anything or calls back, so the callback never fires.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.MessageContract;
import com.zalronix.kuaiji.httpbean.InsertMessAgeBean;
import com.zalronix.kuaiji.httpbean.MessageNewListBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class MessageLoader implements MessageContract.Model {

    @Override
    public void requestMessageList(int num1, int num2, ResultCallback<MessageNewListBean> callback) {


    }

    @Override
    public void requestInsertMessage(int messageId, ResultCallback<InsertMessAgeBean> callback) {



    }
}
