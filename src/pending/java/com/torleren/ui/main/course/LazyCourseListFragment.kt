/*
 * Wraps a CourseListFragment so that it is created lazily. It carries the course category in its
 * arguments bundle and passes it to the inner fragment when that fragment is built.
 */
package com.torleren.ui.main.course

import android.os.Bundle
import com.torleren.bean.course.CourseCategory
import com.torleren.ui.main.LazyWrapperFragment

class LazyCourseListFragment : LazyWrapperFragment<CourseListFragment>() {

    companion object {
        const val KEY_CATEGORY = "category"

        fun newInstance(category: CourseCategory): LazyCourseListFragment =
            LazyCourseListFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(KEY_CATEGORY, category)
                }
            }
    }

    val category: CourseCategory by lazy {
        // The fragment must be created through newInstance, because without the argument the first
        // read of category throws.
        arguments?.getParcelable<CourseCategory>(KEY_CATEGORY)!!
    }

    override fun createFragment(): CourseListFragment {
        return CourseListFragment.newInstance(category)
    }


}
