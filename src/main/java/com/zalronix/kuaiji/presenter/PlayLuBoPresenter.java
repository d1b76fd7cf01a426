/*
 * Fetches playback info for a recorded live session, either by live, course, class and lesson ids
 * or by live id, token and class id. Both paths show progress and hide it when the reply or
 * failure arrives. They pass the reply straight to showPlaybackInfo without checking it, so a null
 * bean or a failed result reaches the view as is. A transport failure shows its message instead.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.LiveReplayLoader;
import com.zalronix.kuaiji.contract.PlaybackContract;
import com.zalronix.kuaiji.httpbean.ZYPlayLuBoBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class PlayLuBoPresenter implements PlaybackContract.Presenter {

    PlaybackContract.View2 view;
    PlaybackContract.Model model;

    public PlayLuBoPresenter(PlaybackContract.View2 view) {
        this.view = view;
        this.model = new LiveReplayLoader();
    }

    @Override
    public void loadPlaybackWithId(String liveId, String courseId, String classId, String lessonId) {
        view.showProgress();
        model.requestPlaybackUrlWithId(liveId, courseId, classId, lessonId, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handlePlayback((ZYPlayLuBoBean) o);
            }

            public void handlePlayback(ZYPlayLuBoBean res) {
                view.hideProgress();
                // There is no result or error-code check here, unlike the other presenters in this
                // package.
                view.showPlaybackInfo(res);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void loadPlayback(String liveId, String token, String classId) {
        view.showProgress();
        // The callback handling is the same as in the id-based load; only the request parameters
        // differ.
        model.requestPlaybackUrl(liveId, token, classId, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handlePlayback((ZYPlayLuBoBean) o);
            }

            public void handlePlayback(ZYPlayLuBoBean res) {
                view.hideProgress();
                view.showPlaybackInfo(res);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
