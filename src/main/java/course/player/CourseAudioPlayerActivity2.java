/*
 * Audio player screen for a course: it reads the course and starting lesson from the Intent, stops
 * other media services, then starts and binds a foreground audio service. Once bound, a
 * self-reposting runnable polls the service through its AIDL interface to refresh the progress
 * bar, time text, play button and prev/next buttons. Seek-bar drags are debounced into one seek
 * 200 ms after the last change, and seeks made before binding are rescheduled until the service
 * connects. The refresh loop runs only while bound and not dragging, and on destroy a
 * still-playing service is started so it outlives the unbind.
 */
package course.player;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.torleren.base.activity.BaseActivity;
import com.torleren.bean.course.Course;
import com.torleren.component_course.R;
import com.torleren.component_course.databinding.ActivityCourseAudioPlayerBinding;
import com.torleren.services.ServiceActions;
import com.torleren.services.audio.BaseCourseAudioPlayerService;
import com.torleren.services.audio.CourseAudioPlayerService;
import com.torleren.services.audio.IMediaPlayerInterface;
import com.torleren.services.audio.AudioPlayerService3;
import com.torleren.services.dlna.DlnaMediaService;
import com.torleren.services.MediaServiceManager;
import com.torleren.util.CourseUtil;
import com.torleren.util.kotlin.ViewBindingKt;
import com.torleren.util.ToastUtil;
import com.torleren.util.SeekBarListener;
import com.torleren.util.ObjectCopier;

/**
 * <h3>课程音频播放</h3>
 */
public abstract class CourseAudioPlayerActivity2 extends BaseActivity {
    /**
     * 课程详情
     */
    public static final String DETAIL_EXTRA_KEY = "detail";
    /**
     * 开始播放的章节位置
     */
    public static final String LESSON_POSITION_EXTRA_KEY = "lessonPosition";
    /**
     * 开始播放的时间点
     */
    public static final String CURRENT_POSITION_EXTRA_KEY = "currentPosition";

    /**
     * 课程详情
     */
    public final Course course = new Course();
    /**
     * 当前播放位置
     */
    public int lessonIndex = 0;

    public ActivityCourseAudioPlayerBinding binding;

    public CourseAudioPresenter presenter;

    /**
     * 固定间隔刷新播放进度状态。
     */
    public final Runnable progressUpdater = new Runnable() {
        // While the user drags, the loop is not reposted and stops; onSeekCommit restarts it.
        @Override
        public void run() {
            // At progress 1000 the low nine bits are 488, so the next refresh comes after 511 -
            // 488 = 23 ms; a returned 0 (unbound, or waiting for a seek to land) gives ~0 & 0x1FF
            // = 511 ms, and every delay lies between 0 and 511 ms.
            long delay = updateProgress();
            // 非手动拖拽，才更新
            if (!seekBarListener.isTracking()) {
                // 下次刷新的间隔取自当前进度的低9位取反
                postRunnableDelayed(this, ~delay & 0x1FF);
            }
        }
    };

