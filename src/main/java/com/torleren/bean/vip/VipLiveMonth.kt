/*
 * Generic group of items tagged with a year and month, where only year can be reassigned.
 */
package com.torleren.bean.vip

data class VipLiveMonth<T>(var year: String?, val month: String?, val list: List<T>)
