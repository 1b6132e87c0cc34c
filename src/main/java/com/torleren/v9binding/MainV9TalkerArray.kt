/*
 * Holds talker beans as an array for a sublist binder. The secondary constructor copies
 * V9MainSection.data into a new array, keeping its order.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.sublist.BaseSublistBinder

/**
 * 达人数据
 */
data class MainV9TalkerArray(
    override val data: Array<MainSectionBean>,
) : BaseSublistBinder.DataHolder<MainSectionBean> {
    constructor(section: V9MainSection) : this(section.data.toTypedArray())
}
