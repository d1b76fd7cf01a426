/*
 * Drives the sign-in and invite screen. Each public method shows the progress indicator, then asks
 * SignInviteApi for one call with a fresh Reply typed to the expected bean. Reply hides the
 * progress on every outcome and sorts the reply into no data, error, ended session or success,
 * passing success on to showData. Only logout overrides the onResult hook, which clears the local
 * session before the view sees the reply.
 */
package com.zalronix.kuaiji.sign;

import android.content.Context;

import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.kuaiji.httpbean.signinvite.ZYSignDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.kuaiji.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Sends the sign-in and invite calls and hands every reply to SignView.showData, by its bean
 * type; a failed reply goes to showInfo, or to exitLogin for an ended session (errCode "100").
 */
public class SignInvitePresenter implements SignInviteContract.SignPresenter {
    /**
     * The view receives every reply and also serves as the request tag.
     */
    private final SignInviteContract.SignView view;
    private final SignInviteContract.SignApi model;

    public SignInvitePresenter(SignInviteContract.SignView view) {
        this.view = view;
        // The model is always a new SignInviteApi; the view cannot supply another.
        model = new SignInviteApi();
    }

    /**
     * One Reply is made per request, so replies of calls running at the same time stay apart.
     */
    private class Reply<T extends ZYBaseHttpBean> extends ResultCallback<T> {
        @Override
        public void onSuccessful(T bean) {
            view.hideProgress();
            // A null bean shows a fixed no-data message instead of reaching showData.
            if (bean == null) {
                view.showInfo("暂无数据");
            } else if ("false".equals(bean.getResult())) {
                if ("100".equals(bean.getErrCode())) {
                    // The ended-session error goes to exitLogin with the server message instead of
                    // being shown as plain info.
                    view.exitLogin(bean.getErrMsg());
                } else {
                    view.showInfo(bean.getErrMsg());
                }
            } else {
                // The hook runs before showData, so after logout the session is already cleared
                // when the view reacts.
                onResult(bean);
                view.showData(bean);
            }
        }

        void onResult(T bean) {
        }

        @Override
        public void onFailed(String msg) {
            view.hideProgress();
            view.showInfo(msg);
        }

        @Override
        public Object getTag() {
            // Requests are filed under the view, which RequestManager holds weakly.
            return view;
        }
    }

    @Override
    public void logout(Context context) {
        view.showProgress();
        model.logout(context, new Reply<EmptyBean>() {
            @Override
            void onResult(EmptyBean bean) {
                // Runs only on a successful reply; after a failed logout the local session stays.
                UserSession.logout();
            }
        });
    }

    @Override
    public void loadSignMain(int pageIndex, int pageSize) {
        view.showProgress();
        // The page values are passed on unchanged.
        model.getSignMainInfo(pageIndex, pageSize, new Reply<ZYSignMainInfo>());
    }

    @Override
    public void useInviteCode(String inviteCode) {
        view.showProgress();
        model.useInviteCode(inviteCode, new Reply<ZYUseInviteCodeBean>());
    }

    @Override
    public void getAwardDetail() {
        view.showProgress();
        model.getAwardDetail(new Reply<ZYAwardDetail>());
    }

    @Override
    public void getSignDetail() {
        view.showProgress();
        model.getSignDetail(new Reply<ZYSignDetail>());
    }

    @Override
    public void getGoldNum() {
        view.showProgress();
        model.getGoldNum(new Reply<ZYGoldNumBean>());
    }

    @Override
    public void getInviteDetail() {
        view.showProgress();
        model.getInviteDetail(new Reply<ZYInviteDetail>());
    }

    @Override
    public void getInviteCode() {
        view.showProgress();
        model.getInviteCode(new Reply<ZYInviteCodeBean>());
    }

    @Override
    public void useSignIn() {
        view.showProgress();
        model.useSignIn(new Reply<ZYUseSignIn>());
    }

    @Override
    public void checkSignIn() {
        view.showProgress();
        // Shows the reply through the same showData path as the other calls, typed as ZYIsSignIn.
        model.checkSignIn(new Reply<ZYIsSignIn>());
    }
}
