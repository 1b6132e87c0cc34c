/*
 * Binds a coroutine scope to a progress dialog's lifetime, adding an Android context element to
 * the main-thread scope. Showing the dialog starts the job. Dismissing it closes the scope: the
 * job is cancelled, the dialogScopes entry is removed and the dialog's listeners are cleared.
 */
package com.torleren.util.kotlin.coroutines

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import androidx.fragment.app.Fragment
import com.torleren.app.ProgressDialog
import com.torleren.base.app.BaseApplication
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

internal class DialogScope(
    /**绑定Dialog[ProgressDialog]**/
    val dialog: ProgressDialog
) : JobCoroutineScope(MainCoroutineScope.coroutineContext), Closeable, DialogInterface.OnDismissListener,
    DialogInterface.OnShowListener {
    /**
     * A fragment gives its activity, or its required context if it has no activity, plus itself.
     * An activity gives only itself. Anything else falls back to the application.
     */
    private val dialogContext: AndroidCoroutineContext = when (val context = dialog.context) {
        is Fragment -> CoroutineAndroidContextImpl(context.activity ?: context.requireContext(), context)
        is Activity -> CoroutineAndroidContextImpl(context, null)
        else -> CoroutineAndroidContextImpl(BaseApplication.getInstance(), null)
    }

    /**
     * 增加了依赖Dialog[ProgressDialog]获取到的context的[CoroutineContext]。
     */
    override val coroutineContext: CoroutineContext get() = super.coroutineContext + dialogContext

    override fun onDismiss(di: DialogInterface?) {
        close()
    }

    /**Dialog显示时启动Job**/
    override fun onShow(di: DialogInterface?) {
        job.start()
    }

    override fun close() {
        job.cancel()
        // On API 24+, the two-argument remove drops the entry only while it still maps to this
        // scope.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialogScopes.remove(dialog, this)
        } else {
            dialogScopes.remove(dialog)
        }
        dialog.setOnDismissListener(null)
        dialog.setOnShowListener(null)
    }
}
