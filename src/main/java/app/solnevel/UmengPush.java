/*
 * Connects the app to the Umeng push SDK and keeps one shared PushAgent and device token in static
 * fields. initUmeng sets up the ACCS channel and pre-initialises UMConfigure, and initPush
 * registers once. A successful registration stores the token and runs every operation queued while
 * the token was missing. updateTag and setUserAlias need both the agent and the token; when either
 * is missing they queue themselves through deferUntilRegistered, so they can be called before
 * registration and still take effect in call order. Notification clicks pass the message's custom
 * payload and title to the caller's callback.
 */
package app.solnevel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.util.AppSdkKeySet;
import com.torleren.util.LogDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;


/**
 * @description 友盟推送
 */
public class UmengPush {
    public static final String TAG = "KW_UMengPush";

    /**
     * Set by registerPush before registration is attempted; volatile so the unsynchronised first
     * check in initPush sees the published reference.
     */
    public static volatile PushAgent pushAgent;

    /**
     * Null until registration succeeds; once it is set, tag and alias calls run at once instead of
     * being queued.
     */
    public static String deviceToken = null;
    /**
     * All queued operations composed into one function, or null when nothing is waiting; read and
     * replaced only under PENDING_LOCK.
     */
    public static Function1<String, Unit> pendingCallback = null;

    /**
     * Guards deviceToken and pendingCallback together, so an operation cannot be queued after
     * onSuccess has already drained the queue.
     */
    private static final Object PENDING_LOCK = new Object();

    public static String getDeviceToken() {
        return deviceToken;
    }

    // 初始化 umeng Push SDK 并且注册 友盟push
    public static void initPush(@NonNull Context appContext, Function2<String, String, Unit> callback) {
        // Double-checked locking: the second check under the class lock stops two threads from
        // both registering, because registerPush assigns pushAgent before anything else.
        if (pushAgent == null) {
            synchronized (UmengPush.class) {
                if (pushAgent == null) {
                    registerPush(appContext, callback);
                }
            }
        }
    }

    public static void initUmeng(Context context,
                                 AppSdkKeySet appSdkKeySet,
                                 String channelName) {
        // ACCS setup failures are only printed, so the UMConfigure pre-initialisation below still
        // runs.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + appSdkKeySet.getUmeng().getKey());
            builder.setAppSecret(appSdkKeySet.getUmeng().getSecretValue());
            builder.setTag("default");

            ACCSClient.init(context, builder.build());

            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 尚未预初始化时才执行友盟预初始化
        if (TextUtils.isEmpty(UMConfigure.sAppkey) || TextUtils.isEmpty(UMConfigure.sChannel)) {
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(context, appSdkKeySet.getUmeng().getKey(), channelName);
        }
    }

    // 添加直播相关的友盟Tag
    public static void addLiveTag(@NonNull LiveDetailInfo video) {
        // Adding and removing build the same tag string, e.g. id 42 gives live_42 in both, so a
        // removal matches the earlier addition; either call may be deferred until registration.
        updateTag(true, "live_" + video.getId());
    }

    // 删除直播相关的友盟Tag
    public static void removeLiveTag(LiveDetailInfo video) {
        updateTag(false, "live_" + video.getId());
    }

    public static void registerPush(@NonNull Context appContext,
                                    Function2<String, String, Unit> callback) {
        pushAgent = PushAgent.getInstance(appContext);
        pushAgent.setPushCheck(false);

        // 注册推送回调
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogDispatcher.info(TAG, "注册成功：deviceToken：-------->  " + deviceToken);

                // Storing the token and draining the queue under one lock means a concurrent
                // deferUntilRegistered either joins this drain or sees the token and runs
                // directly.
                synchronized (PENDING_LOCK) {
                    UmengPush.deviceToken = deviceToken;

                    // 执行注册完成前挂起的操作
                    Function1<String, Unit> pending = pendingCallback;
                    // Cleared before running, so each queued operation runs only once.
                    pendingCallback = null;
                    if (pending != null) {
                        // The queued calls re-enter updateTag or setUserAlias, which now find both
                        // the agent and the token set and act immediately.
                        pending.invoke(deviceToken);
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // A failed registration is only logged: queued operations stay pending and the
                // token stays null.
                LogDispatcher.error(TAG, "注册失败：-------->  " + "s:" + errCode + ",s1:" + errDesc);
            }
        });

