package com.torleren.bean.launcher

/**
 * 首页通知
 */
data class HomeNotification(
        /**
         * 活动通知
         */
    var activity: String? = null,

        /**
         * 订阅通知
         */
        var subscribe: String? = null
)
