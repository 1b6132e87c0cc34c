package com.torleren.bean

/**
 * 列表末尾的“查看更多”项，[delegate] 为所属的板块。
 */
data class MainMore<T>(val delegate: T)
