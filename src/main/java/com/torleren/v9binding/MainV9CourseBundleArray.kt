/*
 * Holds a section's MainSectionBean list as an array for BaseSublistBinder; the secondary
 * constructor copies section.data into a new array.
 */
package com.torleren.v9binding

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.sublist.BaseSublistBinder

data class MainV9CourseBundleArray(override val data: Array<MainSectionBean>) : BaseSublistBinder.DataHolder<MainSectionBean> {
    constructor(section: V9MainSection) : this(section.data.toTypedArray())
}
