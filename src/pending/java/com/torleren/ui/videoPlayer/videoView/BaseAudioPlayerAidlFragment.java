/*
 * Binds to AudioPlayerService when the fragment attaches and keeps the remote IAudioPlayer while
 * the connection is up. A self-rescheduling progress loop runs only while connected. Each pass
 * goes through setProgress(), which holds back UI updates until the player's position reaches any
 * pending seek, then hands off to the subclass's setProgress(IAudioPlayer). Seek requests from the
 * seek bar listener are debounced so only the last one within 200 ms reaches the player. Detaching
 * cancels queued refresh and seek callbacks before unbinding.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.app.media.aidl.IAudioPlayer;
import com.app.ui.video.contract.AudioPlayerPresenter;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.services.audio.AudioPlayerService;
import com.torleren.util.MediaControllerSeekListener;

public abstract class BaseAudioPlayerAidlFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable, Presenter extends AudioPlayerPresenter<VideoInfo>> extends BaseMediaViewFragment<VideoInfo, Presenter> {

    public static final String TAG = "KW_BaseAudioPlayerF";
    /**
     * Null until onServiceConnected and again after a disconnect, so each use checks for null and
     * catches RemoteException.
     */
    public IAudioPlayer mMediaPlayer;
    /**
     * Target of the last seek the player accepted. While it is positive and ahead of the reported
     * position, progress updates are skipped; it is reset to 0 once the player reaches it.
     */
    public int postSeekToPosition = 0;

    //region 与后台service建立联系
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        //service连接上
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mMediaPlayer = IAudioPlayer.Stub.asInterface(service);
            // The refresh loop starts only once a player proxy exists.
            post(REFRESH_PROGRESS);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clearing the proxy makes the null checks skip remote calls, and stopping the loop
            // keeps it from polling a dead binder.
            mMediaPlayer = null;
            removeCallbacks(REFRESH_PROGRESS);
        }
    };

    public final Runnable REFRESH_PROGRESS = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            // During a drag the loop is not rescheduled; startProgressRefresh in mSeekListener
            // restarts it.
            if (!mSeekListener.isDragging()) {
                //下一次刷新对齐到播放进度的 512ms 边界
                long delayTime = 0b111111111;//511
                // For position >= 0 this is 511 - (position mod 512), or 511 when that would be 0.
                // For example, at 1000 ms the delay is 23 ms and the next run is at 1023 ms. A
                // return of 0 (unbound or pending seek) polls every 511 ms.
                if ((~position & delayTime) != 0) {
                    delayTime = ~position & delayTime;
                }
                postDelayed(this, delayTime);
            }
        }
    };

    /**
     * Returns 0 when unbound, when a seek is still pending, or when the remote call fails;
     * otherwise it returns the subclass's position. Example: after a seek to 60000 ms, a reported
     * 12000 ms gives 0, so the seek bar does not jump back.
     */
    private int setProgress() {
        if (mMediaPlayer == null) {
            return 0;
        }
        try {
            int currentPosition = mMediaPlayer.getCurrentPosition();
            //防止播放状态未更新
            if (postSeekToPosition > 0 && currentPosition < postSeekToPosition) {
                return 0;
            }

            // The player has caught up with the seek, so later passes update the UI normally.
            postSeekToPosition = 0;

            return setProgress(mMediaPlayer);
        } catch (RemoteException e) {
        }
        return 0;
    }

    /**
     * Subclasses push the player state into their views and return the current position in ms,
     * which REFRESH_PROGRESS uses to time its next run.
     */
    public abstract int setProgress(IAudioPlayer mediaPlayer) throws RemoteException;
    //endregion

    //region player helper

    @Override
    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getCurrentPosition() {
        // Prefers the live player; when unbound it falls back to the position saved in mPlayState,
        // and otherwise or on a remote failure it returns 0.
        try {
            if (mMediaPlayer != null) {
                return mMediaPlayer.getCurrentPosition();
            }
            if (mPlayState != null) {
                return mPlayState.getCurrentPosition();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //endregion

    //** bind service **

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // BIND_AUTO_CREATE starts the service if needed; the proxy arrives later through
        // mServiceConnection.
        context.bindService(AudioPlayerService.newIntent(context), mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDetach() {
        // Queued runnables are removed before unbinding so none runs after detach. Unbinding comes
        // before super.onDetach() while requireContext() still returns the context.
        removeCallbacks(REFRESH_PROGRESS);
        if (lastRunnable != null) {
            removeCallbacks(lastRunnable);
        }
        requireContext().unbindService(mServiceConnection);
        super.onDetach();
    }

    //** seek to **

    @Nullable
    public Runnable lastRunnable;

    //region 拖动进度
    // post一个多次触发时,使用最后一次.
    @CallSuper
    public void postSeekTo(final int seekPosition) {
        // Each call cancels the previous pending seek. Example: calls with 1000, 2000 and 3000
        // within 200 ms result in a single seekTo(3000).
        if (lastRunnable != null) {
            removeCallbacks(lastRunnable);
        }
        lastRunnable = () -> {
            if (mMediaPlayer == null) {
                return;
            }
            try {
                mMediaPlayer.seekTo(seekPosition);
                // Recorded only after seekTo succeeds; if the player is unbound when the runnable
                // fires, the seek is dropped.
                postSeekToPosition = seekPosition;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        };
        postDelayed(lastRunnable, 200);
    }

    //当选定进度条进度后,手指离开屏幕时执行的方法.
    public final MediaControllerSeekListener mSeekListener = new MediaControllerSeekListener(new MediaControllerSeekListener.SeekHelper() {
        //暂停进度刷新调度
        @Override
        public void stopProgressRefresh() {
            removeCallbacks(REFRESH_PROGRESS);
        }

        //重新调度进度刷新
        @Override
        public void startProgressRefresh() {
            // Removing before posting keeps at most one instance of the loop queued.
            removeCallbacks(REFRESH_PROGRESS);
            post(REFRESH_PROGRESS);
        }

        @Override
        public void seekTo(int progress) {
            postSeekTo(progress);
        }
    }).setNeedKeepRefreshProgress(true);

    //endregion
}
