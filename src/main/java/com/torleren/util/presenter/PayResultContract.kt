package com.torleren.util.presenter

import android.content.DialogInterface
import com.torleren.bean.PayResult
import ed.a_2

/**
 * 支付回调结果契约
 */
interface PayResultContract : a_2 {

    /**
     * 支付结果
     */
    fun onPayResult(payResult: PayResult)

    /**
     * 根据原因创建对话框
     */
    fun createDialog(reason: String): DialogInterface
}
