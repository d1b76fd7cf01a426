/*
 * Declares the three roles of the sign-in and invite screen as nested interfaces. Each SignApi
 * method takes a ResultCallback typed to one response bean. SignPresenter methods take no callback
 * and return nothing, so any result a presenter obtains can reach the screen only through
 * SignView.
 */
package com.zalronix.kuaiji.sign;

import android.content.Context;

import com.zalronix.kuaiji.httpbean.EmptyBean;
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

public class SignInviteContract {

	public interface SignView {
		/**
		 * Takes Object, so the receiver must tell the response types apart, for example with
		 * instanceof, before casting.
		 */
		void showData(Object data);

		void showProgress();

		void hideProgress();

		void exitLogin(String info);

		void showInfo(String info);
	}

	public interface SignApi {
		/**
		 * Paged request: the page index and page size are passed on as given, with no range check
		 * here.
		 */
		void getSignMainInfo(int PageIndex, int PageSize, ResultCallback<ZYSignMainInfo> resultCallback);

		void useInviteCode(String inviteCode, ResultCallback<ZYUseInviteCodeBean> resultCallback);

		void getAwardDetail(ResultCallback<ZYAwardDetail> resultCall);

		void getSignDetail(ResultCallback<ZYSignDetail> resultCallback);

		void getGoldNum(ResultCallback<ZYGoldNumBean> resultCallback);

		void getInviteDetail(ResultCallback<ZYInviteDetail> resultCall);

		void getInviteCode(ResultCallback<ZYInviteCodeBean> resultCallback);

		void useSignIn(ResultCallback<ZYUseSignIn> resultCallback);

		void checkSignIn(ResultCallback<ZYIsSignIn> resultCallback);

		/**
		 * Unlike the other calls, logout needs a Context, matching SignPresenter.logout.
		 */
		void logout(Context mContext, ResultCallback<EmptyBean> resultCall);
	}

	public interface SignPresenter {
		void logout(Context context);

		void loadSignMain(int pageIndex, int pageSize);

		void useInviteCode(String inviteCode);

		void getAwardDetail();

		void getSignDetail();

		void getGoldNum();

		void getInviteDetail();

		void getInviteCode();

		void useSignIn();

		void checkSignIn();
	}
}
