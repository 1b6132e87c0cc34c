/*
 * Declares the view side of a payment screen: it receives a payment result and creates the paying
 * dialog it can later dismiss.
 */
package com.torleren.ui.pay

import android.content.DialogInterface
import com.torleren.bean.PayResult
import mvp.AwakenContract

/**
 * 文件描述：支付契约接口
 */
interface PayContract : AwakenContract {

    fun onPayResult(payResult: PayResult)

    fun createPayingDialog(message: String): DialogInterface
}