    @Nullable
    public IMediaPlayerInterface playerService;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The refresh loop starts only once an interface is available, because updateProgress
            // reads everything from it.
            playerService = IMediaPlayerInterface.MediaPlayerInterfaceStub.asInterface(service);
            postRunnable(progressUpdater);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playerService = null;
            removeRunnable(progressUpdater);
        }
    };

    /**
     * 在回调里 移除定时刷新进度，告诉播放器更新播放时间，并且记录新的待定seek，使用逻辑是操作滑动条 再松手 才会seek。
     */
    public final SeekBarListener seekBarListener = new SeekBarListener(new SeekBarListener.SeekCallback() {
        @Override
        public void onTrackingChanged() {
            // 开始拖拽
            removeRunnable(progressUpdater);
        }

        @Override
        public void onProgress(int progress) {
            binding.durationText.setVisibility(View.VISIBLE);
            presenter.updateTimeText();
            // Every progress change during a drag replaces the pending seek, so only the last
            // value is applied.
            scheduleSeek(progress);
        }

        @Override
        public void onSeekCommit() {
            binding.durationText.setVisibility(View.GONE);
            // 结束拖拽
            removeRunnable(progressUpdater);
            // It is removed before posting so that only one copy of the loop is ever queued.
            postRunnable(progressUpdater);
        }

    }).setSeekOnRelease(true);

    /**
     * 从Intent中读取课程和播放位置数据
     */
    private void readIntentExtras() {
        // 课程章节信息
        ObjectCopier.copyTo(course, (Course) getIntent().getParcelableExtra(DETAIL_EXTRA_KEY));
        // 播放位置
        lessonIndex = getIntent().getIntExtra(LESSON_POSITION_EXTRA_KEY, 0);
        // 检查更新课程封面
        course.checkLessonCover();
    }

    /**
     * 收到下一章节播放请求
     */
    private void onNextClick(View v) {
        int lessonIndex = this.lessonIndex;
        int position = CourseUtil.nextLessonIndex(course, lessonIndex, false);
        // A result of -1 means no playable next lesson, and a toast is shown; the computed index
        // is not sent, because createNextIntent takes no argument.
        if (position == -1) {
            ToastUtil.show(this, R.string.course_videoViewNeedBuy_inAudio);
            return;
        }
        // 发送播放命令给播放服务。
        sendBroadcast(BaseCourseAudioPlayerService.createNextIntent());
    }

    /**
     * 收到上一章节播放请求
     */
    private void onPreviousClick(View v) {
        int lessonIndex = this.lessonIndex;
        // Same rule as onNextClick: -1 shows the toast, and otherwise the service is told to go
        // back.
        int position = CourseUtil.previousLessonIndex(course, lessonIndex, false);
        if (position == -1) {
            ToastUtil.show(this, R.string.course_videoViewNeedBuy_inAudio);
            return;
        }
        // 发送播放命令给播放服务。
        sendBroadcast(BaseCourseAudioPlayerService.createPrevIntent());
    }

    /**
     * 收到播放/暂停请求
     */
    private void onPlayPauseClick(View v) {
        // Does nothing until bound; the button's checked state is corrected by the next refresh
        // from isPlaying().
        if (playerService == null) return;
        try {
            if (playerService.isPlaying()) {
                playerService.pause();
            } else {
                playerService.start();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds at most one queued seek, which scheduleSeek replaces on each call.
     */
    @Nullable
    public Runnable pendingSeek;

    /**
     * 尝试跳转到指定位置
     */
    private void seekWhenReady(int progress) {
        if (playerService != null) {
            seekPlayer(progress);
        } else {
            // While unbound, the seek is reposted every 200 ms until onServiceConnected sets
            // playerService.
            scheduleSeek(progress);
        }
    }

    /**
     * Target of the last seek in milliseconds; 0 means no seek is waiting to be reached.
     */
    public int lastPosition = 0;

    /**
     * 播放器Service绑定了，马上进行跳转。
     */
    private void seekPlayer(int progress) {
        try {
            playerService.seekTo(progress);
            lastPosition = progress;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消之前待定的跳转，延迟200ms后执行seekWhenReady。
     */
    public final void scheduleSeek(int progress) {
        if (pendingSeek != null) {
            removeRunnable(pendingSeek);
        }
        // Dragging through five values within 200 ms removes the four earlier runnables, so only
        // the last value seeks, 200 ms after it was set.
        postRunnableDelayed(pendingSeek = () -> seekWhenReady(progress), 200L);
    }

    /**
     * 更新ui上的播放进度等数据，并返回进度（用于控制下次更新时机）
     *
     * @return 进度
     */
    public final int updateProgress() {
        // Returning 0 makes the caller wait the longest interval, 511 ms.
        if (playerService == null) return 0;
        ProgressBar progressBar = binding.mediaProgress;
        try {
            int position = playerService.getCurrentPosition();
            // 跳转后播放位置尚未到达目标时，不更新
            if (lastPosition > 0) {
                // After a seek to 30000, a reported 29800 leaves the UI untouched until the player
                // reaches 30000; a seek to 0 leaves lastPosition at 0, so no wait happens.
                if ((position < lastPosition)) {
                    return 0;
                }
                lastPosition = 0;
            }

            int duration = playerService.getDuration();
            progressBar.setProgress(playerService.getCurrentPosition());
            // Converts the buffer percentage to milliseconds: 40 * 180000 / 100 = 72000.
            // Multiplying first keeps the integer division exact.
            progressBar.setSecondaryProgress(playerService.getBufferPercentage() * duration / 100);
            progressBar.setMax(duration);
            presenter.updateTimeText();

            binding.playButton.setChecked(playerService.isPlaying());
            // CourseAudioPlayerService reports the current lesson index through getAudioSessionId.
            int playingIndex = playerService.getAudioSessionId();
            // When the service has moved to another lesson, the buttons are refreshed and the
            // local index follows it, so the prev/next checks start from the lesson actually
            // playing.
            if (playingIndex != lessonIndex) {
                updateNavigation(lessonIndex, playingIndex);
                lessonIndex = playingIndex;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // After a RemoteException, this returns the bar's previous progress.
        return binding.mediaProgress.getProgress();
    }

    /**
     * 启动音频播放服务
     */
    public final void startAudioService() {
        int position = this.lessonIndex;

        // Restricting the stop broadcast to this package stops any running player before the new
        // one starts.
        sendBroadcast(new Intent(ServiceActions.ACTION_STOP_PLAYER).setPackage(getPackageName()));

        // A copy is used so that removing the extra leaves getIntent() unchanged; the start time
        // is passed separately as currentPosition.
        Intent intent = new Intent(getIntent());
        int currentPosition = intent.getIntExtra(CURRENT_POSITION_EXTRA_KEY, 0);
        intent.removeExtra(CURRENT_POSITION_EXTRA_KEY);

        Intent serviceIntent = CourseAudioPlayerService.createIntent(this,
                course,
                position,
                currentPosition,
                1f,
                AudioPlayerService3.class,
                intent);
        // A service started this way must call startForeground shortly after starting; the bind
        // that follows only reads state.
        startForegroundService(serviceIntent);
        // 绑定Service。用于读取更新状态
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * 更新导航按扭状态
     */
    public void updateNavigation(int oldIndex, int index) {
        // The result depends only on the new index: at index 0 previous is disabled, and at the
        // last lesson next is disabled.
        binding.previousButton.setEnabled(index > 0);
        binding.nextButton.setEnabled(index < course.getLesson().size() - 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 停止DLNA服务
        stopService(DlnaMediaService.Companion.createIntent(this));
        // 停止其它服务
        MediaServiceManager.stopOtherServices(this, CourseAudioPlayerService.class);
        // Other media services are stopped before super.onCreate.
        super.onCreate(savedInstanceState);

        binding = ViewBindingKt.bindActivityWithBlock(this, R.layout.activity_course_audio_player, ActivityCourseAudioPlayerBinding::bind);
        // Must come before the presenter and updateNavigation, which both read the course filled
        // in here.
        readIntentExtras();
        presenter = new CourseAudioPresenter(this, binding, course);
        // 更新导航按扭状态
        updateNavigation(-1, lessonIndex);
        // 启动音频Service
        startAudioService();
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.previousButton.setOnClickListener(this::onPreviousClick);
        binding.playButton.setOnClickListener(this::onPlayPauseClick);
        binding.mediaProgress.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    public void onDestroy() {
        // 支持后台播放时use service.
        boolean playWhenReady = binding.playButton.isChecked();
        // The checked state mirrors isPlaying() from the last refresh.
        if (playWhenReady) {
            Intent intent = CourseAudioPlayerService.createAidlIntent(this);
            // A started service is not destroyed when its last client unbinds, so playback
            // continues after the unbind below.
            startService(intent);
        }
        // 解绑服务
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
