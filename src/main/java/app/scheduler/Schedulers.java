package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

public final class Schedulers {

    public static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainHolder.MAIN_SCHEDULER;
        }
    });

    /**
     * 工具类，实例化时抛出异常。
     */
    public Schedulers() {
        // Any attempt to create an instance fails.
        throw new AssertionError("No instances.");
    }

    /**
     * A {@link Scheduler} which executes actions on {@code looper}.
     *
     * @param looper not null
     */
    public static Scheduler from(Looper looper) {
        return create(looper, false);
    }

    /**
     * A {@link Scheduler} which executes actions on {@code looper}.
     *
     * @param looper not null
     * @param async  asynchronous execution
     */
    @SuppressLint("NewApi")
    public static Scheduler create(Looper looper, boolean async) {
        // Fails fast here instead of later inside Handler.
        if (looper == null) throw new NullPointerException("looper == null");
        return new HandlerScheduler(new Handler(looper), async);
    }

    /**
     * {@link Scheduler} which executes actions on the Android UI thread.
     *
     * @return Not null
     */
    public static Scheduler mainThread() {
        // Each call goes through RxAndroidPlugins.onMainThreadScheduler, so the returned scheduler need not be MAIN_THREAD
        // itself.
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }

    public static final class MainHolder {
        /**
         * Never uses asynchronous messages.
         */
        public static final Scheduler MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
