/*
 * Mutable ad request body whose defaults start with one AdAppInfo, one AdDeviceInfo and a single
 * AdPosInfo.
 */
package com.torleren.bean.launcher

data class HcAdBody(
    var ad_app_info:AdAppInfo = AdAppInfo(),
    var ad_device_info:AdDeviceInfo= AdDeviceInfo(),
    var ad_pos_info:MutableList<AdPosInfo> = mutableListOf(AdPosInfo())
)
