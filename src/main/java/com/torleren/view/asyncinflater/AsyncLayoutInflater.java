package com.torleren.view.asyncinflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogDispatcher;

import kotlin.jvm.functions.Function2;

/**
 * 在后台加载布局，失败时回到UI线程重新加载。
 */
public class AsyncLayoutInflater {
    public static final String TAG = "KW_AsyncLayoutInflater";

    public final LayoutInflater inflater;

    public AsyncLayoutInflater(@NonNull Context context) {
        // A fresh inflater carries no factories set on the context's own inflater, so custom tag
        // handling installed there does not apply.
        inflater = new PrefixLayoutInflater(context);
    }

    public interface OnInflateCompleteListener {
        /**
         * Called on the UI thread when the inflation of the layout completes.
         *
         * @param view        The newly inflated {@link View}.
         */
        @MainThread
        void onInflateComplete(@NonNull View view);
    }

    /**
     * A null v means the background attempt failed. The factory is invoked again here, and an
     * exception from this second attempt is not caught.
     */
    private void deliverFactoryResult(Function2 factory, ViewGroup view, OnInflateCompleteListener callback, View v) {
        if (v == null) {
            // Try inflating on main thread
            v = (View) factory.invoke(inflater, view);
        }
        callback.onInflateComplete(v);
    }

    /**
     * Only RuntimeException is turned into null, and null is the signal for deliverFactoryResult
     * to retry.
     */
    private View inflateByFactory(Function2 factory, ViewGroup view) {
        try {
            return (View) factory.invoke(inflater, view);
        } catch (RuntimeException ex) {
            // Returning null makes the result handler retry on the UI thread
            LogDispatcher.warn(TAG, "Failed to inflate resource in the background! Retrying on the UI thread", ex);
        }
        return null;
    }


    /**
     * Same retry contract as deliverFactoryResult, applied to a layout resource.
     */
    private void deliverLayoutResult(int resid, ViewGroup view, OnInflateCompleteListener callback, View v) {
        if (v == null) {
            // Try inflating on main thread
            v = inflater.inflate(resid, view, false);
        }
        callback.onInflateComplete(v);
    }

    private View inflateLayout(int resid, ViewGroup view) {
        try {
            // attachToRoot is false, so the parent only supplies LayoutParams and is never
            // modified.
            return inflater.inflate(resid, view, false);
        } catch (RuntimeException ex) {
            // Returning null makes the result handler retry on the UI thread
            LogDispatcher.warn(TAG, "Failed to inflate resource in the background! Retrying on the UI thread", ex);
        }
        return null;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     *
     * @param resid      ID for an XML layout resource to load
     * @param view       Optional parent that provides a set of LayoutParams values
     *                   for root of the returned hierarchy; the view is not attached to it
     * @param callback   Callback interface to be invoked when inflation is finished
     */
    @UiThread
    public <VG extends ViewGroup> void inflate(@LayoutRes int resid, @Nullable VG view,
                                               @NonNull OnInflateCompleteListener callback) {
        AppTaskExecutor.runAsync(() -> inflateLayout(resid, view), v -> deliverLayoutResult(resid, view, callback, v));
    }

    /**
     * 通过factory加载视图。
     */
    @UiThread
    public <VG extends ViewGroup> void inflateWithFactory(Function2<LayoutInflater, VG, View> factory, @Nullable VG view,
                                                          @NonNull OnInflateCompleteListener callback) {
        AppTaskExecutor.runAsync(() -> inflateByFactory(factory, view), v -> deliverFactoryResult(factory, view, callback, v));
    }

    /**
     * 自动为父包路径为: [android.widget, android.webkit, android.app] 的类添加前缀的LayoutInflater.
     */
    public static class PrefixLayoutInflater extends LayoutInflater {
        /**
         * Tried in this order, and the first class that is found wins.
         */
        public static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

        /**
         * Instantiate a new LayoutInflater object.
         *
         * @param context The Context object for your activity or application.
         */
        public PrefixLayoutInflater(Context context) {
            super(context);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            // Returning the same subclass keeps prefix lookup for inflaters cloned with a new
            // context.
            return new PrefixLayoutInflater(newContext);
        }

        @Override
        public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : PREFIXES) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                } catch (ClassNotFoundException e) {
                    // In this case we want to let the base class take a crack
                    // at it.
                }
            }
            // The base class tries the "android.view." prefix and throws ClassNotFoundException if
            // that fails too.
            return super.onCreateView(name, attrs);
        }
    }
}
