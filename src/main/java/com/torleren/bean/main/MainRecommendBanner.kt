/*
 * Holds one recommended banner entry for the main page.
 */
package com.torleren.bean.main

data class MainRecommendBanner(
    val title: String,
    val cover: String,
    val cover1: String,
    val page: String,
    val live_show: Int
)
