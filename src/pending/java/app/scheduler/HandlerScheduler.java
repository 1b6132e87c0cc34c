package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import eh.j0_2;

import jh.d;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends j0_2 {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(final Handler handler, final boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public j0_2.c_2 c() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public jh.c_2 f(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        // Messages posted here carry no token, so they can only be cancelled through the returned
        // ScheduledRunnable.
        run = th.a_2.b0(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            // Asynchronous messages are not held back by the looper's synchronization barriers.
            // This call needs a newer API level than the default lint check allows.
            message.setAsynchronous(true);
        }
        // toMillis truncates, so a delay of 1500 microseconds posts after 1 ms.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class HandlerWorker extends j0_2.c_2 {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(final Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public jh.c_2 c(final Runnable run, long delay, final TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            // A disposed worker accepts nothing and returns an already-disposed handle.
            if (disposed) {
                return d.a();
            }
            Runnable decoratedRun = th.a_2.b0(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, decoratedRun);
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return d.a();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes only messages whose obj is this worker, leaving other users of the shared
            // Handler alone.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, jh.c_2 {
        public final Handler handler;
        public final Runnable delegate;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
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
                // Exceptions go to th.a_2.Y instead of propagating on the Handler's thread.
                delegate.run();
            } catch (Throwable t) {
                th.a_2.Y(t);
            }
        }
    }
}