        // 通知点击回调
        pushAgent.setNotificationClickHandler((context, msg) -> {
            // The callback is invoked without a null check, so it must be non-null by the time a
            // notification can be clicked.
            callback.invoke(msg.custom, msg.title); // 回调给调用方提供通知内容
        });

        ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
                        // onAppStart runs each time an activity is created; the other lifecycle
                        // hooks do nothing.
                        pushAgent.onAppStart();
                    }

                    @Override
                    public void onActivityStarted(@NotNull Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(@NotNull Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(@NotNull Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(@NotNull Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {

                    }

                    @Override
                    public void onActivityDestroyed(@NotNull Activity activity) {

                    }
                });
    }

    /**
     * 当点击通知进入应用时会执行
     */
    public static void onNotificationClick(Function2<String, String, Unit> callback, Context context, UMessage msg) {
        // Uses the same argument order as the click handler in registerPush: custom payload first,
        // then title.
        callback.invoke(msg.custom, msg.title);
    }

    public static void updateTag(boolean add, String tag) {
        // If either the agent or the token is missing, the call is queued and later replayed with
        // its original arguments; if registration never succeeds, it stays queued.
        if ((pushAgent == null) || (deviceToken == null)) {
           deferUntilRegistered(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    updateTag(add, tag);
                    return Unit.INSTANCE;
                }
            });
        } else {
            // The results of the SDK tag calls are only logged; a failed add or delete is not
            // retried.
            if (add) {
                pushAgent.getTagManager().addTags((success, result) -> {
                    LogDispatcher.info(TAG, "addTags: " + success + " " + result);
                }, tag);
            } else {
                pushAgent.getTagManager().deleteTags((success, result) -> {
                    LogDispatcher.info(TAG,  "deleteTags: " + success + " " + result);
                }, tag);
            }
       }
    }

    // 替换友盟别名
    public static void setUserAlias(final @Nullable User user) {
        if ((pushAgent == null) || (deviceToken == null)) {
            deferUntilRegistered(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    setUserAlias(user);
                    return Unit.INSTANCE;
                }
            });
        } else {
            // 未登录用户使用 -1 作为别名
            String alias = (user == null) ? "-1" : String.valueOf(user.getUid());
            // The result of replacing the alias is only logged and not retried.
            pushAgent.setAlias(alias, "yike", (isSuccess, message) -> {
                LogDispatcher.info(TAG, "setUser: " + isSuccess + " " + message);
            });
        }
    }

    // 推送注册完成前，把操作串联挂起，注册成功后按加入顺序执行
    public static void deferUntilRegistered(Function1<String, Unit> function) {
        String token;
        // The token check and the queue update happen under one lock, so a registration that
        // finishes concurrently cannot miss this operation.
        synchronized (PENDING_LOCK) {
            token = deviceToken;
            if (token == null) {
                Function1<String, Unit> previous = pendingCallback;
                if (previous == null) {
                    pendingCallback = function;
                } else {
                    // Running previous before function keeps insertion order: if a tag update is
                    // queued and then an alias, the tag update runs first when the token arrives.
                    pendingCallback = (s) -> {
                        previous.invoke(s);
                        function.invoke(s);
                        return Unit.INSTANCE;
                    };
                }
                return;
            }
        }
        // When a token is already present, the operation runs right away on the caller's thread,
        // outside the lock.
        function.invoke(token);
    }
}
