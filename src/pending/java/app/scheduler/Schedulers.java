package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import eh.j0_2;

import java.util.concurrent.Callable;

public final class Schedulers {

    public static final j0_2 MAIN_THREAD = gh.a_2.f(new Callable<j0_2>() {
        @Override
        public j0_2 call() throws Exception {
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
     * A {@link j0_2} which executes actions on {@code looper}.
     *
     * @param looper not null
     */
    public static j0_2 from(Looper looper) {
        return create(looper, false);
    }

    /**
     * A {@link j0_2} which executes actions on {@code looper}.
     *
     * @param looper not null
     * @param async  asynchronous execution
     */
    @SuppressLint("NewApi")
    public static j0_2 create(Looper looper, boolean async) {
        // Fails fast here instead of later inside Handler.
        if (looper == null) throw new NullPointerException("looper == null");
        return new HandlerScheduler(new Handler(looper), async);
    }

    /**
     * {@link j0_2} which executes actions on the Android UI thread.
     *
     * @return Not null
     */
    public static j0_2 mainThread() {
        // Each call goes through gh.a_2.g, so the returned scheduler need not be MAIN_THREAD
        // itself.
        return gh.a_2.g(MAIN_THREAD);
    }

    public static final class MainHolder {
        /**
         * Never uses asynchronous messages.
         */
        public static final j0_2 MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
