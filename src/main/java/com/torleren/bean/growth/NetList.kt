/*
 * A generic pairing of a count with a list of elements.
 */
package com.torleren.bean.growth

data class NetList<E>(
    val count: Int,
    val list: List<E>
)
