/*
 * Holds the views for a course index header item by wrapping its three included sub-layouts
 * (banner, content menu and direction) in separate ViewBindingHolder instances. Each sub-part can
 * then be bound with its own data type while sharing the parent item's view.
 */
package com.torleren.ui.course.index.binder

import app.course.holders.CourseIndexHeader
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.main.CourseType
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_list.databinding.IncludeCourseContentMenuBinding
import com.torleren.component_list.databinding.ItemCourseDirectionBinding
import com.torleren.component_list.databinding.ItemCourseHeadBinding

class CourseViewHolder(viewBinding: ItemCourseHeadBinding) : ViewBindingHolder<CourseIndexHeader, ItemCourseHeadBinding>(viewBinding) {
    val bannerHolder = ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>(viewBinding.bannerInclude)
    val menuHolder = ViewBindingHolder<List<CourseType>, IncludeCourseContentMenuBinding>(
        viewBinding.contentMenuInclude
    )
    /**
     * Unlike the banner and menu holders, which take lists, the direction holder takes the whole
     * CourseIndexHeader.
     */
    val directionHolder = ViewBindingHolder<CourseIndexHeader, ItemCourseDirectionBinding>(
        viewBinding.directionInclude
    )
}
