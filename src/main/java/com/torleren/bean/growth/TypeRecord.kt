package com.torleren.bean.growth

/**
 * 类型记录
 */
data class TypeRecord(var id: Int = 0,
                      var time: Long = 0L)
