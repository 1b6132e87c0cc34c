package com.torleren.bean

/** 支付类型：0 免费，1 VIP，2 付费，3 VIP（见 CellBinders.bindPayType） */
interface PayTypeInterface {
    val payType: Int
}
