/*
 * Groups WebView SSL error handlers by the host of the failing URL, so one dialog answer settles
 * every handler for that host. handleSslError finds or creates the per-host decision object and
 * hands the handler to it. That object either answers at once from a stored decision, or queues
 * the handler and shows its dialog. A button press or a cancel stores the decision, resolves every
 * queued handler, and drops both the queue and the dialog. After that, later errors for the host
 * are answered without a dialog.
 */
package com.torleren.base.webview

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.appcompat.app.AlertDialog
import java.util.LinkedHashSet

class SslErrorDialogManager(
    private val context: Context
) {
    /**
     * 判定Host -> 是否继续的决策
     */
    private val decisionsByHost = LinkedHashMap<String?, HostSslDecision>()

    /**
     * 处理Ssl证书错误WebView.handler
     */
    fun handleSslError(handler: SslErrorHandler, error: SslError?) {
        // The host is null when the error or its URL is null, or when the URL has no host part.
        // Because null is a valid key here, all such errors share one decision.
        val host = error?.url?.let { Uri.parse(it).host }
        // getOrPut builds the dialog only for the first error from a host, and two failing pages
        // on the same host reuse that entry.
        val hostSslDecision = decisionsByHost.getOrPut(host) { HostSslDecision(context) }
        hostSslDecision.addHandler(handler)
    }

    /**
     * Host证书决策管理器，作为判定Host -> 是否继续（Boolean）。
     */
    class HostSslDecision(context: Context) {
        /** 已做出的决策，true:继续， false:取消，为空时表明尚未作出决策。 */
        @Volatile
        var decision: Boolean? = null

        /** 挂起的WebView.SslErrorHandler，当作为空时表明已经无需待处理。 */
        @Volatile
        var pendingHandlers: MutableSet<SslErrorHandler>? = LinkedHashSet()

        /** 提示Dialog */
        private var dialog: Dialog? = AlertDialog.Builder(context)
            .setMessage("ssl证书验证失败")
            .setPositiveButton("继续") { _, _ -> applyDecision(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> applyDecision(false) }
            .setOnCancelListener { applyDecision(false) }
            .create()

        /**
         * 记录决策，并按决策处理所有挂起的 handler。
         */
        @Synchronized
        fun applyDecision(proceed: Boolean) {
            // The decision is stored first so that any later addHandler answers directly instead
            // of queueing.
            decision = proceed
            pendingHandlers?.forEach { if (proceed) it.proceed() else it.cancel() }
            // Clearing the set means a repeated decision cannot resolve the same handler twice.
            pendingHandlers = null
            dialog = null
        }

        /**
         * 已有决策时直接处理 handler，否则将其挂起并弹出提示。
         */
        @Synchronized
        fun addHandler(handler: SslErrorHandler) {
            // A stored decision resolves the handler immediately, and no dialog is shown.
            decision?.let {
                if (it) handler.proceed() else handler.cancel()
            } ?: run {
                // Every queued handler waits on this host's one shared dialog.
                pendingHandlers?.add(handler)
                dialog?.show()
            }
        }
    }
}
