/*
 * Shows the course list for one course id, with a row of category tabs above a
 * ParticularCourseListFragment and a search action in the toolbar. The fragment is first given the
 * course id as its category when it attaches. Each tab selection then swaps in that category's id
 * and forces a refresh.
 */
package com.torleren.ui.course.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.course.CourseCategory
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseParticularBinding
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.getIntegerParam

@Route(
    path = "/course/particular"
)
class CourseParticularActivity : BaseFragmentContentActivity<ParticularCourseListFragment>() {

    private lateinit var viewBinding: ActivityCourseParticularBinding
    private lateinit var categorySelector: CourseCategoryTabs

    /**
     * Falls back to 0 when the "id" extra is missing.
     */
    private var courseId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getIntegerParam("id") ?: 0

        // Reads viewBinding, so initLayout must already have assigned it; otherwise the lateinit
        // access throws.
        categorySelector = object : CourseCategoryTabs(this, viewBinding.tabGroup, courseId) {
            override fun onCategorySelected(category: CourseCategory) {
                mFragment.categoryId = category.id
                mFragment.refresh(true)
            }
        }
        categorySelector.loadCategories()

        // Seeds the fragment's category with the course id, so the list starts unfiltered by tab
        // until one is chosen.
        supportFragmentManager.addFragmentOnAttachListener { _, f ->
            if (f is ParticularCourseListFragment) {
                f.categoryId = courseId
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search action is handled here. It opens the "/search/search" route, and every
        // other item goes to the superclass.
        return if (item.itemId == R.id.action_search) {
            ARouter.getInstance().build("/search/search").navigation()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initLayout() {
        viewBinding = bindActivityWithBlock(R.layout.activity_course_particular, ActivityCourseParticularBinding::bind)
    }

    override fun createFragment(): ParticularCourseListFragment = ParticularCourseListFragment()

}
