/*
 * Inflates a layout resource, or runs a caller-supplied view factory, on the IO dispatcher inside
 * a coroutine launched from the lifecycle owner's coroutineScope, then hands the result to a
 * callback on the main thread. If the background attempt throws a RuntimeException, the failure is
 * logged and the same work is repeated on the main thread before the callback runs. Both methods
 * share one inflater built from the constructor's context.
 */
package com.torleren.view.asyncinflater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.view.asyncinflater.AsyncLayoutInflater.PrefixLayoutInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 挂起并转成普通回调.
 * @see AsyncLayoutInflater
 */
class SuspendLayoutInflater(context: Context, private val lifecycle: LifecycleOwner) {

    companion object {
        const val TAG = "KW_SuspendLayoutInflate"
    }

    /**
     * Shared by both methods and used from the IO thread and from the main thread, so every
     * inflation in this class goes through this one instance.
     */
    private val inflater = PrefixLayoutInflater(context)

    @UiThread
    fun <VG : ViewGroup> inflateLayoutAsync(@LayoutRes resId: Int, parent: VG?, callback: (View?) -> Unit) {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            // withContext suspends the main-thread coroutine until the background result is ready;
            // a RuntimeException turns into null, which is the signal for the retry below.
            var view = withContext(Dispatchers.IO) {
                try {
                    // io线程中执行
                    inflater.inflate(resId, parent, false)
                } catch (ex: RuntimeException) {
                    LogDispatcher.warn(TAG, "Failed to inflate resource in the background! Retrying on the UI thread", ex)
                    null
                }
            }
            // The retry has no try/catch, so a second failure propagates out of the coroutine and
            // callback is not called.
            if (view == null) {
                // 在主线程中重试
                view = inflater.inflate(resId, parent, false)
            }
            callback(view)// 主线程回调
        }

    }

    @UiThread
    fun <VG : ViewGroup> inflateViewAsync(onCreateView: (inflater: LayoutInflater, root: VG) -> View, parent: VG, callback: (View?) -> Unit) {
        // Same flow as inflateLayoutAsync, but here onCreateView may run twice: once on IO and, if
        // that throws a RuntimeException, again on the main thread, so it must tolerate being
        // repeated.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            var view = withContext(Dispatchers.IO) {
                try {
                    // io线程中执行
                    onCreateView(inflater, parent)
                } catch (ex: RuntimeException) {
                    LogDispatcher.warn(TAG, "Failed to inflate resource in the background! Retrying on the UI thread", ex)
                    null
                }
            }
            if (view == null) {
                // 在主线程中重试
                view = onCreateView(inflater, parent)
            }
            callback(view)
        }
    }

}
