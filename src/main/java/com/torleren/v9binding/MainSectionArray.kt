/*
 * Wraps a section's beans as one list item that holds an array, with element-based equality so two
 * instances with equal beans compare and hash as equal.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.sublist.BaseSublistBinder

/**
 * 一个section的全部条目, 作为一项交给横向列表绑定.
 */
data class MainSectionArray(override val data: Array<MainSectionBean>) : BaseSublistBinder.DataHolder<MainSectionBean> {

    /**
     * toTypedArray copies the list, so later changes to section.data are not seen here.
     */
    constructor(section: V9MainSection) : this(section.data.toTypedArray())

    /**
     * Data classes compare array properties by reference, so equals, hashCode and toString are
     * overridden to use the elements.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainSectionArray) return false
        return data.contentEquals(other.data)
    }

    /**
     * contentHashCode agrees with contentEquals, which keeps the equals and hashCode contract.
     */
    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = "MainSectionArray(data=${data.contentToString()})"
}
