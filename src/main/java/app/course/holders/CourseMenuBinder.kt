/*
 * Shows the course categories as a nested list: each holder gets its own MultiTypeAdapter at
 * creation, and every bind swaps in the new category list and redraws it. A tap on a category goes
 * from CourseMenuItemBinder.onBeanClick to this binder's onTypeSelected, which the owner
 * implements.
 */
package app.course.holders

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseType
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.IncludeCourseContentMenuBinding

//课程分类
abstract class CourseMenuBinder : ViewBindingItemBinder<List<CourseType>, IncludeCourseContentMenuBinding>(CourseMenuInflater) {

    open override fun onHolderCreated(
        holder: ViewBindingHolder<List<CourseType>, IncludeCourseContentMenuBinding>,
        group: ViewGroup
    ) {
        super.onHolderCreated(holder, group)
        //设置adapter
        holder.binding.run {
            // Created once per holder, so a bind only replaces the items and never rebuilds the
            // adapter or re-registers the item binder.
            val adapter = MultiTypeAdapter()
            adapter.register(CourseType::class.java, object : CourseMenuItemBinder() {
                override fun onBeanClick(data: CourseType) {
                    onTypeSelected(data)
                }
            })
            root.adapter = adapter
        }

    }

    /**分类选中了*/
    abstract fun onTypeSelected(data: CourseType)

    /**
     * Relies on onHolderCreated having set the adapter, since the cast fails for any other
     * adapter; notifyDataSetChanged redraws every cell, even when the list is unchanged.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<List<CourseType>, IncludeCourseContentMenuBinding>,
        data: List<CourseType>
    ) {
        ((holder.binding.root.adapter) as MultiTypeAdapter).apply {
            items = data
            notifyDataSetChanged()
        }
    }

}
