/*
 * Holds one recommended search word or image entry.
 */
package com.torleren.bean.search

/**
 * 热点推荐，词、图
 */
data class SearchCommend(
        var id: String,
        var name: String? = null,
        var page: String? = null,
        var hits: String?/* 1是热点 */
) {
    /**
     * 是否是热点
     */
    fun isRecommend(): Boolean {
        // Null or any value but "1" gives false.
        return hits == "1"
    }
}
