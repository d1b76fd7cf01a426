/*
 * Wraps an ExoPlayer in a view with a title bar, a definition switch, a lesson list and a
 * full-screen toggle. The host chains the setters to configure it, sets urls, then calls play(url,
 * position) and start(). play builds the player on first use and reuses it until onDestroy
 * releases it. Player events reach the host's listeners through playerListener. Connectivity
 * changes arrive through netReceiver, which is registered only while listening is on and the view
 * is attached. The full-screen buttons only request an orientation: the layout and the landscape
 * flag change when the host forwards onConfigurationChanged, and the host must also forward
 * onResume, onPause, onDestroy and onBackPressed.
 */
package com.zalronix.kuaiji;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zalronix.kuaiji.activity.FreeClassPlayActivity;
import com.zalronix.kuaiji.httpbean.ZYPlayerListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's video player view, on ExoPlayer: a title bar with back, definition (standard / high /
 * super url), lesson list and full-screen buttons over the video. Full screen follows the
 * activity's orientation, which the host passes in through onConfigurationChanged.
 */
public class ZPlayer extends FrameLayout {

    /**
     * Receives one call per connectivity broadcast, chosen by netReceiver from the active
     * network's state and type.
     */
    public interface OnNetChangeListener {
        void onWifiNetwork();

        void onMobileNetwork();

        void onNetworkDisconnected();

        void onNetworkUnknown();
    }

    /**
     * Called once per play(), the first time the player becomes ready.
     */
    public interface OnPreparedListener {
        void onPrepared();
    }

    /**
     * Called on every playback state change with the position and the duration in ms; the duration
     * is 0 while it is still unknown.
     */
    public interface OnInfoListener {
        void onInfo(int position, int duration);
    }

    /**
     * code is the ExoPlaybackException type; extra is always 0 here.
     */
    public interface OnErrorListener {
        void onError(int code, int extra);
    }

    /**
     * Called from onConfigurationChanged only when the orientation really changed.
     */
    public interface OnOrientationChangeListener {
        void onOrientationChange(boolean isLandscape);
    }

