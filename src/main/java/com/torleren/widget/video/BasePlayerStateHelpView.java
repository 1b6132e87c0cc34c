/*
 * Adds an integer playback state machine with ERROR through BUFFERING. setCurrentState records a
 * new state, copies it into the play state and updates the progress layout, logo, state text and
 * play/pause button for that state. It then notifies the registered listeners in the order they
 * were added. The state text shows loading, error and status messages, and clicking it calls
 * reload, which only acts after the error flag has been set.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_oldmedia.R;

import callback.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装视频状态管理
 */
public abstract class BasePlayerStateHelpView<VideoPlayInfo, VideoView extends View> extends BasePlayerHelpView<VideoPlayInfo, VideoView>  {

    public BasePlayerStateHelpView(Context context) {
        this(context, null);
    }

    public BasePlayerStateHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlayerStateHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // stateText was found by its field initialiser, which runs after the base constructor has
        // inflated the layout.
        stateText.setOnClickListener(this::onStateTextClick);
    }

    @Override
    public final void addStateChangeListener(StateChangeListener listener) {
        // Listeners are kept in insertion order, duplicates are allowed, and nothing here removes
        // one.
        if (null == stateListeners) {
            stateListeners = new ArrayList<>();
        }
        stateListeners.add(listener);
    }

    /**
     * Starts as IDLE, so calling setCurrentState(IDLE) on a fresh view changes nothing and
     * notifies no one.
     */
    private int currentState = IDLE;
    private List<StateChangeListener> stateListeners;
    // 状态的区分
    /**
     * 错误
     */
    public static final int ERROR = -1;
    /**
     * 空闲
     */
    public static final int IDLE = 0;
    /**
     * 准备中
     */
    public static final int PREPARING = 1;
    /**
     * 准备就绪
     */
    public static final int PREPARED = 2;
    /**
     * 播放中
     */
    public static final int PLAYING = 3;
    /**
     * 暂停
     */
    public static final int PAUSED = 4;
    /**
     * 播放完成
     */
    public static final int COMPLETED = 5;
    /**
     * 缓冲中
     */
    public static final int BUFFERING = 6;

    /**
     * 播放完成时的监听器
     */
    private Action completionListener;

    private final TextView stateText = findViewById(R.id.video_state);
    private final ImageView logoView = findViewById(R.id.iv_logo);

    private final View progressLayout = findViewById(R.id.ll_progress);

    @CallSuper
    public void setCurrentState(int newState) {
        int oldState = currentState;
        // Repeating the current state is ignored, so neither the UI nor the listeners see it
        // twice.
        if (newState == oldState) {
            return;
        }
        currentState = newState;
        // Null is tolerated here, but ERROR, IDLE, PLAYING, PAUSED and COMPLETED use playState in
        // onStateChanged, so setPlayState must come before those states.
        if (playState != null) {
            playState.setCurrentState(newState);
        }


        // Internal UI updates run before the external listeners.
        onStateChanged(oldState, newState);
        if (stateListeners != null) {
            for (StateChangeListener listener : stateListeners) {
                listener.onStateChanged(oldState, newState);
            }
        }
    }

    private void onStateChanged(int oldState, int newState) {
        switch (newState) {
            case ERROR:
                playState.setInPlaying(false);
                // Setting error is what lets a click on the state text go through to reload.
                error = true;
                setProgressBar(false);
                // Must run before showState, because setIsLoadingVideo(false) hides the state text
                // that showState then shows.
                setIsLoadingVideo(false);
                playPauseButton.setVisibility(GONE);
                showState(R.mipmap.state_error, R.string.view_videoHelper_error);
                break;
            case IDLE:
                playState.setInPlaying(false);
                setProgressBar(false);
                setIsLoadingVideo(false);
                playPauseButton.setVisibility(VISIBLE);
                stateText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(stateText, GONE);
                break;
            case PREPARING:
                setIsLoadingVideo(false);
                setProgressBar(true);
                stateText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(stateText, GONE);
                playPauseButton.setVisibility(GONE);
                break;
            case PREPARED:
                setIsLoadingVideo(false);
                setProgressBar(false);
                stateText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(stateText, GONE);
                playPauseButton.setVisibility(GONE);
                break;
            case PLAYING:
                playState.setInPlaying(true);
                setProgressBar(false);
                setIsLoadingVideo(false);
                stateText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(stateText, GONE);
                playPauseButton.setVisibility(GONE);
                break;
            case PAUSED:
                playState.setInPlaying(false);
                setProgressBar(false);
                setIsLoadingVideo(false);
                stateText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(stateText, GONE);
                playPauseButton.setVisibility(GONE);
                break;
            case COMPLETED:
                // The completion listener runs before the flag and the views are reset.
                if (completionListener != null) {
                    completionListener.call();
                }
                playState.setInPlaying(false);
                setProgressBar(false);
                setIsLoadingVideo(false);
                stateText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(stateText, GONE);
                playPauseButton.setVisibility(VISIBLE);
                break;
            case BUFFERING:
                setProgressBar(true);
                setIsLoadingVideo(false);
                stateText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(stateText, GONE);
                playPauseButton.setVisibility(GONE);
                break;
            // Any other value is still stored and passed to listeners, but changes no views.
            default:
                break;
        }
    }

    @Override
    public final void setOnCompletionListener(Action listener) {
        completionListener = listener;
    }

    @Override
    public void setIsLoadingVideo(boolean isLoading) {
        // Hiding the loading indicator hides the state text as a whole, including any error
        // message on it.
        if (isLoading) {
            showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingVideo);
        } else {
            stateText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(stateText, GONE);
        }
    }

    @Override
    public final boolean isIdle() {
        return IDLE == currentState;
    }

    private void onStateTextClick(View v) {
        VdsAgent.lambdaOnClick(v);
        reload();
    }

    private void setProgressBar(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        progressLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(progressLayout, visibility);
        // The logo is only ever hidden here, when the progress layout is hidden.
        if (!visible) {
            logoView.setVisibility(GONE);
        }
    }

    @Override
    public void hidePlayPauseButton() {
        super.hidePlayPauseButton();
        stateText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(stateText, GONE);
    }

    /**
     * 播放错误 无网络
     */
    @Override
    public final void showNetworkError() {
        // Unlike the ERROR state this leaves the error flag as it is, so a click on the message
        // only reloads if an error was already flagged.
        showStatus(R.mipmap.state_error, R.string.hint_networkError);
        playState.setInPlaying(false);
    }

    public final void showStatus(@DrawableRes int drawableRes, @StringRes int stateRes) {
        setProgressBar(false);
        playPauseButton.setVisibility(GONE);
        showState(drawableRes, stateRes);
    }

    private void showState(@DrawableRes int drawableRes, @StringRes int stateRes) {
        // Places the icon above the message text.
        stateText.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        stateText.setText(stateRes);
        stateText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(stateText, VISIBLE);
    }

    @SuppressWarnings("all")
    public int getCurrentState() {
        return currentState;
    }
}
