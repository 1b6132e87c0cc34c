/*
 * An ad id field plus a check rejecting null, blank or "0".
 */
package com.torleren.bean

/** 带广告位id的数据，[ad_id]可用时在其位置投放广告 */
interface AdIdAble {
    val ad_id: String?
}

/** 广告id非空、非"0"时可用 */
fun String?.isAdIdAvailable(): Boolean = !isNullOrBlank() && this != "0"
