/*
 * Shows a video in a floating overlay window from a service, alongside a foreground notification.
 * createStartIntent packs the detail, position, speed, a return Intent and the class names of the
 * model and the content layout. onStartCommand discards any previous window and rebuilds the model
 * and layout by reflection; showWindow then sizes and adds the window and starts prepare. Player
 * events from the layout arrive as onStarted, onCompleted and onError, which apply the speed or
 * save the play record. The bound interface forwards control calls to the current contentLayout.
 */
package com.torleren.services.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.module.PlayRecordHelper;
import com.torleren.services.BaseMediaPlayerService;
import com.torleren.services.MediaPlayerServiceType;
import com.torleren.services.ServiceActions;
import com.torleren.services.audio.IMediaPlayerInterface;
import com.torleren.services.audio.IPlayStateCallback;
import com.torleren.util.DensityUtil;
import com.torleren.util.LogDispatcher;
import com.torleren.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 悬浮窗服务
 */
@MediaPlayerServiceType(1794)
public class FloatVideoWindowService<VideoDetail extends BaseVideoDetailInfo & Parcelable, VideoPlayInfo> extends BaseMediaPlayerService {
    public static final String TAG = "KW_FloatVideoWindowSer";
    public static final String EXTRA_PADDING_INTENT = "paddingIntent";
    public static final String EXTRA_MODEL = "model";
    public static final String EXTRA_LAYOUT_ID = "layoutId";
    public static final String EXTRA_DETAIL = "detail";
    public static final String EXTRA_CURRENT_POSITION = "currentPosition";
    public static final String EXTRA_PLAY_SPEED = "playSpeed";
    /**
     * Built in the constructor with this service passed three times and a progress adapter;
     * getNotifier returns it.
     */
    public final FloatVideoNotifier<VideoDetail> serviceHelper;
    public WindowManager windowManager;
    @Nullable
    public FloatVideoWindowFrameLayout windowLayout;
    /**
     * Intent supplied by the caller. getContentIntent fills it with the current position, detail
     * and speed.
     */
    @NonNull
    public Intent paddingIntent;
    @Nullable
    public BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> contentLayout;
    public VideoDetail videoDetail;
    /**
     * Requested speed. onStarted reapplies it to the player and getContentIntent passes it back.
     */
    public float playSpeed = 1f;

    public FloatVideoWindowService() {
        super(true);
        serviceHelper = new FloatVideoNotifier<>(this, this, this, new FloatVideoProgressAdapter(this));
    }

    public static <VideoInfo extends BaseVideoDetailInfo & Parcelable, VideoPlayInfo> Intent createStartIntent(
            Context context,
            @NonNull VideoInfo videoDetail,
            int currentPosition,
            @FloatRange(from = 0, fromInclusive = false) float playSpeed,
            @NonNull Class<? extends BaseFloatVideoContentLayout<VideoInfo, VideoPlayInfo, ?>> layoutClass,
            @NonNull Class<? extends AbstractFloatVideoModel<VideoInfo, VideoPlayInfo>> modelClass,
            @NonNull Intent paddingIntent) {
        Intent intent = new Intent(context, FloatVideoWindowService.class);
        intent.putExtra(EXTRA_PADDING_INTENT, paddingIntent);
        // Class names are stored rather than classes; onStartCommand turns them back into objects
        // with Class.forName.
        intent.putExtra(EXTRA_MODEL, modelClass.getName());
        // Despite the key name, this extra holds the content layout class name, not a layout
        // resource id.
        intent.putExtra(EXTRA_LAYOUT_ID, layoutClass.getName());
        intent.putExtra(EXTRA_DETAIL, videoDetail);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        // Negative speeds become 0 and finite positive speeds pass unchanged: -1.5f is stored as
        // 0f and 1.25f as 1.25f.
        intent.putExtra(EXTRA_PLAY_SPEED, MathUtils.clamp(playSpeed, 0, Float.MAX_VALUE));
        return intent;
    }

    private void sendWindowClickBroadcast(View v) {
        sendBroadcast(new Intent(ServiceActions.ACTION_ENTER).setPackage(AppConstants.PACKAGE_NAME));
    }

    @Nullable
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> getModel(String clazzStr) {
        try {
            // newInstance needs a public no-argument constructor. Any failure is logged and
            // reported as null.
            return ((Class<AbstractFloatVideoModel>) Class.forName(clazzStr)).newInstance();
        } catch (Exception e) {
            LogDispatcher.error(TAG, "getModel: " + clazzStr, e);
        }
        return null;
    }

    @Nullable
    public final com.torleren.services.video.BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> createContentLayout(String layoutResClazzStr) {
        try {
            // The layout class needs a public constructor that takes a Context; this service is
            // passed as that Context.
            return (BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?>) Class.forName(layoutResClazzStr).getConstructor(Context.class).newInstance(FloatVideoWindowService.this);
        } catch (Exception e) {
            LogDispatcher.error(TAG, "startWindow: ", e);
        }
        return null;
    }

