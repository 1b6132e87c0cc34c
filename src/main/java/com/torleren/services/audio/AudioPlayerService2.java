/*
 * A Service that runs one audio presenter at a time, chosen by a class name carried in the start
 * Intent. onStartCommand reads the detail, the display Intent, the module name and the start
 * position from the Intent. If the subclass says the detail is unchanged, the running presenter is
 * kept. Otherwise the old presenter is released and a new one is made by reflection, attached with
 * this service as its event listener, and handed to the subclass through onPlaybackStart. play,
 * pause and isPlaying forward to the presenter field. Playback callbacks refresh the notification
 * through the AudioPlayerNotifier built in the constructor.
 */
package com.torleren.services.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.IdGetter;
import com.torleren.bean.MediaPlayable;
import com.torleren.component_media.R;
import com.torleren.services.BaseMediaPlayerService;
import com.torleren.services.ServiceActions;
import com.torleren.util.LogDispatcher;
import com.torleren.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 通用音频播放Service。
 *
 * @param <PlayableDetail> 播放详情
 */
public abstract class AudioPlayerService2<PlayableDetail extends IdGetter & MediaPlayable & Parcelable, Presenter extends AudioPlayerService2.AudioPresenter> extends BaseMediaPlayerService implements PlayerEventListener, AudioPlayerNotifier.Controller {
    /**
     * 展示params
     */
    public static final String EXTRA_PADDING_INTENT = "paddingIntent";
    /**
     * 详情
     */
    public static final String EXTRA_DETAIL = "detail";
    /**
     * 播放模块名，反射创建时使用。
     */
    public static final String EXTRA_MODULE = "module";
    /**
     * 当前播放位置。
     */
    public static final String EXTRA_CURRENT_POSITION = "currentPosition";

    public static final String TAG = "KW_AudioPlayerService";

    /**
     * 上一次设置的播放详情
     */
    public PlayableDetail playableDetail;

    /**
     * 上一次保存的展示Intent
     */
    public Intent paddingIntent;

    /**
     * 当前播放器
     */
    @Nullable
    public Presenter presenter;

    /**
     * 控制器
     */
    public final AudioPlayerNotifier<PlayableDetail> controller;

    /**
     * The notifier is built once for each service instance, with this service passed in three
     * places plus a progress adapter; getNotifier hands out this same object.
     */
    public AudioPlayerService2() {
        super(false);

        //创建播放事件控制器
        controller = new AudioPlayerNotifier<>(this, this, this, new PlaybackProgressAdapter(this));
    }

    /**
     * The contract the service drives. attach runs before onPlaybackStart, release runs before a
     * presenter is replaced, and onDestroy calls stop then release.
     */
    public interface AudioPresenter {
        boolean setSpeed(float speed);

        void attach(Context context, PlayerEventListener listener);

        boolean isPlaying();

        int getCurrentPosition();

        int getDuration();

        float getSpeed();

        int getBufferPercentage();

        boolean isPlayable();

        void start();

        void stop();

        void release();

        void seekTo(int position);
    }

    /**
     * 设置当前播放器
     *
     * @param presenter 播放器控制器
     */
    public abstract void onPlaybackStart(Presenter presenter, PlayableDetail playableDetail, int currentPosition, Intent intent);

    /**
     * This is a no-op while presenter is null, which is the case before the first accepted command
     * and after createPresenter fails.
     */
    @Override
    public void play() {
        if (presenter != null)
            presenter.start();
    }

    @Override
    public void pause() {
        if (presenter != null)
            presenter.stop();
    }

    @Override
    public boolean isPlaying() {
        // Reports false whenever no presenter exists.
        return presenter != null && presenter.isPlaying();
    }

    @Override
    public void onStarted() {
        // The superclass handler runs before the notification is rebuilt from the current detail.
        super.onStarted();

        getNotifier().showPlayingNotification(playableDetail);
    }

    @Override
    public void onPaused() {
        // Unlike onStarted, this does not call the superclass. It broadcasts state code 6 itself
        // before refreshing the notification.
        broadcastState(6);

        //更新状态
        getNotifier().showPlayingNotification(playableDetail);
    }

    @Override
    public void onSeekComplete() {
        // After broadcasting state code 5 and refreshing the notification, it sends a
        // seek-complete broadcast limited by setPackage to this app's package.
        broadcastState(5);

        //更新状态
        getNotifier().showPlayingNotification(playableDetail);

        //更新进度
        sendBroadcast(new Intent(ServiceActions.ACTION_SEEK_COMPLETE).setPackage(AppConstants.PACKAGE_NAME));

    }

