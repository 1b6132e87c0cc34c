/*
 * Extends AppCompatActivity with task posting through a lazily built handler and with a set of
 * presenters. The post methods refuse work once the activity reports destroyed and return false.
 * onDestroy first drops every queued message and callback, then destroys each registered
 * presenter, and only after that runs the platform teardown.
 */
package com.torleren.base.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.base.mvp.BasePresenter
import com.torleren.util.SafeHandler
import mvp.PresenterContainer

/**
 * [StatisticsActivity] 带异步任务列表的[AppCompatActivity]，用来进行BaseMVP编程框架扩展。
 */
open class StatisticsActivity : AppCompatActivity(), SupportFragmentManagerProvider, PresenterContainer {

    /**
     * Presenter列表，在[Lifecycle.Event.ON_DESTROY]时逐个销毁。
     */
    private val presenters: HashSet<BasePresenter<*>> by lazy { HashSet<BasePresenter<*>>() }

    internal val handler: Handler by lazy { SafeHandler.create(this) }

    override fun addPresenter(presenter: BasePresenter<*>) {
        // Being a HashSet, a presenter added twice is kept, and destroyed, once; iteration order
        // is not defined.
        presenters += presenter
    }

    /**
     * The lambda is wrapped in a new Runnable, so callers never hold the object they would need
     * for removeRunnable.
     */
    fun postAction(action: (() -> Unit)): Boolean = postRunnable(ActionRunnable(action))

    private var destroyed: Boolean = false

    /**
     * 在主线程发送异步任务。
     */
    fun postRunnable(action: Runnable): Boolean =
        if (isDestroyed()) false else handler.sendMessage(Message.obtain(handler, action))

    /**
     * Same as postAction but delayed; the wrapper is again internal, so this task can't be removed
     * on its own.
     */
    fun postActionDelayed(delayMillis: Long, action: (() -> Unit)): Boolean =
        postRunnableDelayed(DelayedActionRunnable(action), delayMillis)

    /**
     * 在[delayMillis]毫秒后在主线程发送异步任务。
     */
    fun postRunnableDelayed(action: Runnable, delayMillis: Long): Boolean =
        if (isDestroyed()) false else handler.sendMessageDelayed(
            Message.obtain(handler, action),
            delayMillis
        )

    /**
     * 移除指定进行中的任务。
     */
    fun removeRunnable(runnable: Runnable) = handler.removeCallbacks(runnable)

    override fun onDestroy() {
        destroyed = true
        // Clearing the queue before presenters are destroyed keeps any pending task from running
        // against torn-down presenters.
        handler.removeCallbacksAndMessages(null)
        presenters.forEach {
            it.destroy()
        }
        super.onDestroy()
    }

    override fun getIntent(): Intent = super.getIntent()

    override fun isDestroyed(): Boolean = super.isDestroyed()

    /**
     * 驱动前台服务异常处理
     */
    override fun startForegroundService(service: Intent): ComponentName =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) super.startForegroundService(service)
        else startService(service)) ?: throw IllegalArgumentException("服务为正确注册、不存在或无法启动，检查参数？$service")

    /**
     * Both wrappers just invoke their lambda; they differ only in type.
     */
    private class ActionRunnable(private val action: (() -> Unit)) : Runnable {
        override fun run() = action.invoke()
    }

    private class DelayedActionRunnable(private val action: (() -> Unit)) : Runnable {
        override fun run() = action.invoke()
    }
}
