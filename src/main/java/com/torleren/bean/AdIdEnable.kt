/*
 * Exposes the server's ad switch as a flag; only 1 means show.
 */
package com.torleren.bean

/** 由服务器开关决定是否投放广告的数据：[ad_show] 1 投放 */
interface AdIdEnable {
    val ad_show: Int

    val adShow: Boolean
        get() = ad_show == 1
}
