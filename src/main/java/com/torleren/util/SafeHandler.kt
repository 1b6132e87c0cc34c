/*
 * A main-thread Handler that drops messages while its lifecycle owner is destroyed and resumes
 * dispatching on ON_CREATE. obtainHandler reuses the handler that BaseFragment or
 * StatisticsActivity exposes, and otherwise creates one that observes the owner.
 */
package com.torleren.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.fragment.BaseFragment

/**
 * 安全的Handler，生命周期结束后不再处理Message。
 */
class SafeHandler : Handler(Looper.getMainLooper()), LifecycleEventObserver {
    private var destroyed: Boolean = false // 默认不销毁，保证正常的事件分发。

    fun setDestroyed(destroyed: Boolean) {
        this.destroyed = destroyed
    }

    override fun dispatchMessage(msg: Message) {
        // Messages are dropped only when they reach dispatch; they stay in the queue until then.
        if (destroyed) {
            return
        }
        super.dispatchMessage(msg)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> destroyed = true
            Lifecycle.Event.ON_CREATE -> destroyed = false
            else -> Unit
        }
    }

    companion object FACTORY {

        /**
         * Off the main thread, registration is posted instead of done at once, and until it runs
         * the handler dispatches normally.
         */
        fun create(owner: LifecycleOwner): Handler = SafeHandler().also { handler ->
            // addObserver 需在主线程调用
            if (Looper.myLooper() != Looper.getMainLooper()) {
                AppTaskExecutor.post(Runnable { owner.lifecycle.addObserver(handler) })
            } else {
                owner.lifecycle.addObserver(handler)
            }
        }

        /**
         * Other owner types get a new handler, and a new observer, on every call.
         */
        fun obtainHandler(owner: LifecycleOwner) = when (owner) {
            is BaseFragment -> owner.handler
            is StatisticsActivity -> owner.handler
            else -> create(owner)
        }
    }
}
