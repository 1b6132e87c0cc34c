/*
 * Ties a message handler and a set of presenters to the fragment lifecycle. The posting helpers
 * tag every message with MESSAGE_WHAT and refuse work once the fragment or its view is destroyed.
 * onDestroyView drops the tagged messages, and onDestroy drops everything queued and destroys each
 * registered presenter. The child fragment manager is exposed as the support manager, so nested
 * hosts add fragments beneath this one.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleren.base.mvp.BasePresenter
import com.torleren.util.SafeHandler
import mvp.PresenterContainer

/**
 * [presenters]跟随[Fragment]生命周期自动销毁。
 * */
abstract class BaseFragment : Fragment(), PresenterContainer, SupportFragmentManagerProvider {

    /**
     * 视图是否已经onDestroyView
     * */
    var viewDestroyed = false
    /**
     * Set in onDestroy and cleared in onCreate. postIfAlive and postDelayedIfAlive read it before
     * queuing.
     */
    var destroyed = false
    val isDestroyed get() = destroyed


    /**
     * Created on first use. onDestroy reads it, so a fragment that never posted still builds one
     * when it is destroyed.
     */
    val handler: Handler by lazy { SafeHandler.FACTORY.create(this) }
    /**
     * A HashSet, so a presenter added twice is registered once and destroyed once.
     */
    private val presenters by lazy { HashSet<BasePresenter<*>>() }

    override fun getSupportFragmentManager(): FragmentManager =
        childFragmentManager

    override fun addPresenter(presenter: BasePresenter<*>) {
        presenters.add(presenter)
    }

    fun postActionIfAlive(action: () -> Unit) = postIfAlive(Runnable(action))

    fun postDelayedActionIfAlive(delayMillis: Long, action: () -> Unit) =
        postDelayedIfAlive(Runnable(action), delayMillis)

    @SuppressWarnings("WeakerAccess")
    fun postIfAlive(action: Runnable): Boolean {
        // Checked only at post time. A message queued before onDestroy is removed there, not by
        // this check.
        if (destroyed) return false
        // The Runnable becomes the message callback, so the handler runs it directly, and the what
        // tag lets removeMessages find it.
        return handler.sendMessage(Message.obtain(handler, action).apply { what = MESSAGE_WHAT })
    }

    @SuppressWarnings("WeakerAccess")
    fun postDelayedIfAlive(action: Runnable, delayMillis: Long): Boolean {
        if (destroyed) return false
        return handler.sendMessageDelayed(
            Message.obtain(handler, action).apply { what = MESSAGE_WHAT },
            delayMillis
        )
    }
    fun postDelayedActionIfViewAlive(delayMillis: Long, action: () -> Unit) =
        postDelayedIfViewAlive(Runnable(action), delayMillis)

    /**
     * These messages carry MESSAGE_WHAT, so onDestroyView removes them while still queued.
     */
    @SuppressWarnings("WeakerAccess")
    fun postDelayedIfViewAlive(action: Runnable, delayMillis: Long): Boolean {
        // Checks the view flag rather than destroyed, so posting is refused between onDestroyView
        // and the next onViewCreated even while the fragment is alive.
        if (viewDestroyed) return false
        return handler.sendMessageDelayed(
            Message.obtain(handler, action).apply { what = MESSAGE_WHAT },
            delayMillis
        )
    }

    /** Runs an action posted from outside (SDK callbacks, other threads) while the fragment is alive. */
    fun postFromOuter(action: () -> Unit) = postActionIfAlive(action)

    /**
     * Removal is by Runnable identity. The lambda overloads wrap each action in a new Runnable, so
     * those posts cannot be removed through this method.
     */
    fun removeCallbacks(action: Runnable) {
        handler.removeCallbacks(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        destroyed = false
    }

    override fun onDestroy() {
        // The flag is raised and the queue cleared before super.onDestroy, and presenters are
        // destroyed only after super returns.
        destroyed = true
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        presenters.forEach { it.destroy() }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
        // Removes every message tagged MESSAGE_WHAT, including those queued by postIfAlive and
        // postDelayedIfAlive, not only the view-scoped ones.
        handler.removeMessages(MESSAGE_WHAT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDestroyed = false
    }

    companion object {
        const val MESSAGE_WHAT = 232890861

        /**
         * Static entry for Java callers. It does the same as calling postFromOuter on the
         * instance.
         */
        @JvmStatic
        fun postFromOuter(fragment: BaseFragment, action: () -> Unit) = fragment.postFromOuter(action)
    }
}
