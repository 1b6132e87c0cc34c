/*
 * Four non-null strings that a ticket row displays.
 */
package com.torleren.bean

/** 券项的显示信息 */
interface TicketInterface {
    val title: String
    val tips: String
    val time: String
    val num: String
}
