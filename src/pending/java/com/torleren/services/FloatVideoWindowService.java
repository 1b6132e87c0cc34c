/*
 * Runs a floating video player in a system overlay window, backed by a foreground notification. A
 * caller builds the start intent with createIntent; onStartCommand unpacks it, inflates the
 * content layout, creates the module by reflection, loads the video and promotes the service to
 * the foreground. Taps on the window and notification actions are sent as broadcasts to the inner
 * receiver registered in onCreate. The receiver handles closing, returning to the source activity,
 * completion, error and retry, using the shared startIntent, returnIntent, videoDetail and
 * contentLayout fields.
 */
package com.torleren.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.torleren.R;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.util.ToastUtil;
import com.torleren.view.floatWindow.BaseFloatVideoContentLayout;
import com.torleren.view.floatWindow.BaseFloatVideoContentLayout.Module;
import com.torleren.view.floatWindow.FloatWindowLayout;

import org.parceler.Parcels;

/**
 * FloatVideoWindowService
 * 用于播放悬浮窗视频播放的服务。
 */

public class FloatVideoWindowService<VideoDetail extends BaseVideoDetailInfo, VideoPlayInfo> extends Service {
    private static final String TAG = "KW_FloatVideoWindowSer";

    /**
     * Keys for the extras written by createIntent and read back in onStartCommand; the duration
     * and video detail keys are reused when buildReturnIntent fills the intent that reopens the
     * source activity.
     */
    private static final String paddingIntentExtra = "paddingIntent";
    private static final String moduleExtra = "module";
    private static final String layoutIdExtra = "layoutId";
    private static final String videoDetailExtra = "videoDetail";
    private static final String durationExtra = "duration";

    /**
     * The foreground and result notifications use separate ids, so stopForeground(true) removes
     * only the ongoing notification and leaves a completion or error notification in place.
     */
    private static final int foregroundNotificationId = 1000;
    private static final int resultNotificationId = 1001;
    @ColorInt
    private int notificationColor = 0xff222222;

    /**
     * Actions carried by the broadcasts the window and notifications send; onCreate registers the
     * receiver for all six, so each one must also be added to the filter there.
     */
    public static final String notifyCancelAction = "com.torleren.floatVideoWindow.NOTIFY_CANCEL";
    public static final String cancelAction = "com.torleren.floatVideoWindow.CANCEL";
    public static final String enterAction = "com.torleren.floatVideoWindow.ENTER";
    public static final String completeAction = "com.torleren.floatVideoWindow.COMPLETE";
    public static final String errorAction = "com.torleren.floatVideoWindow.ERROR";
    public static final String retryAction = "com.torleren.floatVideoWindow.RETRY";

    public static final String messageExtra = "msg";

    private WindowManager windowManager;
    private FloatWindowLayout floatWindowLayout;
    private BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?> contentLayout;
    private NotificationReceiver notifyReceiver;
    private Intent startIntent, returnIntent;
    private VideoDetail videoDetail;

    /**
     * Builds the start intent for this service. The nested intent targets the calling activity's
     * own class and is kept as returnIntent so that "enter" can reopen it. The module class
     * travels as its name string, and createModule instantiates it through its no-argument
     * constructor. The video detail is wrapped with Parceler and unwrapped in onStartCommand.
     */
    public static <VideoInfo extends BaseVideoDetailInfo> Intent createIntent(Activity activity,
                                                                              @LayoutRes int layoutId,
                                                                              VideoInfo info, int duration,
                                                                              Class<? extends Module> moduleClass) {
        Intent intent = new Intent(activity, FloatVideoWindowService.class);
        Intent paddingIntent = new Intent(activity, activity.getClass());
        intent.putExtra(paddingIntentExtra, paddingIntent);
        intent.putExtra(moduleExtra, moduleClass.getName());
        intent.putExtra(layoutIdExtra, layoutId);
        intent.putExtra(videoDetailExtra, Parcels.wrap(info));
        intent.putExtra(durationExtra, duration);
        return intent;
    }

