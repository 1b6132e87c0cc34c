/*
 * isVipValid is true only when vipstatus equals 1.
 */
package com.torleren.bean

/** 带会员状态的对象：[vipstatus] 1 为有效会员 */
interface VipStatusObject {
    val vipstatus: Int

    fun isVipValid(): Boolean = vipstatus == 1
}
