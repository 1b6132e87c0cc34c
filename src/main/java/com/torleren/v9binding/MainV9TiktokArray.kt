/*
 * Holds a section's beans in an array for a sublist binder. Equality and hashing follow the array
 * contents, so two holders built from equal beans in the same order compare equal even though
 * their arrays differ.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.sublist.BaseSublistBinder

data class MainV9TiktokArray(override val data: Array<MainSectionBean>) : BaseSublistBinder.DataHolder<MainSectionBean> {

    constructor(section: V9MainSection) : this(section.data.toTypedArray())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainV9TiktokArray) return false

        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toString(): String {
        return "MainV9TiktokArray(data=${data.contentToString()})"
    }
}
