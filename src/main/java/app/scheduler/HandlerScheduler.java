/*
 * Runs RxJava work on an Android Handler's thread by wrapping each runnable in a ScheduledRunnable
 * that is posted as a Message, optionally flagged asynchronous. scheduleDirect posts straight to
 * the handler, while each HandlerWorker tags its messages with itself as the token so that one
 * dispose() call removes everything it still has pending. The ScheduledRunnable is both the posted
 * callback and the Disposable handed back, so disposing it removes that one callback, and any
 * exception it throws is routed to RxJavaPlugins.onError.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    /**
     * When true, every posted Message is marked asynchronous, so the Looper's synchronization
     * barriers do not hold it back.
     */
    public final boolean async;

    public HandlerScheduler(final Handler handler, final boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    /**
     * The lint suppression covers Message.setAsynchronous, which does not exist on older API
     * levels.
     */
    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        // The plugin hook may return a wrapped runnable, and that wrapped runnable is the one that
        // gets posted.
        run = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // This message carries no obj token, so a worker's dispose() never removes direct tasks;
        // only their own ScheduledRunnable.dispose() does.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so 500 microseconds becomes 0 ms and the task runs on the next turn
        // of the Looper; the Handler treats a negative delay as 0.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile because dispose() may run on another thread than schedule(), and schedule()
         * reads the flag both before and after posting.
         */
        public volatile boolean disposed;

        public HandlerWorker(final Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(final Runnable run, long delay, final TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            // Nothing is posted once the worker is disposed.
            if (disposed) {
                return Disposables.disposed();
            }
            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, decoratedRun);
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // Only this one message needs to be retracted here, so removeCallbacks on the
                // runnable is used rather than the worker token.
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // This removes every still-queued message whose obj is this worker; the
            // ScheduledRunnable handles already returned keep reporting isDisposed() as false.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Serves as both the Handler callback and the Disposable returned to the caller.
     */
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // Removes only queued posts of this exact runnable; if it has already run or is
            // running, it is not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                // Exceptions go to RxJavaPlugins.onError instead of propagating on the Handler's thread.
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
