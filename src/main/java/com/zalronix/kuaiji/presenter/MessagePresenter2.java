/*
 * Requests a message count and a planner image from a MessageApi. Each reply goes to a
 * ResponseCallback, typed for its bean, built around the given view.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.MessageApi;
import com.zalronix.kuaiji.httpbean.MsgCountBean;
import com.zalronix.kuaiji.httpbean.PlannerBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

public class MessagePresenter2 extends BasePresenter {

    /**
     * The view is stored here rather than in the inherited view field, so detachView leaves this
     * reference set.
     */
    private BaseView view2;

    private MessageApi model = new MessageApi();

    public MessagePresenter2(BaseView view) {
        view2 = view;
    }

    public void loadMsgCount() {
        model.getMessageCount(new ResponseCallback<MsgCountBean>(view2));
    }

    public void loadPlanner(String type) {
        model.getWeiXinImage(type, new ResponseCallback<PlannerBean>(view2));
    }

}
