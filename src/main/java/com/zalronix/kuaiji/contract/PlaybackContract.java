/*
 * Declares loading playback info: the Model requests a ZYPlayLuBoBean with or without a play code,
 * and the View2 shows it with progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYPlayLuBoBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class PlaybackContract {

    public interface Model {
        void requestPlaybackUrl(String dwz, String userId, String cuid, ResultCallback<ZYPlayLuBoBean> callback);

        /**
         * Same as requestPlaybackUrl, with the play code added as the last argument.
         */
        void requestPlaybackUrlWithId(String mDwz, String mUserId, String mCuid, String mPlayCode, ResultCallback<ZYPlayLuBoBean> callback);
    }

    public interface Presenter {
        void loadPlayback(String dwz, String userId, String cuid);

        /**
         * Mirrors requestPlaybackUrlWithId in order, so the arguments pass straight through.
         */
        void loadPlaybackWithId(String mDwz, String mUserId, String mCuid, String mPlayCode);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showPlaybackInfo(ZYPlayLuBoBean bean);
    }
}
