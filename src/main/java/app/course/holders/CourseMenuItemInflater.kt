/*
 * Inflation function for CourseMenuItemBinder; it builds ItemCourseContentMenuBinding through
 * inflateAttach with the given parent and attach flag.
 */
package app.course.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemCourseContentMenuBinding

object CourseMenuItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCourseContentMenuBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachParent: Boolean
    ): ItemCourseContentMenuBinding {
        return ItemCourseContentMenuBinding.inflateAttach(layoutInflater, parent, attachParent)
    }
}