    public final void releaseWindow() {
        // The fields are cleared, so a second call only repeats stopForeground.
        if (windowLayout != null) {
            // Removing the view detaches it, which in IjkFloatVideoLayout also pauses and releases
            // the player.
            windowManager.removeView(windowLayout);
            contentLayout.release();
            contentLayout = null;
            windowLayout = null;
        }
        // Runs whether or not a window existed, and removes the notification either way.
        stopForeground(true);
    }

    public final void addFloatWindow(com.torleren.services.video.BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> contentLayout, @NonNull AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> model, @NonNull VideoDetail videoDetail) {
        Point point = new Point();
        int sdkInt = Build.VERSION.SDK_INT;
        windowManager.getDefaultDisplay().getRealSize(point);
        // Integer math: on a 1080×2340 screen with getWidthPercent 4, min(1080, 2340) × 4 / 10
        // gives a video width of 432 px.
        int min = Math.min(point.x, point.y) * model.getWidthPercent() / 10;

        this.contentLayout = contentLayout;
        // The listener is set before prepare runs, so the layout's notify methods have a target.
        this.contentLayout.setListener(this);

        this.contentLayout.setBackground(getResources().getDrawable(R.drawable.bg_video_float));

        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        // From Android O the overlay uses TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ALERT.
        windowLayoutParams.type = sdkInt >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        windowLayoutParams.format = PixelFormat.RGBA_8888;
        // The window takes no key focus, and touches outside it go to the windows behind.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowLayoutParams.gravity = Gravity.START | Gravity.TOP;
        // With START|TOP gravity the window starts at the right edge of the screen, half way down.
        windowLayoutParams.x = point.x;
        windowLayoutParams.y = point.y / 2;
        windowLayoutParams.width = min;
        // Rounded to the nearest pixel: 432 / (16/9) + 0.5 = 243.5, stored as 243.
        windowLayoutParams.height = (int) (min / model.getVideoRatio(videoDetail) + 0.5f);
        windowLayoutParams.setTitle(videoDetail.getTitle());
        windowLayout = new FloatVideoWindowFrameLayout(this, windowManager, windowLayoutParams);
        // This goes through FloatVideoWindowFrameLayout.addView, which also adds the hidden
        // controller.
        windowLayout.addView(this.contentLayout);
        int padding = DensityUtil.dp2px(16f);
        windowLayout.setPadding(padding, padding, padding, padding);
        // The padding is added outside the video size. With 16dp = 48px, a 432×243 video becomes a
        // 528×339 window.
        windowLayoutParams.width += padding * 2;
        windowLayoutParams.height += padding * 2;
        // Attaching the window triggers the content layout's onAttachedToWindow, where the player
        // listeners are set.
        windowManager.addView(windowLayout, windowLayoutParams);
    }

    @NotNull
    @Override
    public String getCompletionTitle() {
        return getString(R.string.notify_floatWindow_completion_title);
    }

    @NonNull
    @Override
    public Intent getContentIntent() {
        // Lets the Parcelable detail in the extras be unmarshalled with the class loader of the
        // detail classes.
        paddingIntent.setExtrasClassLoader(BaseVideoDetailInfo.class.getClassLoader());
        paddingIntent.putExtra(EXTRA_CURRENT_POSITION, contentLayout.getCurrentPosition());
        paddingIntent.putExtra(EXTRA_DETAIL, videoDetail);
        paddingIntent.putExtra(EXTRA_PLAY_SPEED, playSpeed);
        // Android allows this Intent to start an activity from outside an activity only with
        // FLAG_ACTIVITY_NEW_TASK.
        paddingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return paddingIntent;
    }

    @Override
    public void onError(@NotNull String errorType) {
        super.onError(errorType);
        // Saves the position and duration reached when the error was reported.
        PlayRecordHelper.savePlayRecord(videoDetail, contentLayout.getCurrentPosition(), contentLayout.getDuration());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // With IjkFloatVideoLayout the position at the end equals the duration, so
        // getCurrentPosition reports 0 and the record is saved at 0.
        PlayRecordHelper.savePlayRecord(videoDetail, contentLayout.getCurrentPosition(), contentLayout.getDuration());
    }

    @Override
    public void onStarted() {
        super.onStarted();
        // The layout's notifyPrepared ends here. The speed from the start Intent, or from the last
        // setSpeed call, is applied once the first frame renders.
        contentLayout.setSpeed(playSpeed);
    }

