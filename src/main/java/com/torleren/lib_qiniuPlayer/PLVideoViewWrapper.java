/*
 * Extends the PLDroid texture view so that its lifecycle events also reach an
 * IjkVideoView.OnStateChangeListener as integer state codes. The completion and prepared
 * callbacks, start, pause and the a(Context) override each push a fixed code. An error that does
 * not leave the player in ERROR is turned into the code of the current player state. notifyState
 * is the single point that reaches the listener, and it passes the same code for both arguments.
 */
package com.torleren.lib_qiniuPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PlayerState;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;

public class PLVideoViewWrapper extends com.pili.pldroid.player.widget.PLVideoTextureView {
    /**
     * Null until setStateListener is called. While it is null, every state notification is
     * dropped.
     */
    public IjkVideoView.OnStateChangeListener stateListener;

    public PLVideoViewWrapper(Context context) {
        super(context);
        setupListeners();
    }

    public PLVideoViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    public PLVideoViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupListeners();
    }

    public PLVideoViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupListeners();
    }

    /**
     * A static form of notifyState, used by the anonymous listeners below.
     */
    public static void dispatchState(PLVideoViewWrapper wrapper, int state) {
        wrapper.notifyState(state);
    }

    private void setupListeners() {
        // Completion sends 5 and prepared sends 2. These match the codes getStateCode gives for
        // COMPLETED and PREPARED.
        setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                dispatchState(PLVideoViewWrapper.this, 5);
            }
        });
        setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {
                dispatchState(PLVideoViewWrapper.this, 2);
            }
        });
    }

    private void notifyState(int state) {
        // The field is read once into a local. A listener cleared by another thread between the
        // null check and the call therefore cannot cause a NullPointerException.
        IjkVideoView.OnStateChangeListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onStateChange(state, state);
        }
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // The code 0 is sent only after the superclass's a has returned.
        notifyState(0);
    }

    @Override
    public void pause() {
        super.pause();
        // Sends 4 right after the superclass pause, whatever state the player actually reaches;
        // start sends 1 in the same way.
        notifyState(4);
    }

    @Override
    public void setOnErrorListener(PLOnErrorListener listener) {
        // Example: an error while RECONNECTING does not call the caller's listener. Instead the
        // state listener gets 6 and true is returned. The caller's listener runs only once the
        // player is in ERROR, so it must be non-null by then.
        super.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int i) {
                if (getPlayerState() == PlayerState.ERROR) {
                    return listener.onError(i);
                }
                dispatchState(PLVideoViewWrapper.this, getStateCode());
                return true;
            }
        });
    }

    @Override
    public void start() {
        super.start();
        notifyState(1);
    }

    /**
     * BUFFERING and RECONNECTING both map to 6. Any state without a case here falls through to 0.
     */
    public int getStateCode() {
        switch (getPlayerState()) {
            case COMPLETED:
                return 5;
            case PAUSED:
                return 4;
            case PREPARING:
                return 1;
            case PREPARED:
                return 2;
            case PLAYING:
                return 3;
            case BUFFERING:
                return 6;
            case ERROR:
                return -1;
            case RECONNECTING:
                return 6;
        }
        return 0;
    }

    public void setStateListener(IjkVideoView.OnStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }
}
