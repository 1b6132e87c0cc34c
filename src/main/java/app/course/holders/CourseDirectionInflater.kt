/*
 * Inflation function handed to CourseDirectionBinder's base class; it builds
 * ItemCourseDirectionBinding through inflateAttach and forwards the parent and attach flag
 * unchanged.
 */
package app.course.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemCourseDirectionBinding

object CourseDirectionInflater:(LayoutInflater, ViewGroup?, Boolean) -> ItemCourseDirectionBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachParent: Boolean
    ): ItemCourseDirectionBinding {
        return ItemCourseDirectionBinding.inflateAttach(layoutInflater, parent, attachParent)

    }
}
