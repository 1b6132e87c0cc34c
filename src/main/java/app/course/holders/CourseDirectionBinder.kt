/*
 * Binds the course home direction row, which shows no per-item data and only wires two click
 * handlers when each holder is created. Each click builds a Flash carrying a fixed router page and
 * passes it to onDirectionClick, which the subclass supplies.
 */
package app.course.holders

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.Flash
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemCourseDirectionBinding

//主页-方向
abstract class CourseDirectionBinder :
    ViewBindingItemBinder<CourseIndexHeader, ItemCourseDirectionBinding>(CourseDirectionInflater) {

    open override fun onHolderCreated(
        holder: ViewBindingHolder<CourseIndexHeader, ItemCourseDirectionBinding>,
        group: ViewGroup
    ) {
        super.onHolderCreated(holder, group)
        holder.binding.free.setOnClickListener {

            onDirectionClick(Flash(
                page = "torleren://router/course/limitedTimeFree"
            ))
        }
        holder.binding.superCourse.setOnClickListener {
            onDirectionClick(Flash(
                page = "torleren://router/courseV9/super"
            ))
        }
    }

    /**
     * Left empty because nothing in CourseIndexHeader is shown here, and the listeners set at
     * creation serve every later bind of the holder.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<CourseIndexHeader, ItemCourseDirectionBinding>,
        data: CourseIndexHeader
    ) {
    }


    /**方向点击*/
    abstract fun onDirectionClick(data: Flash)

}
