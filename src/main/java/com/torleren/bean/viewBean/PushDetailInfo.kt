/*
 * Exposes a nullable link and title for a push detail view.
 */
package com.torleren.bean.viewBean

interface PushDetailInfo {
    val url: String?
    val title: String?
}
