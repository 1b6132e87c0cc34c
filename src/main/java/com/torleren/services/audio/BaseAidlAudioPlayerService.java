/*
 * Adds a binder interface to the audio player service. onBind returns a stub whose calls forward
 * to the current presenter and fall back to fixed values while none is set. Start commands flagged
 * aidl-only are answered without starting playback. The speed field holds the last speed set
 * through the binder or read from a start intent. Callback registration and state broadcasts go
 * through static helpers that reach the inherited callback list and broadcastState.
 */
package com.torleren.services.audio;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.torleren.bean.IdGetter;
import com.torleren.bean.MediaPlayable;

public abstract class BaseAidlAudioPlayerService<PlayableDetail extends IdGetter & MediaPlayable & Parcelable, Presenter extends AudioPlayerService2.AudioPresenter> extends AudioPlayerService2<PlayableDetail, Presenter> {
    public static final String EXTRA_PLAY_SPEED = "playSpeed";
    public static final String EXTRA_AIDL_ONLY = "aidlOnly";

    /**
     * 当前播放速度。
     */
    public float speed = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //仅用于aidl绑定时，未在播放则停止服务。
        if (intent != null && intent.getBooleanExtra(EXTRA_AIDL_ONLY, false)) {
            // stopSelf(startId) only stops the service if no newer start request has arrived; if
            // audio is playing, the service keeps running for the binder client.
            if (presenter == null || !presenter.isPlaying()) stopSelf(startId);
            // Returns without calling super, so this request never starts playback.
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new IMediaPlayerInterface.MediaPlayerInterfaceStub() {
            @Override
            public boolean isPrepared() {
                // presenter is read on each call, so a client sees the change once playback starts
                // or stops.
                return presenter != null && presenter.isPlayable();
            }

            @Override
            public boolean isPlaying() {
                return presenter != null && presenter.isPlaying();
            }

            @Override
            public void pause() {
                if (presenter != null)
                    presenter.stop();
            }

            @Override
            public int getAudioSessionId() {
                return 0;
            }

            @Override
            public float getSpeed() {
                return presenter == null ? 1 : presenter.getSpeed();
            }

            @Override
            public void seekTo(int position) {
                if (presenter != null) {
                    // State 4 is broadcast to registered callbacks before the seek is forwarded.
                    setPlayerState(BaseAidlAudioPlayerService.this, 4);
                    presenter.seekTo(position);
                }
            }

            @Override
            public boolean setSpeed(float speed) {
                if (presenter != null) {
                    // The speed is stored before it is forwarded, so a later onStarted can apply
                    // it again; it is stored even if the presenter reports failure.
                    BaseAidlAudioPlayerService.this.speed = speed;
                    return presenter.setSpeed(speed);
                } else
                    return false;
            }

            @Override
            public int getCurrentPosition() {
                return presenter == null ? 0 : presenter.getCurrentPosition();
            }

            @Override
            public void start() {
                if (presenter != null)
                    presenter.start();
            }

            @Override
            public int getDuration() {
                // Falls back to 100 while no presenter is set.
                return presenter == null ? 100 : presenter.getDuration();
            }

            @Override
            public int getBufferPercentage() {
                return presenter == null ? 0 : presenter.getBufferPercentage();
            }

            @Override
            public void registerCallback(IPlayStateCallback callback) throws RemoteException {
                getRegisterCallbacks(BaseAidlAudioPlayerService.this).register(callback);
            }

            @Override
            public void unregisterCallback(IPlayStateCallback callback) throws RemoteException {
                // Both helpers return the same getCallbacks list, so register and unregister act
                // on one list.
                getUnregisterCallbacks(BaseAidlAudioPlayerService.this).unregister(callback);
            }
        };
    }

    public static void setPlayerState(BaseAidlAudioPlayerService service, int state) {
        service.broadcastState(state);
    }

    public static RemoteCallbackList getUnregisterCallbacks(BaseAidlAudioPlayerService service) {
        return service.getCallbacks();
    }


    public static RemoteCallbackList getRegisterCallbacks(BaseAidlAudioPlayerService service) {
        return service.getCallbacks();
    }
}
