package com.torleren.util.presenter

import android.content.DialogInterface
import com.torleren.bean.PayResult
import mvp.AwakenContract

/**
 * 支付回调结果契约
 */
interface PayResultContract : AwakenContract {

    /**
     * 支付结果
     */
    fun onPayResult(payResult: PayResult)

    /**
     * 根据原因创建对话框
     */
    fun createDialog(reason: String): DialogInterface
}
