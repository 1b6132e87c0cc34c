/*
 * Defines an Int id contract, and findById returns the first matching element or null.
 */
package com.torleren.bean

/** 有id的对象 */
interface IdGetter {
    val id: Int
}

/** 通过[id]获取对象 */
inline fun <T> List<T>.findById(id: Int): T? where T : IdGetter = this.find { it.id == id }
