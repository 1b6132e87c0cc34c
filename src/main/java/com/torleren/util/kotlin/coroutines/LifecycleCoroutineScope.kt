/*
 * Gives each live LifecycleOwner one cached scope, built on MainCoroutineScope's context plus the
 * owner's Android context, and ends it when the owner is destroyed. The coroutineScope getter
 * creates it on first use and registers it as a lifecycle observer. On ON_DESTROY, close cancels
 * its SupervisorJob, removes the map entry and unregisters the observer. Owners that are not alive
 * get a shared scope whose job is already cancelled.
 */
package com.torleren.util.kotlin.coroutines

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.BaseApplication
import com.torleren.util.kotlin.isAlive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * 通过构造注册类似启动模式的[JobCoroutineScope]<br/>
 *
 * 注册到[LifecycleOwner]，并且在[LifecycleOwner]销毁时，同时取消[JobCoroutineScope]。
 */
private class LifecycleCoroutineScope(private val owner: LifecycleOwner) :
    JobCoroutineScope(MainCoroutineScope.coroutineContext), LifecycleEventObserver, Closeable {

    /**
     * Fragments use their activity, else requireContext; owners that are neither fragments nor
     * Contexts fall back to the application instance.
     */
    private val androidContext: AndroidCoroutineContext = when (owner) {
        is Fragment -> CoroutineAndroidContextImpl(owner.activity ?: owner.requireContext(), owner)
        is Activity -> CoroutineAndroidContextImpl(owner, null)
        is Context -> CoroutineAndroidContextImpl(owner, null)
        else -> CoroutineAndroidContextImpl(BaseApplication.instance, null)
    }

    override val coroutineContext: CoroutineContext
        get() = super.coroutineContext + androidContext

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            close()
        }
    }

    override fun close() {
        // [LifecycleCoroutineScope]关闭后不再使用，取消协程并移除注册以及生命周期监听.
        job.cancel()
        // Map.remove(key, value) 需要 API 24
        if (Build.VERSION.SDK_INT >= 24) {
            // The two-argument form removes the entry only while it still maps to this scope,
            // leaving any newer scope for the same owner.
            scopes.remove(owner, this)
        } else {
            scopes.remove(owner)
        }
        owner.lifecycle.removeObserver(this)
    }
}

private const val TAG = "LifecycleCoroutineScope"

// 已去过就是没有任何协程启动的意思，但是为了对外一致的统一，尽量处于被取消状态
private val rootScope by lazy(LazyThreadSafetyMode.NONE) { JobCoroutineScope(MainCoroutineScope.coroutineContext).apply { job.cancel() } }

// <LifecycleOwner, LifecycleScope>
private val scopes: MutableMap<LifecycleOwner, LifecycleCoroutineScope> = mutableMapOf()

/**
 * 注册[LifecycleCoroutineScope]。当lifecycle销毁，协程参与内的全部协程将被取消。
 */
val LifecycleOwner.coroutineScope: CoroutineScope
    get() {
        // A dead lifecycle gets rootScope, so coroutines started there are cancelled at once.
        // Otherwise each call returns a new scope whose Job is a child of the cached
        // SupervisorJob. Cancelling that returned scope stops only its own coroutines, while
        // destroy cancels them all.
        return if (!lifecycle.isAlive) {
            // 身份已死！
            rootScope
        } else scopes.getOrPut(this) {
            // Runs only when getOrPut creates the entry, so each owner's scope is observed once.
            LifecycleCoroutineScope(this).apply {
                // 在on_destroy销毁以及取消协程。
                lifecycle.addObserver(this)
            }
        }.let { lifecycleCoroutineScope ->
            lifecycleCoroutineScope + Job(lifecycleCoroutineScope.job)
        }
    }
