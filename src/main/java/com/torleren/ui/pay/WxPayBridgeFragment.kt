/*
 * Runs a WeChat payment from a fragment and delivers one result to the caller's callback, then
 * closes the fragment. onAttach reads the pay info from the arguments and starts the pay call. If
 * the callback or the info is missing, it reports a failure instead. Each resume after the first
 * schedules a failure one second later. finishWithResult uses a flag, so whichever outcome comes
 * first is the only one delivered.
 */
package com.torleren.ui.pay

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import com.torleren.bean.PayResult
import com.torleren.bean.PayToolsResult
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.lib_pay.WeixinPayUtil
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.closeFragment

/**
 * 文件描述：微信支付桥接支持
 */
internal class WxPayBridgeFragment : Fragment() {
    /**
     * This must be set before the fragment attaches, because onAttach reads it once and treats
     * null as a failure.
     */
    var callback: ((PayResult) -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = this.callback
        val detail = arguments?.getParcelable<WeixinPayInfo>("detail")
        if (callback == null || detail == null) {
            // 异常情况处理，结果在主线程回调
            // Failure is delivered on the main thread. It is posted from other threads and runs
            // synchronously when already on main.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                AppTaskExecutor.post(Runnable {
                    finishWithResult(PayToolsResult(false, null, null, "null"))
                })
            } else {
                finishWithResult(PayToolsResult(false, null, null, "null"))
            }
            return
        }
        // This result competes with the delayed failure from onResume, and the finished flag lets
        // only the earlier one through.
        WeixinPayUtil.instance.pay(context, this, detail) { result ->
            finishWithResult(result)
        }
    }

    /**
     * Skips the resume that comes right after attaching, so only a later return to this fragment
     * schedules a failure.
     */
    private var firstResume: Boolean = true

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            // The one-second delay gives the real pay result a chance to arrive first. If it does,
            // the finished flag discards this failure.
            AppTaskExecutor.postDelayed(Runnable {
                finishWithResult(PayToolsResult(false, null, null, "未登录"))
            }, 1000L)
        }
    }

    private var finished: Boolean = false

    /**
     * With no callback set, this only closes the fragment. Only the first result is delivered.
     */
    private fun finishWithResult(result: PayResult) {
        if (finished) return
        finished = true
        callback?.invoke(result)
        closeFragment()
    }

    companion object {
        /**
         * The pay info goes into the arguments under "detail", where onAttach reads it back. The
         * callback still has to be assigned separately.
         */
        fun newInstance(detail: WeixinPayInfo) =
            WxPayBridgeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("detail", detail)
                }
            }
    }
}
