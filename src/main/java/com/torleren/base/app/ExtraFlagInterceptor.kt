/*
 * ARouter interceptor with priority 8 that checks each navigation. When the postcard's extra
 * satisfies hasFlag(1) and a current user exists, it interrupts routing with an ErrorThrowable
 * that carries the route path; otherwise it lets the postcard continue. The user holder is
 * resolved lazily on the first process call.
 */
package com.torleren.base.app

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.torleren.module.UserHolder
import com.torleren.util.kotlin.hasFlag
import adapter.ErrorThrowable

@Interceptor(name = "测试用拦截器", priority = 8)
class ExtraFlagInterceptor : IInterceptor {

    private val userHolderLazy = lazy { AppServiceLocator.userHolder }
    val userHolder: UserHolder
        get() = userHolderLazy.value

    override fun init(context: Context) = Unit

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        val extra = postcard.extra
        val user = userHolder.getCurrentUser()
        when {
            extra.hasFlag(1) && user != null -> {
                // 测试用功能
                callback.onInterrupt(ErrorThrowable(postcard.path.toString()))
            }
            else -> {
                callback.onContinue(postcard)
            }
        }
    }


}
