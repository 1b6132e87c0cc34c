package com.torleren.bean.main

/**
 * @param image 顶部图
 * @param page 顶部图跳转
 */
data class TopActivityEntrance(
    val image: String?,
    val page: String?
)
