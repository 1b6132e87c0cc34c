/*
 * Declares the actions a view implements so the account-binding screens can trigger social, phone
 * binding and unbinding.
 */
package com.torleren.ui.user.accountBind

import mvp.AwakenContract

/**
 * 账号绑定
 */
interface AccountBindContract : AwakenContract {

    /**
     * 绑定微信/QQ/微博/华为
     */
    fun bindWechat()

    fun bindQq()

    fun bindWeibo()

    fun bindHuawei()

    /**
     * 绑定手机
     */
    fun bindPhone()

    /**
     * 解除绑定
     */
    fun removeBinding()

}
