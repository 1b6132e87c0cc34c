/*
 * Plays a user live room stream. onCreate fills the shared roomInfo from the intent. It then
 * builds the player at once if a stream URL is present, or fetches the room info first behind a
 * progress dialog. setupPlayer tears down any earlier player and keeps a single playState
 * callback, which saves position or progress whenever inPlaying changes. It also adds a fresh
 * player view, reuses or adds the gift panel, and starts the stream or shows the not-started
 * state. Refresh events carrying this sessionId reload the room and rebuild the player, and
 * onStop, onStart and the multi-window screen broadcasts switch playState.
 */
package com.torleren.ui.userLive;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.event.RequestRefreshVideoInfoEvent;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_userlive.R;
import com.torleren.ui.userLive.chatRoom.UserLiveGiftPanelFragment;
import com.torleren.widget.video.UserLiveVideoPlayerHelpView;

import shared.core.live.BR;
import shared.core.live.LiveRoomRepository;
import shared.core.net.ErrorHandler;
import shared.core.net.RxSchedulers;
import shared.core.player.PlayRecorder;
import shared.core.util.BundleUtils;
import shared.core.util.EventBus;
import shared.core.util.intent.IntentDataParser;

import j.b.s0.d.a;
import j.b.x0.g_2;

public class UserLivePlayerActivity
        extends StatisticsActivity {
    private final static String TAG = "KW_UserLivePlayerAct";
    /**
     * 详情key
     */
    private final static String DETAIL_KEY = "detail";

    /**
     * 播放状态状态机
     */
    private final VideoPlayState playState = new VideoPlayState(true);
    /**
     * 播放器视图
     */
    @Nullable
    private UserLiveVideoPlayerHelpView playerView;
    /**
     * 视频信息
     */
    private final LiveRoomInfo roomInfo = new LiveRoomInfo();
    /**
     * 视频容器
     */
    private ViewGroup container;

    /**
     * Identifies this screen instance; only refresh events carrying this value are handled, and
     * the player view and detail events carry it too.
     */
    private final long sessionId = System.currentTimeMillis();

    /**
     * Kept so setupPlayer can remove the old callback before adding a new one; without that, each
     * rebuild would stack another saver on playState.
     */
    private Observable.OnPropertyChangedCallback playStateCallback;

    /**
     * Set when onStop stopped playback, so onStart sets the stream up again only after a stop.
     */
    private boolean playbackStopped;

    /**
     * Passed to IntentDataParser.parse; it writes the id into the final roomInfo and returns that
     * same instance rather than a new object.
     */
    private LiveRoomInfo updateRoomId(Integer roomId) {
        roomInfo.setId(roomId);
        return roomInfo;
    }

    /**
     * 当房间信息刷新后的回调
     */
    private void onRoomInfoRefreshed(LiveRoomInfo videoInfo) throws Exception {
        // 通知详情刷新
        EventBus.getInstance().post(new VideoDetailRefreshEvent<>(sessionId, roomInfo));
        // 请求播放
        setupPlayer();
    }

    /**
     * 房间信息加载完成后的回调
     */
    private void onRoomInfoFallback(LiveRoomInfo videoInfo) throws Exception {
        // Unlike onRoomInfoRefreshed it posts no detail event, and its argument is unused because
        // handleRoomInfoResult has already copied the data into roomInfo.
        setupPlayer();
    }

    private void handleRoomInfoResult(ProgressDialog progressDialog, g_2<LiveRoomInfo> executable, NetResult<LiveRoomInfo> result) throws Exception {
        progressDialog.dismiss();
        // Copies into the existing final roomInfo instead of replacing it, and the callback runs
        // only after this copy, so setupPlayer reads the fresh URL and live flag.
        BundleUtils.copyProperties(roomInfo, result.getContent());
        executable.accept(result.getContent());
    }

    private boolean isSameSession(RequestRefreshVideoInfoEvent event) throws Exception {
        return event.sessionId == sessionId;
    }

    private void refreshRoomInfo(RequestRefreshVideoInfoEvent event) throws Exception {
        // 请求刷新视频信息
        // 在视频数据请求完成后，将通知详情刷新。
        loadRoomInfo(this::onRoomInfoRefreshed);
    }

    /**
     * 构建主页信息
     *
     * @param context    上下文
     * @param liveRoomInfo 主页的视频信息
     * @return 意图
     */
    public static Intent createIntent(Context context, LiveRoomInfo liveRoomInfo) {
        // 使用详情页面
        Intent intent = new Intent(context, UserLivePlayerActivity.class);
        // putExtra accepts the object only because LiveRoomInfo is Serializable or Parcelable;
        // initRoomInfo reads the launch data through IntentDataParser, not through this key.
        intent.putExtra(DETAIL_KEY, liveRoomInfo);
        return intent;
    }

    /**
     * 刷新视频数据，执行结束后，执行executable
     */
    @SuppressLint("CheckResult")
    private void loadRoomInfo(g_2<LiveRoomInfo> executable) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Waiting...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        // Requests by the id already in roomInfo, so initRoomInfo must run first; on error, the
        // dialog goes to the error handler and the callback is never run.
        LiveRoomRepository.getInstance().getRoomInfo(roomInfo.getId())
                .l(RxSchedulers.applyIo())
                .l(AndroidLifecycle.e(this).c(Lifecycle.Event.ON_DESTROY))
                .H0(a.c())
                .a1(v -> handleRoomInfoResult(progressDialog, executable, v), ErrorHandler.dismissOnError(progressDialog));
    }

    /**
     * 订阅视频刷新事件
     */
    @SuppressLint("CheckResult")
    private void subscribeRefreshEvents() {
        // The bus is shared across the app, so without the session filter every open player screen
        // would reload on any refresh request.
        EventBus.getInstance().toObservable(RequestRefreshVideoInfoEvent.class)
                .filter(this::isSameSession)
                // 当界面关闭时停止后续的刷新事件
                .compose(AndroidLifecycle.e(this).c(Lifecycle.Event.ON_DESTROY))
                // 在主线程处理
                .observeOn(a.c())
                // 刷新房间信息
                .subscribe(this::refreshRoomInfo, ErrorHandler.onError(null));

    }

    /**
     * 用来监听屏幕状态
     */
    private ScreenStateReceiver screenReceiver;

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Created on the first mode change and then kept, so onDestroy can unregister it.
        if (screenReceiver == null)
            screenReceiver = new ScreenStateReceiver();
        screenReceiver.toggleReceiver(this, isInMultiWindowMode);
    }

    /**
     * 屏幕状态监听receiver，多窗口模式下根据亮屏、息屏切换播放状态。
     */
    public class ScreenStateReceiver
            extends BroadcastReceiver {

        private boolean registered = false;

        private void updateRegistration(Context context, boolean isInMultiWindowMode) {
            // 状态一致则忽略。
            if (isInMultiWindowMode == registered)
                return;
            // Registration follows the mode, and the registered flag stops a double registration
            // or an unregister of a receiver never registered, which Android rejects with
            // IllegalArgumentException.
            if (isInMultiWindowMode) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                context.registerReceiver(this, filter);
                registered = true;
            } else {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        public void toggleReceiver(Context context, boolean activate) {
            updateRegistration(context, activate);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // 播放器为空忽略。
            if (getPlayerView(UserLivePlayerActivity.this) == null) return;

            // 屏幕状态发生变化时，改变播放状态。
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    // Changing inPlaying runs the saver that setupPlayer registered on playState.
                    getPlayState(UserLivePlayerActivity.this).setInPlaying(true);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    getPlayState(UserLivePlayerActivity.this).setInPlaying(false);
                    break;
            }
        }
    }

    /**
     * 取视频信息，用于内部类
     */
    public static LiveRoomInfo getRoomInfo(UserLivePlayerActivity thiz) {
        // These static accessors let the inner receiver and callback reach private fields;
        // roomInfo is final and initialised inline, so it is never null.
        return thiz.roomInfo;
    }

    /**
     * 取播放状态状态机
     */
    public static VideoPlayState getPlayState(UserLivePlayerActivity thiz) {
        return thiz.playState;
    }

    /**
     * 取播放器
     */
    public static UserLiveVideoPlayerHelpView getPlayerView(UserLivePlayerActivity thiz) {
        return thiz.playerView;
    }

    /**
     * 从{@link Intent}中读取{@link LiveRoomInfo}
     */
    private void initRoomInfo(Intent intent, Uri uri) {
        // The intent and uri parameters are not used; the parser is given the activity itself, and
        // its result is copied field by field onto roomInfo.
        BundleUtils.copyProperties(roomInfo, IntentDataParser.parse(this, this::updateRoomId));
    }

    /**
     * 使用视频信息设置播放
     */
    private void setupPlayer() {
        // A rebuild after a refresh removes and destroys the old view, so the container holds one
        // player at a time.
        if (playerView != null) {
            container.removeView(playerView);
            playerView.onDestroy();
        }

        if (playStateCallback != null)
            playState.removeOnPropertyChangedCallback(playStateCallback);
        playState.addOnPropertyChangedCallback(playStateCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                // Example: onStop sets inPlaying false, so the saver records the controller's
                // current position and duration; a later setInPlaying(true) records the player
                // view's current position.
                if (i == BR.inPlaying) {
                    // 视频信息不存在则忽略
                    if (getRoomInfo(UserLivePlayerActivity.this) == null)
                        return;
                    // 根据播放状态存储或取播放进度，但是取得进度是否有效还另说。
                    if (getPlayState(UserLivePlayerActivity.this).isInPlaying()) {
                        // playerView is set here because this callback is registered only inside
                        // setupPlayer, just before playerView is assigned.
                        PlayRecorder.savePlayingPosition(getRoomInfo(UserLivePlayerActivity.this), getPlayerView(UserLivePlayerActivity.this).getCurrentPosition());
                    } else {
                        MediaController.MediaPlayerControl mediaPlayerController = getPlayerView(UserLivePlayerActivity.this).getMediaPlayerController();
                        PlayRecorder.saveProgress(getRoomInfo(UserLivePlayerActivity.this), mediaPlayerController.getCurrentPosition(), mediaPlayerController.getDuration());
                    }
                }
            }
        });

        playerView = new UserLiveVideoPlayerHelpView(this);
        container.addView(playerView, 0);
        // 设置状态机
        playerView.setPlayState(playState);
        playerView.setSessionId(sessionId);

        UserLiveGiftPanelFragment userLiveGiftPanelFragment;
        // Looked up by tag so that a rebuild reuses the existing panel instead of adding a second
        // one.
        if (null == getSupportFragmentManager().findFragmentByTag("LivingPanelFragment")) {
            userLiveGiftPanelFragment = UserLiveGiftPanelFragment.newInstance(roomInfo);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int panelId = R.id.fl_panel;
            FragmentTransaction replaced = transaction.replace(panelId, userLiveGiftPanelFragment, "LivingPanelFragment");
            VdsAgent.onFragmentTransactionReplace(transaction, panelId, userLiveGiftPanelFragment, "LivingPanelFragment", replaced);
            replaced.commit();
        } else
            userLiveGiftPanelFragment = (UserLiveGiftPanelFragment)
                    getSupportFragmentManager().findFragmentByTag("LivingPanelFragment");


        // Any nonzero live value counts as live and starts the stored URL from position 0.
        if (roomInfo.getLive() == 0) {
            // 未开播，显示未开播界面
            userLiveGiftPanelFragment.showLiveNotStarted();
        } else {
            // 如果直播开启，开始播放直播
            playerView.setUp(roomInfo.getUrl(), 0);
            playerView.startPlay();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_live_player);

        // 初始化房间信息
        initRoomInfo(getIntent(), getIntent().getData());

        container = findViewById(R.id.v_root);

        // 如果视频地址不存在，需要重新请求直播室信息
        if (TextUtils.isEmpty(roomInfo.getUrl())) {
            // A null or empty URL means the intent lacked the stream, so the room is fetched by id
            // and the player is built once the data arrives.
            loadRoomInfo(this::onRoomInfoFallback);
        } else {
            setupPlayer();
        }

        subscribeRefreshEvents();

        // Runs at once with whatever roomInfo holds now, which can be before the fallback fetch
        // has filled it.
        PlayRecorder.recordOpen(this, roomInfo);
    }

    @Override
    public void onDestroy() {
        if (playerView != null)
            playerView.onDestroy();

        if (screenReceiver != null)
            screenReceiver.toggleReceiver(this, false);

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (playerView != null) {
            // Only a stop that paused playback is resumed, and only for a live room; the stream is
            // set up again from position 0 rather than continued.
            if (playbackStopped && roomInfo != null && roomInfo.getLive() != 0) {
                playerView.setUp(roomInfo.getUrl(), 0);
                playState.setInPlaying(true);
            }
        }
        // Cleared on every start, so a start without an earlier stop does nothing.
        playbackStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // 多窗口模式下不在这里暂停，播放状态由多窗口模式下注册的屏幕状态监听切换。
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode()) && playerView != null) {
            playState.setInPlaying(false);
            playbackStopped = true;
        }
    }

}
