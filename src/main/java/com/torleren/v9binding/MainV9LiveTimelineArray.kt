/*
 * Wraps a section's beans as an array data holder for a sublist binder. The secondary constructor
 * copies V9MainSection.data in order.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.sublist.BaseSublistBinder

data class MainV9LiveTimelineArray(
    override val data: Array<MainSectionBean>,
) : BaseSublistBinder.DataHolder<MainSectionBean> {
    constructor(section: V9MainSection) : this(section.data.toTypedArray())
}
