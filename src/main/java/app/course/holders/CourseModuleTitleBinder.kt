/*
 * Binds a CourseTitle into the shared module title layout by setting the heading text and showing
 * or hiding the "more" label.
 */
package app.course.holders

import androidx.core.view.isGone
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseTitle
import com.torleren.component_list.databinding.IncludeNewModuleTitleBinding

/**
 * 主课程板块title的Binder
 */
abstract class CourseModuleTitleBinder : com.torleren.binder.ModuleTitleBinder<CourseTitle>() {

    override fun bindData(
            holder: ViewBindingHolder<CourseTitle, IncludeNewModuleTitleBinding>,
            title: CourseTitle
    ) {
        holder.binding.apply {
            titleText.text = title.title
            // The more label is visible only when sort equals 2; any other sort value hides it.
            moreText.isGone = title.sort != 2
        }
    }
}