    @NotNull
    @Override
    public String getMediaName() {
        return videoDetail.getTitle();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new stub is returned for each bind. Every call reads contentLayout at the time it is
        // made, so it follows the layout of the latest start.
        return new IMediaPlayerInterface.MediaPlayerInterfaceStub() {
            @Override
            public int getBufferPercentage() {
                return contentLayout.getBufferPercentage();
            }

            @Override
            public int getCurrentPosition() {
                return contentLayout.getCurrentPosition();
            }

            @Override
            public int getDuration() {
                return contentLayout.getDuration();
            }

            @Override
            public float getSpeed() {
                return contentLayout.getSpeed();
            }

            @Override
            public boolean isPlaying() {
                return contentLayout.isPlaying();
            }

            @Override
            public void registerCallback(IPlayStateCallback callback) throws RemoteException {
                getCallbacks().register(callback);
            }

            @Override
            public void unregisterCallback(IPlayStateCallback callback) throws RemoteException {
                getCallbacks().unregister(callback);
            }

            @Override
            public boolean isPrepared() {
                return contentLayout.isIdle();
            }

            @Override
            public void pause() {
                contentLayout.pause();
            }

            @Override
            public int getAudioSessionId() {
                return 0;
            }

            @Override
            public void seekTo(int msec) {
                contentLayout.seekTo(msec);
            }

            @Override
            public boolean setSpeed(float speed) {
                // The speed is stored before the player is asked, so onStarted and
                // getContentIntent keep the requested speed even when the layout rejects it.
                playSpeed = speed;
                return contentLayout.setSpeed(speed);
            }

            @Override
            public void start() {
                contentLayout.start();
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, before any onStartCommand, because addFloatWindow and releaseWindow both use
        // it.
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // 移除旧的窗口布局和内容布局，以免与新窗口view重叠。
        if (windowLayout != null) {
            windowManager.removeView(windowLayout);
            contentLayout.release();
            contentLayout = null;
            windowLayout = null;
        }

        if (intent == null) {
            // stopSelf(startId) stops the service only if no later start request has arrived.
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        // Read before the reflection checks; getContentIntent relies on it once a window is
        // showing.
        this.paddingIntent = intent.getParcelableExtra(EXTRA_PADDING_INTENT);

        String modelStr = intent.getStringExtra(EXTRA_MODEL);
        int currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        playSpeed = intent.getFloatExtra(EXTRA_PLAY_SPEED, 1);
        String layoutResClazzStr = intent.getStringExtra(EXTRA_LAYOUT_ID);
        videoDetail = intent.getParcelableExtra(EXTRA_DETAIL);
        AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> model = getModel(modelStr);
        // Each failure path ends the same way: stop this start id, show the same toast and return
        // without showing a window.
        if (model == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }
        com.torleren.services.video.BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> layout = createContentLayout(layoutResClazzStr);
        if (layout == null) {
            stopSelf(startId);
            ToastUtil.show(this, R.string.toast_floatWindow_nullIntent);
            return START_NOT_STICKY;
        }

        PlayRecordHelper.observePlayRecord(this, videoDetail);
        preparePlayback(intent, videoDetail);

        showWindow(videoDetail, currentPosition, layout, model);

        // The foreground notification is started last, after showWindow has set contentLayout.
        getNotifier().startForegroundWithCover(videoDetail);

        // START_NOT_STICKY: if the process is killed, the service is not recreated until a new
        // start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void pause() {
        contentLayout.pause();
        // Pausing saves both position and duration, while play only updates the position.
        PlayRecordHelper.savePlayRecord(videoDetail, contentLayout.getCurrentPosition(), contentLayout.getDuration());
    }

    @Override
    public void play() {
        contentLayout.start();
        PlayRecordHelper.updatePlayRecord(videoDetail, contentLayout.getCurrentPosition());
    }

    public final void showWindow(final VideoDetail videoDetail, int currentPosition, BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> layout, @NonNull AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> model) {
        addFloatWindow(layout, model, videoDetail);
        // contentLayout is the layout that addFloatWindow has just set, so prepare runs on the
        // attached view with its listener already in place.
        contentLayout.prepare(videoDetail, currentPosition, model);
        windowLayout.setOnClickListener(this::sendWindowClickBroadcast);
    }

    @NonNull
    @Override
    public FloatVideoNotifier<VideoDetail> getNotifier() {
        return serviceHelper;
    }

    @Keep
    public static abstract class AbstractFloatVideoModel<VideoDetail extends BaseVideoDetailInfo, VideoPlayInfo> {
        /**
         * Width divided by height. addFloatWindow divides the width by this value to get the
         * height.
         */
        public abstract float getVideoRatio(@NonNull VideoDetail videoDetail);

        /**
         * 悬浮窗宽度百分比（宽度/10）。
         */
        public abstract int getWidthPercent();

        @NonNull
        public abstract VideoPlayInfo covertToPlayInfo(Context context, @NonNull VideoDetail videoDetail);
    }
}
