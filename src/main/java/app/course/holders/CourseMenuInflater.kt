/*
 * Inflation function for CourseMenuBinder; it builds IncludeCourseContentMenuBinding through
 * inflateWithParent, passing on the given parent and attach flag.
 */
package app.course.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.IncludeCourseContentMenuBinding

object CourseMenuInflater: (LayoutInflater, ViewGroup?, Boolean) -> IncludeCourseContentMenuBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachParent: Boolean
    ): IncludeCourseContentMenuBinding {
        return IncludeCourseContentMenuBinding.inflateWithParent(layoutInflater, parent, attachParent)
    }
}
