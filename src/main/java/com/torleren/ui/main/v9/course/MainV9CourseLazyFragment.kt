/*
 * Wraps MainV9CourseFragment in LazyInitInnerFragment, which builds it through
 * createInnerFragment, and passes tab reselection on to that inner fragment.
 */
package com.torleren.ui.main.v9.course

import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.ui.main.MainTabReselectListener

class MainV9CourseLazyFragment : LazyInitInnerFragment<MainV9CourseFragment>(),
    MainTabReselectListener {
    override fun createInnerFragment(): MainV9CourseFragment =
        MainV9CourseFragment()

    override fun onTabReselected() {
        innerFragment.onTabReselected()
    }
}