    @Override
    public void onDestroy() {
        // The presenter is null if no command ever created one. Otherwise it is stopped before it
        // is released.
        if (presenter != null) {
            presenter.stop();
            presenter.release();
        }

        super.onDestroy();
    }

    @NotNull
    @Override
    public String getCompletionTitle() {
        return getString(R.string.notify_audioPlayer_completion_title);
    }

    @NotNull
    @Override
    public String getMediaName() {
        // Relies on playableDetail having been set by an earlier onStartCommand.
        return playableDetail.getTitle();
    }

    /**
     * 判断新的详情是否与当前详情相同，相同时不再重新创建播放器。
     */
    public abstract boolean isSameDetail(PlayableDetail playableDetail, PlayableDetail newDetail, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // stopSelf(startId) stops the service only if this is the most recent start request, so a
        // later pending command still runs.
        if (intent == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        //获取详情
        PlayableDetail playableDetail = intent.getParcelableExtra(EXTRA_DETAIL);
        // The duplicate check runs only when a detail is already held. When isSameDetail says yes,
        // the current presenter and paddingIntent are kept and this Intent's position is ignored.
        if (this.playableDetail != null && isSameDetail(this.playableDetail, playableDetail, intent)) {
            return START_NOT_STICKY;
        }

        // The detail is stored before the presenter is created, so after a failed createPresenter
        // the new detail is held while presenter is null.
        this.playableDetail = playableDetail;

        //释放现有显示资源
        if (presenter != null) {
            //释放先前创建的展示资源
            presenter.release();
        }

        //从Intent中取出数据
        this.paddingIntent = intent.getParcelableExtra(EXTRA_PADDING_INTENT);

        //播放模块
        String module = intent.getStringExtra(EXTRA_MODULE);

        //获取当前播放停留位置
        int currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);

        //检查并初始化展示对象
        presenter = createPresenter(module);
        // By this point the previous presenter is already released and the field now holds null,
        // so play and pause do nothing until a later command succeeds.
        if (presenter == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        // attach must come before onPlaybackStart. The presenter needs its context and listener,
        // and the IJK presenter creates its config and focus helper there before opening media.
        preparePlayback(intent, this.playableDetail);

        // The service is passed as both the Context and the listener, so the presenter's playback
        // events come back to this class.
        presenter.attach(this, this);

        // The position comes from EXTRA_CURRENT_POSITION and defaults to 0 when the extra is
        // absent.
        onPlaybackStart(presenter, this.playableDetail, currentPosition, intent);

        //设置通知内容
        getNotifier().prepareCover(this.playableDetail);
        //检查初始播放状态
        getNotifier().showPlayingNotification(this.playableDetail);

        // Every path returns START_NOT_STICKY, so the system does not recreate the service with a
        // null Intent after it kills the process.
        return START_NOT_STICKY;
    }

    @NotNull
    @Override
    public Intent getContentIntent() {
        // Mutates the stored paddingIntent on every call rather than copying it. The class loader
        // lets its Parcelable extras be unparceled.
        paddingIntent.setExtrasClassLoader(MediaPlayable.class.getClassLoader());

        // Overwrites the position extra with the live position, so a presenter at 42000 writes
        // 42000. Without a presenter, the previous value stays.
        if (presenter != null)
            paddingIntent.putExtra(EXTRA_CURRENT_POSITION, presenter.getCurrentPosition());

        paddingIntent.putExtra("enterWithType", 2);

        // setFlags replaces any flags already on the Intent. NEW_TASK is needed because the Intent
        // is launched from outside an Activity.
        paddingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return paddingIntent;
    }

    /**
     * 获取控制器。
     *
     * @return 控制器
     */
    @Override
    @NotNull
    public AudioPlayerNotifier<PlayableDetail> getNotifier() {
        return controller;
    }

    /**
     * 通过module反射创建播放器
     *
     * @param module 反射类名
     * @return 反射对象
     */
    public final Presenter createPresenter(String module) {
        // Class.forName plus newInstance needs a public no-argument constructor. A null module, an
        // unknown class, or a class that is not an AudioPresenter throws an Exception, which is
        // logged and turned into null. Errors such as a failing static initializer are not caught.
        try {
            Class<?> presenterClass = Class.forName(module);
            //创建新出播放控制器
            //noinspection unchecked
            return (Presenter) presenterClass.newInstance();
        } catch (Exception e) {
            LogDispatcher.error(TAG, "getModule: " + module, e);
            return null;
        }
    }

    /**
     * 获取当前播放详情
     *
     * @return 当前详情
     */
    public PlayableDetail getPlayableDetail() {
        // Returns the detail of the latest accepted start command, even if creating its presenter
        // failed.
        return playableDetail;
    }
}
