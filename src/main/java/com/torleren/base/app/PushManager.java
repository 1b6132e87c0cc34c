/*
 * Static glue for the push SDK. initPushSdk runs at app start: it initializes the SDK with the
 * flavor's key set and, unless the "norEvent_PolicyDeclare" flag is set, defers registration
 * through deferPushInit. That path runs initPush on the app executor, which registers an alias
 * callback that forwards to analytics and a click handler that opens the notification's target.
 * The user and live methods only forward to the SDK's alias and tag calls.
 */
package com.torleren.base.app;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.lib_solnevel.MiPushActivity;
import com.torleren.util.ActivityUtils;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogDispatcher;
import com.torleren.util.WebSettingUtil;
import com.torleren.util.flavors.ProductFlavorsProxy;

import analytics.Analytics;
import analytics.PushIntents;

import kotlin.Unit;

import app.solnevel.UmengPush;

public class PushManager {
    public static final String PUSH_TAG = "KW_PushServer";

    @WorkerThread
    public static void initPush(Context application) {
        // The alias callback is registered before initPush starts registration.
        UmengPush.deferUntilRegistered(PushManager::onAliasReceived);
        // The lambda captures the context it was given, so each notification click starts its
        // Intent from that same context.
        UmengPush.initPush(application, (appId, uPushTouchInfo) -> handleNotificationClick(application, appId, uPushTouchInfo));
    }

    /**
     * Always returns Unit.INSTANCE. A null intent is logged and dropped, and a failing startActivity is
     * logged rather than propagated.
     */
    public static Unit handleNotificationClick(Context context, String appId, String uPushTouchInfo) {
        Intent intent = WebSettingUtil.createIntent(context, uPushTouchInfo, null, appId);
        if (intent == null) {
            LogDispatcher.warn(PUSH_TAG, "intent is null " + appId);
            return Unit.INSTANCE;
        }
        //从非Activity的Context启动需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PushIntents.attach(intent, uPushTouchInfo);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogDispatcher.error(PUSH_TAG, "uMengNotifyClickListener: " + appId + " " + intent, e);
        }
        return Unit.INSTANCE;
    }

    public static Unit onAliasReceived(String alias) {
        Analytics.setPushAlias(alias);
        return Unit.INSTANCE;
    }


    public static void restartPush(Context context) {
        initPush(context);
    }

    public static void deferPushInit(final Context context) {
        // The task is both run now on the executor and stored in MiPushActivity.pendingTask, where
        // that class can reach it.
        final Runnable runnable = () -> restartPush(context);
        AppTaskExecutor.INSTANCE.execute(runnable);
        MiPushActivity.pendingTask = runnable;
    }

    /**
     * 云推送
     *
     * @param context 自定义的应用上下文
     */
    public static void initPushSdk(Context context, String channelName) {
        UmengPush.initUmeng(context, ProductFlavorsProxy.INSTANCE.getAppSdkKeySet(), channelName);

        //标记未设置时初始化推送
        if (!ActivityUtils.getBoolean(context, "norEvent_PolicyDeclare"))
            deferPushInit(context);
    }

    public static void onLiveDetailUpdate(@NonNull LiveDetailInfo liveDetailInfo) {
        UmengPush.addLiveTag(liveDetailInfo);
    }

    public static void updateUser(@Nullable User user) {
        UmengPush.setUserAlias(user);
    }

    public static void onLiveStart(LiveDetailInfo liveDetailInfo) {
        UmengPush.removeLiveTag(liveDetailInfo);
    }
}
