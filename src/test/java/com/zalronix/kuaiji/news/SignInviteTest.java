/*
 * Drives SignInvitePresenter directly, with Recorder as its view, against the local server.
 * Recorder counts each answer the presenter gives, and its await method clears the last answer,
 * runs one call and polls until the count rises, so each check reads the answer to that call
 * alone. The single test signs in twice and tries several invite codes under two logins. It then
 * builds an AwardDetailAdapter row from the award list, calls the remaining presenter methods and
 * ends with logout.
 */
package com.zalronix.kuaiji.news;

import static com.zalronix.kuaiji.testing.LocalServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.kuaiji.sign.AwardDetailAdapter;
import com.zalronix.kuaiji.sign.SignInviteContract;
import com.zalronix.kuaiji.sign.SignInvitePresenter;
import com.zalronix.kuaiji.testing.LocalServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The sign-in and invite calls through their presenter, the awards in AwardDetailAdapter. */
@RunWith(RobolectricTestRunner.class)
public class SignInviteTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /** Records what the presenter hands to its view. */
    static class Recorder implements SignInviteContract.SignView {
        /**
         * The last bean or message handed over; each answer overwrites the matching field.
         */
        Object data;
        String info;
        /**
         * Counts showData, exitLogin and showInfo answers; the progress callbacks do not count, so
         * await waits for a real answer.
         */
        int answers;

        public void showData(Object d) { data = d; answers++; }
        public void showProgress() { }
        public void hideProgress() { }
        /**
         * The exit prefix tells a forced-logout answer apart from a plain message.
         */
        public void exitLogin(String i) { info = "exit:" + i; answers++; }
        public void showInfo(String i) { info = i; answers++; }

        void await(Runnable call) {
            // data and info are cleared first, so a null afterwards means the call answered
            // without that kind of value; a successful invite, for example, leaves info null.
            final int before = answers;
            data = null;
            info = null;
            call.run();
            waitUntil(() -> answers > before);
        }
    }

    @Test
    public void signInOnceADayInviteAFriendAndListTheAwards() {
        // A fresh user signs in: the first sign-in answers with ZYUseSignIn, and the second on the
        // same day answers with a message.
        server.login("13900000001", "123456");
        final Recorder view = new Recorder();
        final SignInvitePresenter presenter = new SignInvitePresenter(view);
        view.await(presenter::useSignIn);
        assertEquals(ZYUseSignIn.class, view.data.getClass());
        view.await(presenter::useSignIn);
        assertEquals("今日已签到", view.info);
        view.await(() -> presenter.useInviteCode("YQ0"));
        assertEquals("邀请码不存在", view.info);
        // YQ10001 belongs to the demo user who logs in below: the first use succeeds, and the
        // second is refused as already entered.
        view.await(() -> presenter.useInviteCode("YQ10001"));
        assertNull(view.info);
        view.await(() -> presenter.useInviteCode("YQ10001"));
        assertEquals("已填写过邀请码", view.info);

        server.loginDemo(); // the inviter
        view.await(() -> presenter.useInviteCode("YQ10001"));
        assertEquals("不能填写自己的邀请码", view.info);
        view.await(presenter::getAwardDetail);
        // The demo user's award list holds one row; a bare FrameLayout parent and view type 0 are
        // enough to inflate item_award_detail and bind it.
        AwardDetailAdapter adapter = new AwardDetailAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(((ZYAwardDetail) view.data).getResultData()), R.layout.item_award_detail);
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder((com.zhy.adapter.recyclerview.base.ViewHolder) row, 0);
        assertEquals("• 邀请好友", ((TextView) row.itemView.findViewById(R.id.tv_left1)).getText().toString());
        assertEquals("+50金币", ((TextView) row.itemView.findViewById(R.id.tv_right1)).getText().toString());
        // Each remaining call must answer without a message, which would signal a refusal or an
        // error.
        for (Runnable call : new Runnable[]{presenter::checkSignIn, presenter::getGoldNum, presenter::getSignDetail,
                presenter::getInviteDetail, presenter::getInviteCode, () -> presenter.loadSignMain(1, 10)}) {
            view.await(call);
            assertNull(view.info);
        }

        // logout answers with EmptyBean and leaves UserSession logged out.
        view.await(() -> presenter.logout(RuntimeEnvironment.getApplication()));
        assertEquals(EmptyBean.class, view.data.getClass());
        assertFalse(UserSession.isLogin());
    }
}
