/*
 * Plays a single audio item as a service. Static factories build start intents that carry the
 * item, start position, speed, presenter class name and a padding intent, and the playback
 * callbacks keep a play record in step with the presenter. onPlaybackStart attaches the presenter
 * with this service as lifecycle owner and reads the speed, and onStarted applies that speed
 * again. Pause, error, completion and destruction each save the position and duration. Two items
 * count as the same when they are equal.
 */
package com.torleren.services.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.bean.IdGetter;
import com.torleren.bean.MediaPlayable;
import com.torleren.module.PlayRecordHelper;
import com.torleren.services.MediaPlayerServiceType;

import org.jetbrains.annotations.NotNull;

/**
 * 播放音频的service。
 *
 * @param <PlayableDetail> 支持播放的音频MediaPlayable。
 */
@MediaPlayerServiceType(769)
public class AudioPlayerService<PlayableDetail extends MediaPlayable & Parcelable & IdGetter>
        extends BaseFloatAudioPlayerService<PlayableDetail, AudioPlayerService.AudioPlayerPresenter<PlayableDetail>> {
    /**
     * {@link AudioPlayerService}的Presenter必须实现的interface。
     *
     * @param <VideoDetail> 音频PlayableDetail。
     */
    public interface AudioPlayerPresenter<VideoDetail extends MediaPlayable>
            extends AudioPlayerService2.AudioPresenter {
        /**
         * 开始播放时被调用。
         *
         * @param lifecycleOwner 生命周期拥有者。
         * @param playableDetail 播放的音频详情。
         * @param position       播放的起始位置。
         */
        void onPlayerAttached(@NonNull LifecycleOwner lifecycleOwner, VideoDetail playableDetail, int position);
    }

    @NonNull
    public static Intent createAidlIntent(Context context) {
        // The aidl-only flag makes the inherited onStartCommand skip playback and stop the service
        // unless something is already playing, so this intent suits binding.
        Intent intent = new Intent(context, AudioPlayerService.class);
        intent.putExtra(BaseAidlAudioPlayerService.EXTRA_AIDL_ONLY, true);
        return intent;
    }

    /**
     * 创建音频播放service的Intent。
     *
     * @param context           Context。
     * @param playableDetail    播放的音频详情。
     * @param currentPosition   播放的起始位置。
     * @param playSpeed         播放速度。
     * @param presenterClass    音频Presenter的目标class。
     * @param paddingIntent     附带的Intent。
     * @param <VideoDetail>     音频PlayableDetail。
     * @return 播放service的Intent。
     */
    public static <VideoDetail extends MediaPlayable & Parcelable>
    Intent createIntent(Context context, VideoDetail playableDetail, int currentPosition,
                        @FloatRange(from = 0f, fromInclusive = false) float playSpeed,
                        Class<? extends AudioPlayerPresenter<VideoDetail>> presenterClass,
                        Intent paddingIntent) {
        Intent intent = new Intent(context, AudioPlayerService.class);
        intent.putExtra("paddingIntent", paddingIntent);
        intent.putExtra("module", presenterClass.getName());
        intent.putExtra("detail", playableDetail);
        intent.putExtra("currentPosition", currentPosition);
        // Negative speeds are raised to 0: for example -2f is stored as 0f, while 1.5f is stored
        // unchanged.
        playSpeed = MathUtils.clamp(playSpeed, 0, Float.MAX_VALUE);
        intent.putExtra(BaseAidlAudioPlayerService.EXTRA_PLAY_SPEED, playSpeed);
        return intent;
    }

    @Override
    public void onPlaybackStart(AudioPlayerPresenter<PlayableDetail> presenter, PlayableDetail playableDetail, int position, Intent intent) {
        super.onPlaybackStart(presenter, playableDetail, position, intent);
        // The service itself is passed as the lifecycle owner, so presenter observers follow the
        // service's lifecycle.
        presenter.onPlayerAttached(this, playableDetail, position);
        // Defaults to 1 when the intent has no speed extra; onStarted applies this stored value to
        // the presenter.
        speed = intent.getFloatExtra(BaseAidlAudioPlayerService.EXTRA_PLAY_SPEED, 1f);
        PlayRecordHelper.observePlayRecord(this, playableDetail);
    }

    public final int getPosition() {
        // Reports 0 while no presenter is set, and the record calls below then receive that 0.
        return (presenter == null ? 0 : presenter.getCurrentPosition());
    }

    @Override
    public void onError(@NotNull String message) {
        super.onError(message);
        // A record is saved only when a presenter exists, and only after the inherited error
        // handling has run.
        if (presenter != null)
            PlayRecordHelper.savePlayRecord(getPlayableDetail(), getPosition(), presenter.getDuration());
    }

    @Override
    public void onPaused() {
        super.onPaused();
        if (presenter != null)
            PlayRecordHelper.savePlayRecord(getPlayableDetail(), getPosition(), presenter.getDuration());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (presenter != null)
            PlayRecordHelper.savePlayRecord(getPlayableDetail(), getPosition(), presenter.getDuration());
    }

    @Override
    public void onStarted() {
        super.onStarted();
        if (presenter != null)
            presenter.setSpeed(speed);
        // Runs even without a presenter, in which case position 0 is recorded.
        PlayRecordHelper.updatePlayRecord(getPlayableDetail(), getPosition());
    }

    @Override
    public void onDestroy() {
        // Saving happens before super.onDestroy, so the position and duration are read before the
        // inherited teardown.
        if (presenter != null)
            PlayRecordHelper.savePlayRecord(getPlayableDetail(), getPosition(), presenter.getDuration());
        super.onDestroy();
    }

    @Override
    public boolean isSameDetail(PlayableDetail playableDetail, PlayableDetail newDetail, Intent playIntent) {
        // ObjectsCompat.equals handles nulls: two nulls count as the same, and one null against a
        // value counts as different.
        return ObjectsCompat.equals(playableDetail, newDetail);
    }
}
