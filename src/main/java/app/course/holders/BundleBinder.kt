/*
 * Binds a CourseSection into the course bundle cell by filling the cover and study count on each
 * bindItem call, while subclasses supply the abstract click handling from
 * ClickableViewBindingBinder, as SpecialsBinder does.
 */
package app.course.holders

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainCourseBundleBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * [ClickableViewBindingBinder]用于[R.layout.item_main_course_bundle]
 */
abstract class BundleBinder : ClickableViewBindingBinder<CourseSection, ItemMainCourseBundleBinding>(
        ItemMainCourseBundleBinding::inflate){

    override fun bindItem(
            holder: ViewBindingHolder<CourseSection, ItemMainCourseBundleBinding>,
            section: CourseSection
    ) {
        holder.binding.apply {
            // Reads the img field rather than cover_v2, and passes the recommend drawable as the
            // resource alternative.
            ivCover.setImageUrlOrRes(section.img, R.drawable.video_detail_recommend)
            // clicks_num is shown as given, without any formatting.
            tvStudyNum.text = section.clicks_num
        }
    }
}
