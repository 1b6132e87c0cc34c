package com.torleren.bean

/** 直播场次项：[action] "timing" 预约，"live" 直播中，"record" 录播 */
interface LiveCellInterface : PayTypeInterface {
    val action: String?
    val beginDate: String?
}
