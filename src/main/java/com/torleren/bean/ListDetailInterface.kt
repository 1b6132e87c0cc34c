/*
 * Exposes a nullable cover and title for list items.
 */
package com.torleren.bean

/** 列表项的封面与标题 */
interface ListDetailInterface {
    val cover: String?
    val title: String?
}
