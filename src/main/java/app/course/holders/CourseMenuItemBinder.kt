/*
 * Binds one course category cell: the outline clipping is set once per holder, and each bind shows
 * the category's cover image and cat_name. Click handling comes from ClickableViewBindingBinder,
 * and CourseMenuBinder supplies onBeanClick.
 */
package app.course.holders

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseType
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseContentMenuBinding
import com.torleren.viewModel.setImageUrlOrRes
import density.DensityUtils
import com.torleren.view.RoundOutlineProvider

/**
 * 课程分类-单个条目
 */
abstract class CourseMenuItemBinder :
    ClickableViewBindingBinder<CourseType, ItemCourseContentMenuBinding>(CourseMenuItemInflater) {

    override fun onHolderCreated(
        holder: ViewBindingHolder<CourseType, ItemCourseContentMenuBinding>,
        group: ViewGroup
    ) {
        super.onHolderCreated(holder, group)
        // Clips the item's drawing to the outline set on the next line, whose radius is 15dp
        // converted to pixels for the device, for example 45px at 3x density.
        holder.itemView.clipToOutline = true
        holder.itemView.outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(holder.context, 15f))
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<CourseType, ItemCourseContentMenuBinding>,
        data: CourseType
    ) {
        // The cover is shown with round_image_default passed as the resource choice for the image.
        holder.binding.headerIcon.setImageUrlOrRes(data.cover, R.mipmap.round_image_default)
        holder.binding.title.text = data.cat_name
    }


}
