/*
 * Gives a dialog its own Lifecycle by turning dialog callbacks into LifecycleRegistry events.
 * create() reports ON_CREATE at once, and onStart() does the same when the registry is still
 * INITIALIZED, so observers never see a start before a create. Start/resume, pause/stop and
 * destroy are posted to the main-thread handler. They therefore reach observers only after the
 * current callback has returned, in the order they were posted.
 */
package com.torleren.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * 可进行生命周期事件派发的AppCompatDialog。{@link Dialog#onStart()}前，已经将{@link Lifecycle.Event#ON_CREATE}
 * 生命事件派发了出来。{@link #onStart()}之后，将{@link Lifecycle.Event#ON_START}、{@link Lifecycle.Event#ON_RESUME}
 * 两个事件派发出来。{@link #onStop()}之后，将{@link Lifecycle.Event#ON_PAUSE}、{@link Lifecycle.Event#ON_STOP}在
 * 下一帧派发出来。{@link #finalize()}时，将{@link Lifecycle.Event#ON_DESTROY}下一帧派发出来。
 */
@SuppressWarnings({"NullableProblems", "WeakerAccess"})
public class AppCompatLifecycleOwnerDialog extends AppCompatDialog implements LifecycleOwner {

    // Bound to the main looper, so every posted dispatch runs on the main thread, even when
    // finalize() is called from the finalizer thread.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    // Posted as one unit so ON_START and ON_RESUME arrive together, taking the state from CREATED
    // through STARTED to RESUMED.
    private void dispatchStartResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    // Mirrors the start pair in reverse, taking the state from RESUMED back through STARTED to
    // CREATED.
    private void dispatchPauseStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    private void dispatchDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public AppCompatLifecycleOwnerDialog(@NonNull Context context) {
        super(context);
    }

    public AppCompatLifecycleOwnerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AppCompatLifecycleOwnerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void create() {
        super.create();
        // Sent after super.create() so the dialog is already built when observers learn it is
        // CREATED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        handler.post(this::dispatchDestroy);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onStart() {
        // If create() was never called before the dialog started, the registry is still
        // INITIALIZED; sending ON_CREATE here keeps the later START and RESUME in order.
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        super.onStart();
        handler.post(this::dispatchStartResume);
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.post(this::dispatchPauseStop);
    }
}