    private final PlayerView playerView;
    private final View navIcon;
    private final TextView titleView;
    private final TextView definitionView;
    private final TextView listButton;
    private final TextView fullscreenView;
    private final RecyclerView lessonView;
    private SimpleExoPlayer player;
    /**
     * Whether the player was set to play when onPause stopped it; onResume restarts it only in
     * that case.
     */
    private boolean resumePlaying;
    /**
     * Cleared by play() and set at the first ready state, so onPrepared fires once per media item,
     * not after each rebuffer.
     */
    private boolean prepared;
    private boolean fullScreenOnly;
    /**
     * The last orientation passed to onConfigurationChanged, not the one requested; it starts
     * false, as portrait.
     */
    private boolean landscape;
    /**
     * Height the view returns to in portrait: set by setPlayerWH or saved from the layout params
     * when entering landscape.
     */
    private int portraitHeight;
    /**
     * The host's wish to hear connectivity; receiverRegistered is the actual registration state,
     * and updateNetReceiver brings the two together.
     */
    private boolean listenNetwork;
    private boolean receiverRegistered;
    private OnNetChangeListener netChangeListener;
    private OnPreparedListener preparedListener;
    private Runnable completeListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnOrientationChangeListener orientationListener;
    private String shareUrl;
    /** The standard, high and super definition urls; definition indexes the one playing. */
    private final String[] definitionUrls = new String[3];
    /**
     * Index into definitionUrls and the names in definitionName; it starts at 0 and changes only
     * in switchDefinition.
     */
    private int definition;
    /**
     * Url last given to play or setUrl; switchDefinition skips any definition equal to it.
     */
    private String url;
    /**
     * Copy of the host's list, shown by LessonAdapter; tapping a row marks it through setRecod.
     */
    private final List<ZYPlayerListBean> playerList = new ArrayList<>();

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the broadcast is ignored and the network is not queried.
            if (netChangeListener == null) {
                return;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service and no active network both count as disconnected below.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                netChangeListener.onNetworkDisconnected();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netChangeListener.onWifiNetwork();
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                netChangeListener.onMobileNetwork();
            } else {
                netChangeListener.onNetworkUnknown();
            }
        }
    };

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // READY arrives again after each rebuffer or seek; the prepared flag limits onPrepared
            // to the first one.
            if (state == Player.STATE_READY && !prepared) {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            } else if (state == Player.STATE_ENDED && completeListener != null) {
                completeListener.run();
            }
            if (infoListener != null) {
                // ExoPlayer reports an unknown duration as a negative value, which is clamped to 0
                // here.
                infoListener.onInfo(getCurrentPosition(), (int) Math.max(0, player.getDuration()));
            }
        }

        @Override
        public void onPlayerError(@NonNull ExoPlaybackException error) {
            if (errorListener != null) {
                errorListener.onError(error.type, 0);
            }
        }
    };

    public ZPlayer(Context context) {
        this(context, null);
    }

    public ZPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view itself, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_zplayer, this, true);
        playerView = findViewById(R.id.zplayer_video);
        navIcon = findViewById(R.id.zplayer_nav);
        titleView = findViewById(R.id.zplayer_title);
        definitionView = findViewById(R.id.zplayer_definition);
        listButton = findViewById(R.id.zplayer_list);
        fullscreenView = findViewById(R.id.zplayer_fullscreen);
        lessonView = findViewById(R.id.zplayer_lessons);
        lessonView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reads playerList directly; setPlayerList refreshes it.
        lessonView.setAdapter(new LessonAdapter());
        navIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is handled only when the context is an Activity; otherwise it does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        fullscreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the opposite orientation; the label and the layout follow later, in
                // onConfigurationChanged.
                requestOrientation(!landscape);
            }
        });
        definitionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDefinition();
            }
        });
        listButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the lesson list over the video; onBackPressed and a lesson tap also hide
                // it.
                lessonView.setVisibility(lessonView.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    // ---- configuration (chainable)

    /** True keeps the player in landscape full screen. */
    public ZPlayer setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        // Only true forces landscape; false leaves the current orientation as it is.
        if (fullScreenOnly) {
            requestOrientation(true);
        }
        // With full screen forced, the toggle is hidden and onBackPressed no longer leaves
        // landscape.
        fullscreenView.setVisibility(fullScreenOnly ? GONE : VISIBLE);
        return this;
    }

    public ZPlayer setShowNavIcon(boolean show) {
        navIcon.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /** True listens to connectivity changes and reports them to the OnNetChangeListener. */
    public ZPlayer setNetChangeListener(boolean listen) {
        // The wish is stored first; updateNetReceiver registers only if the view is also attached.
        listenNetwork = listen;
        updateNetReceiver();
        return this;
    }

    public ZPlayer setOnNetChangeListener(OnNetChangeListener listener) {
        netChangeListener = listener;
        return this;
    }

    /** "fillParent" stretches, "centerCrop" crops, anything else fits the video in the view. */
    public ZPlayer setScaleType(String scaleType) {
        // Fit is the default, so null or unknown values keep the whole frame visible.
        int mode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        if ("fillParent".equals(scaleType)) {
            mode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
        } else if ("centerCrop".equals(scaleType)) {
            mode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
        }
        playerView.setResizeMode(mode);
        return this;
    }

    /** Sets the portrait size in pixels; a size of 0 or less keeps the one from the layout. */
    public ZPlayer setPlayerWH(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the view has layout params the call does nothing, and portraitHeight is not set
        // either.
        if (lp != null) {
            if (width > 0) {
                lp.width = width;
            }
            if (height > 0) {
                lp.height = height;
                // Remembered so that leaving landscape returns to this height.
                portraitHeight = height;
            }
            setLayoutParams(lp);
        }
        return this;
    }

    public ZPlayer onPrepared(OnPreparedListener listener) {
        preparedListener = listener;
        return this;
    }

    public ZPlayer onComplete(Runnable listener) {
        completeListener = listener;
        return this;
    }

    public ZPlayer onInfo(OnInfoListener listener) {
        infoListener = listener;
        return this;
    }

    public ZPlayer onError(OnErrorListener listener) {
        errorListener = listener;
        return this;
    }

    public ZPlayer onOrientationChange(OnOrientationChangeListener listener) {
        orientationListener = listener;
        return this;
    }

    public ZPlayer setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    // ---- urls

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTpUrl(String tpUrl) {
        setDefinitionUrl(0, tpUrl);
    }

    public void setHighUrl(String highUrl) {
        setDefinitionUrl(1, highUrl);
    }

    public void setSuperURL(String superUrl) {
        setDefinitionUrl(2, superUrl);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void setDefinitionUrl(int index, String definitionUrl) {
        definitionUrls[index] = definitionUrl;
        // Counts the non-empty urls; for example, standard and super set with high empty gives 2,
        // so the switch shows.
        int count = 0;
        for (String u : definitionUrls) {
            count += TextUtils.isEmpty(u) ? 0 : 1;
        }
        definitionView.setVisibility(count > 1 ? VISIBLE : GONE);
        // Relabels with the current definition, not the one just set.
        definitionView.setText(definitionName(definition));
    }

    private String definitionName(int index) {
        // The order matches definitionUrls; index must be 0 to 2.
        int[] names = {R.string.zplayer_definition_tp, R.string.zplayer_definition_high, R.string.zplayer_definition_super};
        return getContext().getString(names[index]);
    }

    /** Plays the next definition that has a url, from the current position. */
    private void switchDefinition() {
        // Tries the other two slots in order and the current one last; for example, definition 0
        // with urls [a, empty, c] and url a tries 1 (empty), then 2 (c), and plays c.
        for (int i = 1; i <= definitionUrls.length; i++) {
            int next = (definition + i) % definitionUrls.length;
            if (!TextUtils.isEmpty(definitionUrls[next]) && !definitionUrls[next].equals(url)) {
                // Read before play(), which prepares the media again, so a video that was playing
                // keeps playing in the new definition.
                boolean playing = player != null && player.getPlayWhenReady();
                definition = next;
                definitionView.setText(definitionName(next));
                // The new url resumes at the current position in ms.
                play(definitionUrls[next], getCurrentPosition());
                if (playing) {
                    start();
                }
                return;
            }
        }
    }

    // ---- playback

    /** Prepares url from position (ms); start() begins playing. */
    public void play(String url, int position) {
        // The player is built on first use and then reused; after onDestroy has released it, the
        // next play builds a new one.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.addListener(playerListener);
            playerView.setPlayer(player);
        }
        this.url = url;
        // Reset so the coming ready state counts as prepared for this url.
        prepared = false;
        // The start position replaces any media already set; prepare begins loading but does not
        // start playback.
        player.setMediaItem(MediaItem.fromUri(url), position);
        player.prepare();
    }

    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /** The position in ms, 0 before anything was played. */
    public int getCurrentPosition() {
        // ExoPlayer's long position is narrowed to int for the listeners.
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public void setPlayerList(List<ZYPlayerListBean> list) {
        playerList.clear();
        // The list is copied, so later changes to the caller's list are not shown; a null list
        // throws.
        playerList.addAll(list);
        lessonView.getAdapter().notifyDataSetChanged();
        // The list button appears only when there is a lesson to pick.
        listButton.setVisibility(playerList.isEmpty() ? GONE : VISIBLE);
    }

    // ---- host lifecycle

    public void onResume() {
        // Restarts only what onPause stopped; a video the user paused stays paused.
        if (player != null && resumePlaying) {
            player.setPlayWhenReady(true);
        }
    }

    public void onPause() {
        if (player != null) {
            // The state is recorded before pausing so onResume can restore it.
            resumePlaying = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void onDestroy() {
        if (player != null) {
            player.release();
            // Once cleared, start, onPause and getCurrentPosition do nothing and play builds a
            // fresh player.
            player = null;
        }
        // Turns listening off for good, so the receiver is unregistered even while the view is
        // attached.
        listenNetwork = false;
        updateNetReceiver();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Calls with an unchanged orientation do nothing, so portraitHeight is not overwritten
        // with MATCH_PARENT.
        if (isLandscape == landscape) {
            return;
        }
        landscape = isLandscape;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            if (isLandscape) {
                // The portrait height is saved before it is replaced, so leaving landscape
                // restores it; for example, 600 px becomes MATCH_PARENT and later 600 again.
                portraitHeight = lp.height;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = portraitHeight;
            }
            setLayoutParams(lp);
        }
        fullscreenView.setText(isLandscape ? R.string.zplayer_exit_fullscreen : R.string.zplayer_fullscreen);
        if (orientationListener != null) {
            orientationListener.onOrientationChange(isLandscape);
        }
    }

    /** True when the press only left full screen. */
    public boolean onBackPressed() {
        // An open lesson list is closed first, and that also consumes the press.
        if (lessonView.getVisibility() == VISIBLE) {
            lessonView.setVisibility(GONE);
            return true;
        }
        // When full screen is forced, landscape is kept and the press goes back to the host.
        if (landscape && !fullScreenOnly) {
            requestOrientation(false);
            return true;
        }
        return false;
    }

    private void requestOrientation(boolean toLandscape) {
        // SENSOR_LANDSCAPE allows either landscape side; only an Activity context can make the
        // request.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(toLandscape
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is now attached, so a pending wish to listen registers the receiver.
        updateNetReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        // listenNetwork is cleared only for this call, so the receiver is unregistered whatever
        // the attach state reports. It is then restored so a later attach registers the receiver
        // again.
        boolean listen = listenNetwork;
        listenNetwork = false;
        updateNetReceiver();
        listenNetwork = listen;
        super.onDetachedFromWindow();
    }

    private void updateNetReceiver() {
        // Registers only when listening is wanted and the view is attached; the receiverRegistered
        // flag pairs each register with one unregister, since unregistering twice throws.
        boolean want = listenNetwork && isAttachedToWindow();
        if (want && !receiverRegistered) {
            getContext().registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        } else if (!want && receiverRegistered) {
            getContext().unregisterReceiver(netReceiver);
            receiverRegistered = false;
        }
    }

    /** The lesson list; a tap marks the lesson and has the trial screen play it. */
    private class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of the item layout is used as a TextView in onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zplayer_lesson, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ZYPlayerListBean bean = playerList.get(position);
            TextView name = (TextView) holder.itemView;
            name.setText(bean.getLessonName());
            // The marked lesson gets the play_current color and the others white.
            name.setTextColor(ContextCompat.getColor(getContext(), bean.isRecod() ? R.color.play_current : R.color.white));
            name.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ZYPlayerListBean b : playerList) {
                        // Marks only the tapped bean, compared by identity, and clears the mark on
                        // every other one.
                        b.setRecod(b == bean);
                    }
                    notifyDataSetChanged();
                    lessonView.setVisibility(GONE);
                    // Only a FreeClassPlayActivity host is told which lesson to play; under any
                    // other host the tap just marks the lesson and closes the list.
                    if (getContext() instanceof FreeClassPlayActivity) {
                        ((FreeClassPlayActivity) getContext()).playLesson(bean.getPostion());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return playerList.size();
        }
    }
}
