/*
 * Wraps a server response as a status code, an optional message and nullable content, exposing the
 * content through PageResult. Callers check requestSuccess, which compares status with
 * SUCCESS_CODE; the companion also holds other known status codes and the JSON key names for the
 * three fields, and create builds a successful result.
 */
package com.torleren.bean.result

import kotlin.jvm.JvmStatic

import com.sydara.contentlistfragment.library.PageResult

open class NetResult<out T>(
        /**响应状态*/
        val status: Int = 0,
        /**响应消息*/
        val message: String? = null,
        /**内容*/
        override val content: T? = null
) : PageResult<T> {

    /**
     * The default status 0 never equals SUCCESS_CODE 1, so a result built with defaults counts as
     * failed.
     */
    fun requestSuccess(): Boolean = SUCCESS_CODE == status

    override fun toString(): String {
        return "NetResult(status=$status, message=$message, content=$content)"
    }

    companion object {
        /**
         * 需要绑定手机
         */
        const val MAST_BIND_MOBILE = 3

        /**未登录*/
        const val NEED_LOGIN = 10010

        /**未绑定手机*/
        const val NEED_BIND_MOBILE = 10012

        /**无法取消已过平台备货状态的订单*/
        const val ORDER_IS_DESTROYED = 11009

        /** 已在购物车中的礼品已经处于待备货或已备货状态，无法直接购买*/
        const val ORDER_EXISTS = 11031

        /**请求返回成功码*/
        const val SUCCESS_CODE = 1

        /**响应状态键名*/
        const val STATUS = "status"

        /**响应消息键名*/
        const val MESSAGE = "message"

        /**响应内容键名*/
        const val CONTENT = "content"

        /**创建成功的结果*/
        @JvmStatic
        fun <T> create(content: T): NetResult<T> {
            return NetResult(SUCCESS_CODE, null, content)
        }
    }
}
