/*
 * Plays the live stream of an answer session taken from the launch Intent, with an answer panel
 * fragment laid over it. onCreate copies the Answer, builds the player through attachPlayer and
 * subscribes to RequestRefreshVideoInfoEvent. Each matching event posts a VideoDetailRefreshEvent
 * and builds the player again. Play state is held in one VideoPlayState that onStart and onStop
 * set, and in multi-window mode ScreenStateReceiver also sets it from screen on and off
 * broadcasts. Back presses need confirming in a dialog.
 */
package com.torleren.ui.answer.live;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.answer.Answer;
import com.torleren.bean.event.RequestRefreshVideoInfoEvent;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_answer.R;
import com.torleren.widget.video.QiniuAnswerVideoPlayerHelpView;

import app.core.net.ErrorConsumers;
import app.core.util.BundleUtils;
import app.core.util.EventBus;

import j.b.s0.d.a;

public class AnswerActivity extends StatisticsActivity {

    private static final String ANSWER_PANEL_TAG = "answerPanel";

    private static final String ANSWER_KEY = "answer";

    /**
     * Shared with every player view through setPlayState; lifecycle and broadcast code change
     * playback by calling setInPlaying here rather than on the view.
     */
    private final VideoPlayState playState = new VideoPlayState(true);
    
    private final Answer answer = new Answer();
    /**
     * Creation time, used as this screen's session id: it is handed to the player view and to
     * posted events, and compared with the sessionId of incoming refresh requests.
     */
    private final long createdAtMillis = System.currentTimeMillis();

    /**
     * Set in onCreate before the first attachPlayer call, which adds and removes player views on
     * it.
     */
    private ViewGroup containerView;
    @Nullable
    private QiniuAnswerVideoPlayerHelpView playerView;
    @Nullable
    private ScreenStateReceiver screenReceiver;

    public static Intent createIntent(Context context, Answer answer) {
        final Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra(ANSWER_KEY, answer);
        return intent;
    }

    @SuppressLint("CheckResult")
    private void subscribeRefreshEvents() {
        // The subscription ends at ON_DESTROY. Events whose sessionId differs from createdAtMillis
        // are dropped, and stream errors go to ErrorConsumers.create(null).
        EventBus.getInstance()
                .toObservable(RequestRefreshVideoInfoEvent.class)
                .filter(requestRefreshVideoInfoEvent -> isCurrentSession(requestRefreshVideoInfoEvent))
                .compose(AndroidLifecycle.createLifecycleProvider(this).<RequestRefreshVideoInfoEvent>bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(a.c())
                .subscribe(AnswerActivity.this::onRefreshRequested, ErrorConsumers.create(null));
    }

    private boolean isCurrentSession(RequestRefreshVideoInfoEvent requestRefreshVideoInfoEvent) throws Exception {
        //非当前一方发出事件，不处理
        return requestRefreshVideoInfoEvent.sessionId == createdAtMillis;
    }

    /**
     * Posts a refresh carrying this session's id and answer, then replaces the player with a fresh
     * one.
     */
    private void onRefreshRequested(RequestRefreshVideoInfoEvent requestRefreshVideoInfoEvent) throws Exception {
        EventBus.getInstance().post(new VideoDetailRefreshEvent<>(createdAtMillis, answer));
        attachPlayer();
    }

    /**
     * Removes and destroys any previous player before building a new one, so at most one player
     * view is in the container at a time.
     */
    private void attachPlayer() {
        //free
        if (playerView != null) {
            containerView.removeView(playerView);
            playerView.onDestroy();
        }
        //创建
        playerView = new QiniuAnswerVideoPlayerHelpView(this);
        // Index 0 puts the player first among the container's children, so later children such as
        // the panel are drawn over it.
        containerView.addView(playerView,0);
        playerView.setPlayState(playState);
        playerView.setSessionId(createdAtMillis);
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final Fragment answerPanelFragment = supportFragmentManager.findFragmentByTag(ANSWER_PANEL_TAG);
        // The panel is added only when no fragment with ANSWER_PANEL_TAG exists, so repeated calls
        // and restored state keep a single panel.
        if (answerPanelFragment == null) {
            final Fragment fragment = AnswerPanelFragment.newInstance(answer);
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.replace(R.id.fl_answer_panel, fragment, ANSWER_PANEL_TAG).commit();
        } else {
            final AnswerPanelFragment answerPanel = (AnswerPanelFragment) answerPanelFragment;
        }
        // Starts the stream from the answer's rtmp address at position 0.
        playerView.setVideoPath(answer.getRtmp(),0);
        playerView.startPlayback();
    }

    @Override
    public void onBackPressed() {
        // Only the OK button calls super.onBackPressed; cancel just closes the dialog, so the
        // screen stays open.
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.answer_onBackAlert)
                .setPositiveButton(android.R.string.ok, (d, w) -> super.onBackPressed())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        containerView = findViewById(R.id.v_root);
        // Must run before attachPlayer, which reads the rtmp address and passes the answer to the
        // panel.
        BundleUtils.copy(answer, getIntent().getParcelableExtra(ANSWER_KEY));
        attachPlayer();
        subscribeRefreshEvents();
    }

    @Override
    public void onDestroy() {
        if (playerView != null) {
            playerView.onDestroy();
        }
        // The receiver exists only once multi-window mode has changed; setRegistered(false) does
        // nothing if it is not registered.
        if (screenReceiver != null) {
            screenReceiver.setRegistered(this, false);
        }
        super.onDestroy();
    }

    /**
     * 分屏模式下注册亮屏/灭屏广播，退出分屏时注销。
     */
    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindowMode) {
        super.onMultiWindowModeChanged(inMultiWindowMode);
        // Created on first use, after which registration simply follows the current mode.
        if (screenReceiver == null) {
            screenReceiver = new ScreenStateReceiver();
        }
        screenReceiver.setRegistered(this, inMultiWindowMode);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (playerView != null) {
            // Sets the stream path again and marks the state as playing each time the screen
            // becomes visible; on the first start the player already exists from onCreate.
            playerView.setVideoPath(answer.getRtmp(), 0);
            playState.setInPlaying(true);
        }
    }

    /**
     * 非分屏模式下停止时暂停播放
     */
    @Override
    public void onStop() {
        super.onStop();
        // isInMultiWindowMode exists only from API N, so the version check short-circuits first.
        // In multi-window mode playback keeps running, and the screen receiver handles pausing
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode()) {
            if (playerView != null) {
                playState.setInPlaying(false);
            }
        }

    }

    /**
     * Declared as an inner class so it can read playerView and playState from the activity.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {

        private boolean registered = false;

        private ScreenStateReceiver() {
        }

        private void setRegistered(Context context, boolean register) {
            // Skipping when the state already matches avoids registering twice and avoids
            // unregistering a receiver that is not registered, which Android rejects with an
            // exception.
            if (register == registered) return;
            if (register) {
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

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored when no player exists. Actions other than screen on and off
            // match no case and change nothing.
            if (playerView == null) return;
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    playState.setInPlaying(true);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    playState.setInPlaying(false);
                    break;
            }
        }
    }
}