    /**
     * Registers the receiver once for the service's lifetime; onDestroy unregisters it, so every
     * broadcast action works only while the service exists.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        notifyReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(notifyCancelAction);
        intentFilter.addAction(cancelAction);
        intentFilter.addAction(enterAction);
        intentFilter.addAction(completeAction);
        intentFilter.addAction(errorAction);
        intentFilter.addAction(retryAction);
        registerReceiver(notifyReceiver, intentFilter);
    }

    /**
     * Each start replaces any current window with one for the new intent. The intent is kept in
     * startIntent so a retry broadcast can deliver it again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: "+flags+" "+startId+" "+intent);
        startIntent = intent;
        // An earlier start or a retry may already have a window attached; removing it first keeps
        // a second overlay from being stacked on top.
        if (floatWindowLayout != null) {
            windowManager.removeView(floatWindowLayout);
        }
        // With no intent there is nothing to play, so the service stops itself and shows a toast.
        if (intent == null) {
            stopSelf();
            ToastUtil.show(R.string.toast_floatWindow_nullIntent);
        } else {
            returnIntent = intent.getParcelableExtra(paddingIntentExtra);
            String moduleName = intent.getStringExtra(moduleExtra);
            int duration = intent.getIntExtra(durationExtra, 0);
            int layoutId = intent.getIntExtra(layoutIdExtra, 0);
            videoDetail = Parcels.unwrap(intent.getParcelableExtra(videoDetailExtra));
            showWindow(videoDetail, duration, layoutId, moduleName);
            // The first foreground notification uses the bundled icon because the cover has not
            // loaded yet; the Glide target below posts a second one with the cover.
            startForeground(foregroundNotificationId, buildForegroundNotification(videoDetail, null));
            Glide.c(FloatVideoWindowService.this).a(videoDetail.getCover()).i().
                    e(R.drawable.mipush_small_notification).b(new SimpleTarget<Bitmap>() {
                // Requests the cover at the platform's large-icon size through getSize, so the
                // bitmap passed to onResourceReady fits the notification.
                int width, height;

                {
                    Resources res = getResources();
                    width = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
                    height = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
                }

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    // Calling startForeground again with the same id replaces the notification's
                    // content rather than adding a second one.
                    startForeground(foregroundNotificationId,
                            buildForegroundNotification(videoDetail, resource));
                }

                @Override
                public void getSize(SizeReadyCallback cb) {
                    cb.onSizeReady(width, height);
                }
            });
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // playback is not restarted without a new start intent.
        return START_NOT_STICKY;
    }

    /**
     * The window must exist before load, because addFloatWindow assigns contentLayout. Clicking
     * anywhere on the window sends the enter broadcast, which reopens the source activity and
     * stops the service.
     */
    private void showWindow(VideoDetail videoDetail, int duration, int layoutId, String moduleName) {
        addFloatWindow(layoutId);
        Module<VideoDetail, VideoPlayInfo> module = createModule(moduleName);
        contentLayout.load(videoDetail, duration, module);
        floatWindowLayout.setOnClickListener(view -> {
            sendBroadcast(new Intent(enterAction));
        });
    }

    private void addFloatWindow(@LayoutRes int layoutId) {
        Point size = new Point();
        // getRealSize includes system decorations such as the navigation bar; older versions fall
        // back to getSize.
        if (android.os.Build.VERSION.SDK_INT > 17) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            windowManager.getDefaultDisplay().getSize(size);
        }
        // The window width is 40% of the shorter display side and its height follows a 16:9 ratio.
        // For example, 1080x1920 gives a width of 432 and a height of 243, placed at x 1080 and y
        // 960.
        int shortLen = Math.min(size.x, size.y);
        int width = shortLen * 4 / 10;

        // The root view of layoutId must be a BaseFloatVideoContentLayout, or this cast throws
        // ClassCastException.
        contentLayout = (BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfo, ?>) View.inflate(this, layoutId, null);

        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT draws above other apps and requires the SYSTEM_ALERT_WINDOW
        // permission.
        windowLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        windowLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL passes
        // touches outside the window on to the windows behind it.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowLayoutParams.gravity = Gravity.TOP | Gravity.START;
        windowLayoutParams.width = width;
        windowLayoutParams.height = width * 9 / 16;
        windowLayoutParams.x = size.x;
        windowLayoutParams.y = size.y / 2;

