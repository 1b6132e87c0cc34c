/*
 * Runs lazy-load work and status callbacks later on the main thread, one frame or one short delay
 * later, instead of inline. create always builds the frame-callback variant, which holds one
 * reusable callback per action, each bound to a single fragment. The Handler variant does the same
 * with Runnables and a 100 ms delay for loads. Both load paths return early when the fragment is
 * not visible or the refresh view already shows a refresh. Otherwise they run the first load
 * through reload and later ones through refresh(true).
 */
package com.sydara.contentlistfragment.library;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * 将懒加载相关的回调投递到主线程执行
 */
public abstract class LazyLoadScheduler {

    public static LazyLoadScheduler create(BaseLazyLoadFragment<?> fragment) {
        return new ChoreographerScheduler(fragment);
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    public static class ChoreographerScheduler extends LazyLoadScheduler {
        /**
         * Choreographer.getInstance returns the instance of the calling thread and needs a Looper
         * there, so the thread that first loads this class decides where the callbacks run.
         */
        public static final Choreographer choreographer = Choreographer.getInstance();

        /**
         * Created once per scheduler, so every post reuses the same callback object bound to the
         * one fragment.
         */
        public final Choreographer.FrameCallback loadCallback, showCallback, hideCallback;

        public ChoreographerScheduler(final BaseLazyLoadFragment<?> fragment) {
            loadCallback = frameTimeNanos -> loadIfVisible(fragment, frameTimeNanos);
            showCallback = frameTimeNanos -> dispatchShow(fragment, frameTimeNanos);
            hideCallback = frameTimeNanos -> dispatchHide(fragment, frameTimeNanos);
        }

        public static void loadIfVisible(BaseLazyLoadFragment<?> fragment, long frameTimeNanos) {
            if (!fragment.isVisible()) {
                // The first frame after onResume runs before the window's first traversal attaches the view:
                // a resumed, shown fragment whose view has no window yet tries again once the view attaches
                // (not on every frame: a view that never attaches, e.g. a page kept off screen, would loop).
                final View view = fragment.getView();
                if (fragment.isResumed() && !fragment.isHidden() && view != null && view.getWindowToken() == null) {
                    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Removed before rescheduling, so the listener reacts to this one
                            // attach only.
                            v.removeOnAttachStateChangeListener(this);
                            // Asks the fragment's loadHelper to schedule the load again rather
                            // than loading directly from the attach callback.
                            fragment.loadHelper.scheduleLoad();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    });
                }
                return;
            }

            final RefreshView swipeRefresh = fragment.swipeRefresh;
            if (swipeRefresh != null) {
                // If the indicator already shows a refresh, nothing is loaded, so repeated posts
                // while one is showing start no second load.
                if (swipeRefresh.isRefreshing()) return;
                // The indicator is switched off and back on so it shows as refreshing when this
                // load starts.
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setRefreshing(true);
            }
            if (fragment.pendingFirstLoad) {
                fragment.reload();
                // The flag is cleared only after reload returns, so if reload throws, the next
                // scheduled load still takes the first-load path.
                fragment.pendingFirstLoad = false;
            } else {
                fragment.refresh(true);
            }
        }

        public static void dispatchShow(BaseLazyLoadFragment<?> fragment, long frameTimeNanos) {
            fragment.onLoadError();
        }

        public static void dispatchHide(BaseLazyLoadFragment<?> fragment, long frameTimeNanos) {
            fragment.onLoadEmpty();
        }

        @Override
        public void postShow() {
            choreographer.postFrameCallback(showCallback);
        }

        @Override
        public void postHide() {
            choreographer.postFrameCallback(hideCallback);
        }

        @Override
        public void scheduleLoad() {
            // Each call posts for the next frame; the visibility and refreshing checks run then,
            // not at call time.
            choreographer.postFrameCallback(loadCallback);
        }
    }

    public static class HandlerScheduler extends LazyLoadScheduler {
        public static final Handler handler = new Handler(Looper.getMainLooper());

        public final Runnable loadTask, showTask, hideTask;

        public HandlerScheduler(final BaseLazyLoadFragment<?> fragment) {
            loadTask = () -> loadIfVisible(fragment);
            showTask = fragment::onLoadError;
            hideTask = () -> fragment.onLoadEmpty();
        }

        public static void loadIfVisible(BaseLazyLoadFragment<?> fragment) {
            // Unlike the frame-callback variant, a fragment that is not yet visible gets no retry
            // on attach, and the load is dropped.
            if (!fragment.isVisible()) return;

            final RefreshView swipeRefresh = fragment.swipeRefresh;
            if (swipeRefresh != null) {
                if (swipeRefresh.isRefreshing()) return;
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setRefreshing(true);
            }
            if (fragment.pendingFirstLoad) {
                fragment.reload();
                fragment.pendingFirstLoad = false;
            } else {
                fragment.refresh(true);
            }
        }

        @Override
        public void postShow() {
            handler.post(showTask);
        }

        @Override
        public void postHide() {
            handler.post(hideTask);
        }

        @Override
        public void scheduleLoad() {
            // Loads are delayed by 100 ms, while show and hide are posted without delay.
            handler.postDelayed(loadTask, 100);
        }
    }

    /** 在主线程异步调用 fragment 的 onLoadError */
    public abstract void postShow();

    /** 在主线程异步调用 fragment 的 onLoadEmpty */
    public abstract void postHide();

    /** 在主线程异步触发加载 */
    public abstract void scheduleLoad();
}
