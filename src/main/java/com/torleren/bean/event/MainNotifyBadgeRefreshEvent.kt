package com.torleren.bean.event

import com.torleren.bean.NotifyBadge

/**
 * 我的页面通知徽标刷新: the comment and notice counts of a [NotifyBadge] (`notice/count`).
 */
class MainNotifyBadgeRefreshEvent(badge: NotifyBadge) {
    /** 留言数 */
    val comment: Int = badge.notice_comment_num

    /** 通知数 */
    val notice: Int = badge.notice_num

    /** Both counts together: the badge shows while it is positive. */
    fun count(): Int = comment + notice
}
