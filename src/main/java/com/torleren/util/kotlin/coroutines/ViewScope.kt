/*
 * Binds a coroutine scope to a view's window attachment. Its context adds an Android element taken
 * from the containing fragment, else the activity, else the view's own context. The job starts
 * once the view is attached and is cancelled when the view detaches. close cancels the job and
 * drops the scope from viewScopes.
 */
package com.torleren.util.kotlin.coroutines

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.torleren.base.app.BaseApplication
import com.torleren.util.kotlin.findContainingFragment
import com.torleren.util.kotlin.getActivity
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

internal class ViewScope(private val view: View) : JobCoroutineScope(MainCoroutineScope.coroutineContext),
    Closeable {
    /**
     * 增加了依赖View获取到的context的[CoroutineContext]。
     */
    private val viewContext: AndroidCoroutineContext =
        when (val context = view.findContainingFragment() ?: view.context.getActivity() ?: view.context) {
            is Fragment -> CoroutineAndroidContextImpl(context.activity ?: context.requireContext(), context)
            is Activity -> CoroutineAndroidContextImpl(context, null)
            is Context -> CoroutineAndroidContextImpl(context, null)
            else -> CoroutineAndroidContextImpl(BaseApplication.getInstance(), null)
        }

    override val coroutineContext: CoroutineContext get() = super.coroutineContext + viewContext

    override fun close() {
        job.cancel()
        // On API 24+, the entry is removed only while it still maps to this scope.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewScopes.remove(view, this)
        } else {
            viewScopes.remove(view)
        }
    }

    /**
     * Runs once on the first attach: it unregisters itself, starts the job, then re-checks the
     * view and either cancels at once or installs a detach listener.
     */
    private class ViewAttachListener(private val view: View, private val scope: ViewScope) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            this.view.removeOnAttachStateChangeListener(this)
            scope.job.start()
            val realView = scope.view
            if (!ViewCompat.isAttachedToWindow(realView)) {
                scope.cancel()
            } else {
                realView.addOnAttachStateChangeListener(ViewDetachListener(realView, scope))
            }
        }

        override fun onViewDetachedFromWindow(view: View) = Unit
    }

    private class ViewDetachListener(private val view: View, private val scope: ViewScope) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = Unit

        /**
         * Unregisters itself before cancelling, so a single detach cancels the scope only once.
         */
        override fun onViewDetachedFromWindow(view: View) {
            this.view.removeOnAttachStateChangeListener(this)
            scope.cancel()
        }
    }

    /**
     * An already attached view starts the job immediately and re-checks attachment before waiting
     * for detach. An unattached view leaves this work to the attach listener.
     */
    init {
        if (ViewCompat.isAttachedToWindow(view)) {
            job.start()
            if (!ViewCompat.isAttachedToWindow(view)) {
                cancel()
            } else {
                view.addOnAttachStateChangeListener(ViewDetachListener(view, this))
            }
        } else {
            view.addOnAttachStateChangeListener(ViewAttachListener(view, this))
        }
    }
}