        // FloatWindowLayout receives the window manager and the same params object, which lets it
        // update the window after it has been added.
        floatWindowLayout = new FloatWindowLayout(FloatVideoWindowService.this, windowManager, windowLayoutParams);
        floatWindowLayout.addView(contentLayout);
        windowManager.addView(floatWindowLayout, windowLayoutParams);
    }

    /**
     * Instantiates the module class named in the intent. On any failure it logs, shows a toast,
     * requests a stop and returns null.
     */
    private Module<VideoDetail, VideoPlayInfo> createModule(String moduleName) {
        Module<VideoDetail, VideoPlayInfo> module = null;
        try {
            module = (Module<VideoDetail, VideoPlayInfo>) Class.forName(moduleName).newInstance();
        } catch (Exception e) {
            Log.e(TAG, "getModule: ", e);
            ToastUtil.show(R.string.toast_floatWindow_createPresenterError);
            stopSelf();
        }
        return module;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Removes the overlay and the foreground notification before unregistering the receiver.
     */
    @Override
    public void onDestroy() {
        removeFloatWindow();
        unregisterReceiver(notifyReceiver);
        super.onDestroy();
    }

    /**
     * Clearing floatWindowLayout here makes a later onStartCommand or onDestroy skip removing a
     * view that is already detached.
     */
    private void removeFloatWindow() {
        if (floatWindowLayout != null) {
            windowManager.removeView(floatWindowLayout);
            floatWindowLayout = null;
        }
        stopForeground(true);
    }


    /**
     * Handles every broadcast action for the service. Each broadcast first cancels any completion
     * or error notification, so a result notification never outlives the next user action.
     */
    private class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: " + intent);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(resultNotificationId);
            switch (intent.getAction()) {
                // The swipe-away delete intent and the close action both end the service.
                case notifyCancelAction:
                case cancelAction:
                    stopSelf();
                    break;
                case enterAction:
                    context.startActivity(buildReturnIntent());
                    stopSelf();
                    break;
                // Shows the completion notification and keeps the window. Below API 21 a toast
                // with the title is shown as well.
                case completeAction:
                    notificationManager.notify(resultNotificationId, buildCompletionNotification(context, videoDetail));
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        String text = getString(R.string.toast_floatWindow_completion, videoDetail.getTitle());
                        ToastUtil.showText(text);
                    }
                    break;
                // Posts an error notification with exit, return and retry actions, then removes
                // the window and the foreground notification. The service itself keeps running so
                // the retry action can still reach this receiver.
                case errorAction:
                    String errorMessage = intent.getStringExtra(messageExtra);
                    notificationManager.notify(resultNotificationId, buildErrorNotification(context, videoDetail, errorMessage));
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        String text = getString(R.string.toast_floatWindow_error, videoDetail.getTitle());
                        ToastUtil.showText(text);
                    }
                    removeFloatWindow();
                    break;
                // Delivers the saved start intent again, which runs onStartCommand and rebuilds
                // the window from the original extras.
                case retryAction:
                    startService(startIntent);
                    break;
            }
        }

        /**
         * Writes into the shared returnIntent, adding the current playback position from
         * contentLayout and the video detail so the activity can resume. NEW_TASK is required
         * because the activity is started from a service or receiver context.
         */
        private Intent buildReturnIntent() {
            returnIntent.putExtra(durationExtra, contentLayout.getDuration());
            returnIntent.putExtra(videoDetailExtra, Parcels.wrap(videoDetail));
            returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return returnIntent;
        }

        private Notification buildCompletionNotification(Context context, VideoDetail videoInfo) {
            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent carry the freshly
            // written extras instead of the extras from an earlier build.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, buildReturnIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // All broadcast PendingIntents use request code 0; intents with different actions
            // still count as distinct, so each action gets its own PendingIntent.
            PendingIntent deleteIntent = PendingIntent.getBroadcast(FloatVideoWindowService.this, 0,
                    new Intent(notifyCancelAction), 0);
            Notification notification;
            //noinspection deprecation
            notification = new android.support.v7.app.NotificationCompat.Builder(context)
                    .setFullScreenIntent(contentIntent, true)//直接通知并运行
                    .setSmallIcon(R.drawable.mipush_small_notification)
                    .setColor(notificationColor)
                    .setContentTitle(getString(R.string.notify_floatWindow_completion_title))
                    .setContentText(getString(R.string.notify_floatWindow_completion_content, videoInfo.getTitle()))
                    .setWhen(System.currentTimeMillis())
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setDeleteIntent(deleteIntent)
                    .setAutoCancel(true)
                    .build();
            return notification;
        }

        /**
         * Built like the completion notification, but the text includes the error message, the
         * default notification sound plays, and three action buttons are added.
         */
        private Notification buildErrorNotification(Context context, VideoDetail videoInfo, String errorMessage) {
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, buildReturnIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent deleteIntent = PendingIntent.getBroadcast(FloatVideoWindowService.this, 0,
                    new Intent(notifyCancelAction), 0);

            Notification notification;
            //noinspection deprecation
            NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(context)
                    .setFullScreenIntent(contentIntent, true)//直接通知并运行
                    .setSmallIcon(R.drawable.mipush_small_notification)
                    .setColor(notificationColor)
                    .setContentTitle(getString(R.string.notify_floatWindow_errorTitle))
                    .setContentText(getString(R.string.notify_floatWindow_errorContent, videoInfo.getTitle(), errorMessage))
                    .setWhen(System.currentTimeMillis())
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setDeleteIntent(deleteIntent)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


            // Actions ---
            NotificationCompat.Action exitAction, returnAction, retryAction;
            // Devices on Lollipop and later get one set of icons; older versions use the compat
            // drawables.
            exitAction = new NotificationCompat.Action(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    R.drawable.fa_close : R.drawable.float_window_exit,
                    getString(R.string.notify_floatWindow_errorExit),
                    PendingIntent.getBroadcast(context, 0, new Intent(cancelAction), 0));
            returnAction = new NotificationCompat.Action(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    R.drawable.fa_window_restore : R.drawable.float_window_restore,
                    getString(R.string.notify_floatWindow_errorReturn),
                    PendingIntent.getBroadcast(context, 0, new Intent(enterAction), 0));
            retryAction = new NotificationCompat.Action(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    R.drawable.fa_rotate_left : R.drawable.float_window_retry,
                    getString(R.string.notify_floatWindow_errorRetry),
                    PendingIntent.getBroadcast(context, 0, new Intent(FloatVideoWindowService.retryAction), 0));
            builder.addAction(exitAction).addAction(returnAction).addAction(retryAction);
            // Actions ---

            notification = builder.build();
            return notification;
        }
    }

    /**
     * Builds the ongoing notification for the floating player. Without a cover bitmap it falls
     * back to a bundled icon. Tapping the body sends the enter broadcast, the same as tapping the
     * window, and auto-cancel is off so the notification stays while the window is shown.
     */
    private Notification buildForegroundNotification(VideoDetail videoInfo, Bitmap cover) {
        Bitmap largeIcon = cover == null ?
                BitmapFactory.decodeResource(getResources(), R.drawable.mipush_notification) : cover;
        // Actions ---
        //return:回到视频对应的页面
        //close:关闭该视频窗
        NotificationCompat.Action returnAction, closeAction;
        // The close action sends cancelAction and the return action sends enterAction, both
        // handled by NotificationReceiver.
        closeAction = new NotificationCompat.Action(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                R.drawable.fa_close : R.drawable.float_window_close_compat,
                getString(R.string.notify_floatWindow_cancel),
                PendingIntent.getBroadcast(this, 0, new Intent(cancelAction), 0));
        returnAction = new NotificationCompat.Action(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                R.drawable.fa_window_restore : R.drawable.float_window_return_compat,
                getString(R.string.notify_floatWindow_enter),
                PendingIntent.getBroadcast(this, 0, new Intent(enterAction), 0));
        // Actions ---

        NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(this)
                .setContentIntent(PendingIntent.getBroadcast(this, 0, new Intent(enterAction), 0))
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.mipush_small_notification)
                .setColor(notificationColor)
                .setContentTitle(getString(R.string.notify_floatWindow_title))
                .setContentText(videoInfo.getTitle())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .addAction(closeAction)
                .addAction(returnAction);
        return builder.build();
    }
}
