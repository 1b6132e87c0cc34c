/*
 * A nullable duration string for video items.
 */
package com.torleren.bean

/** 视频项的时长 */
interface VideoDetailInterface {
    val duration: String?
}
