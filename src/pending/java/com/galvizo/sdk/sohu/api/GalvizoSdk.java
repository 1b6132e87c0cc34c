/*
 * Runs a process-wide ad-report SDK whose state lives in static fields. init creates the singleton
 * and its two Timers, gets an AdTracker, starts an InitTask thread and posts message 1 to a
 * main-looper handler. startNormalQueue and startFailedQueue each launch a QueueThread over their
 * own SharedPreferences file, but only when that file holds entries and no earlier thread of that
 * kind is unfinished. onClick and onExpose pass data straight to the tracker. terminateSDK cancels
 * the timers and drops the tracker, thread references and instance.
 */
package com.galvizo.sdk.sohu.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvizo.sdk.sohu.util.Logger;
import com.galvizo.sdk.sohu.util.SharedPreferencesUtil;
import com.galvizo.sdk.sohu.util.UserAgentStore;

import java.util.Timer;

@SuppressLint("NewApi")
public class GalvizoSdk {

    /**
     * Overwritten by every initInstance call, so the latest caller's Context is the one that
     * saveUserAgent and any later queue threads receive.
     */
    public static Context context;
    public static GalvizoSdk instance;
    /**
     * Null before init and after terminateSDK; onClick and onExpose check it and do nothing while
     * it is null.
     */
    public static AdTracker tracker;
    /**
     * Created with the singleton and nulled by cancelTasks; scheduleTasks builds a new one when it
     * finds null, because a cancelled Timer cannot take new tasks.
     */
    public static Timer normalTimer;
    public static Timer failedTimer;
    /**
     * Last thread started for each queue; the start methods read its state so a second thread is
     * not launched while this one is unfinished.
     */
    public static QueueThread normalThread;
    public static QueueThread failedThread;
    /**
     * Bound to the main Looper; init posts message 1 here, and the call* bridges below are
     * documented as being run from this handler on the UI thread.
     */
    public Handler handler = new MainHandler(this, Looper.getMainLooper());

    /**
     * Synchronized so concurrent first calls build one instance and one pair of Timers; later
     * calls keep both and only replace the context.
     */
    public static synchronized GalvizoSdk initInstance(Context pContext) {
        if (instance == null) {
            instance = new GalvizoSdk();
            normalTimer = new Timer();
            failedTimer = new Timer();

        }
        context = pContext;
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static GalvizoSdk getInstance() {
        return instance;
    }

    // 供主线程 Handler 调用：存储ua信息
    public static void callSaveUserAgent(GalvizoSdk sdk) {
        sdk.saveUserAgent();
    }

    // 供主线程 Handler 调用：启动队列定时任务
    public static void callScheduleTasks(GalvizoSdk sdk) {
        sdk.scheduleTasks();
    }

    // 供定时任务调用：启动重试队列
    public static void callStartFailedQueue(GalvizoSdk sdk) {
        sdk.startFailedQueue();
    }

    //启动正常队列
    public void startNormalQueue() {
        // The state test is true for every state except TERMINATED, so a new thread starts only
        // when none exists or the previous one has finished.
        if (normalThread != null && (normalThread.getState() == Thread.State.NEW || normalThread.isAlive()
                || normalThread.getState() != Thread.State.TERMINATED)) {
            Logger.log("1线程正在运行!");
            return;
        }
        Logger.log("正常队列定时器执行!");
        SharedPreferences normalSharedPreferences = SharedPreferencesUtil.getSharedPreferences(context, "com.galvizo.sdk.sohu.normal");
        // A missing or empty preferences file means nothing is queued, so no thread is created and
        // normalThread keeps its old value.
        if (normalSharedPreferences == null || normalSharedPreferences.getAll().isEmpty()) {
            return;
        }
        // true marks the normal queue; startFailedQueue passes false for the retry queue.
        normalThread = new QueueThread("com.galvizo.sdk.sohu.normal", context, true);
        normalThread.start();
    }

    // 启动重试队列
    private void startFailedQueue() {
        // Same guard as startNormalQueue: a retry thread is launched only when none exists or the
        // last one has terminated.
        if (failedThread != null && (failedThread.getState() == Thread.State.NEW || failedThread.isAlive()
                || failedThread.getState() != Thread.State.TERMINATED)) {
            Logger.log("2线程正在运行!");
            return;
        }
        Logger.log("正常队列定时器执行!");
        SharedPreferences failedSharedPreferences = SharedPreferencesUtil.getSharedPreferences(context, "com.galvizo.sdk.sohu.falied");
        if (failedSharedPreferences == null || failedSharedPreferences.getAll().isEmpty()) {
            return;
        }
        failedThread = new QueueThread("com.galvizo.sdk.sohu.falied", context, false);
        failedThread.start();
    }

    public static void init(Context pContext, String yourAppKey) {
        // initInstance runs first so instance is non-null when startInitThread and the handler are
        // reached through it.
        instance = initInstance(pContext);
        tracker = AdTracker.getInstance(pContext);
        instance.startInitThread(pContext, yourAppKey);
        instance.handler.sendEmptyMessage(1);

    }

    //启动初始化线程
    private void startInitThread(Context pContext, String appKey) {
        // InitTask runs on its own thread with this instance, so init returns without waiting for
        // it.
        new Thread(new InitTask(this, pContext, appKey)).start();
    }

    //启动队列定时任务
    private void scheduleTasks() {
        try {
            if (normalTimer == null) {
                normalTimer = new Timer();
            }
            if (failedTimer == null) {
                failedTimer = new Timer();
            }
            // The period is SdkConfig.interval seconds in milliseconds, e.g. 30 gives 30000 ms;
            // the normal task starts at once and the retry task 5000 ms later. A zero or negative
            // period makes Timer.schedule throw, which the catch swallows, so nothing is
            // scheduled.
            normalTimer.schedule(new InitialQueueTask(this), 0, SdkConfig.interval * 1000);
            failedTimer.schedule(new DelayedQueueTask(this), 5 * 1000, SdkConfig.interval * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //存储ua信息
    private void saveUserAgent() {
        // A short-lived WebView is created only to read the platform default User-Agent and is
        // destroyed before the string is stored.
        WebView webview = new WebView(context);
        WebSettings settings = webview.getSettings();
        String defaultUa = settings.getUserAgentString();
        webview.destroy();
        UserAgentStore.getInstance(context).save(defaultUa);
    }

    //取消定时任务
    public static void cancelTasks() {
        try {
            if (normalTimer != null) {
                // cancel stops future runs, purge drops the cancelled tasks, and nulling the field
                // lets scheduleTasks build a fresh Timer later.
                normalTimer.cancel();
                normalTimer.purge();
                normalTimer = null;
            }
            if (failedTimer != null) {
                failedTimer.cancel();
                failedTimer.purge();
                failedTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 结束SDK
     */
    public static void terminateSDK() {
        try {
            cancelTasks();//结束定时器
            tracker=null;
            // Clearing the references means the next start call sees null and may launch a new
            // queue thread.
            if (normalThread != null) {
                normalThread = null;
            }

            if (failedThread != null) {
                failedThread = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try so it is cleared even if cancelling throws; getInstance then returns
        // null and the next init builds new Timers.
        instance = null;
    }

    // 手动上报
    public static void onClick(String data) {
        try {
            if (tracker != null) {
                tracker.track(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 手动上报
    public static void onExpose(String data) {
        try {
            if (tracker != null) {
                tracker.track(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void setLogState(boolean state) {
        Logger.enabled = state;
    }
}
