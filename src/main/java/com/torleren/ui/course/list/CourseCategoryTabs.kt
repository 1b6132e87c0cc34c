/*
 * Fetches course categories on the host activity's lifecycle scope and inflates one RadioButton
 * per category into tabGroup. It then reports the checked category through onCategorySelected. A
 * check-change listener is attached to the group before selectedId is checked, so an initial
 * selection that matches a category is also reported. Checked tabs are drawn larger and bold,
 * unchecked tabs smaller and normal.
 */
package com.torleren.ui.course.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.ComponentActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.CourseCategory
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.asyncinflater.AsyncViewInflater
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
abstract class CourseCategoryTabs(val host: ComponentActivity, private var tabGroup: RadioGroup, private var selectedId: Int) {

    abstract fun onCategorySelected(category: CourseCategory)

    fun loadCategories() {
        host.lifecycleScope.launch {
            val categories = AppServiceLocator.mainApi.getCourseCategories("1").awaitLocalContent()

            // A null result leaves the group untouched, and no callback fires.
            categories.takeIf { it != null }?.run {
                setCategories(this)
            }
        }
    }

    private fun setCategories(list: List<CourseCategory>) {
        AsyncViewInflater.inflateViewsWithAdapter(tabGroup, list, CourseTabViewFactory())
        // The group's checkedId equals a category id because bindView sets each button's id that
        // way; an id with no matching category is ignored.
        tabGroup.setOnCheckedChangeListener { _, checkedId ->
            list.find { it.id == checkedId }?.run {
                onCategorySelected(this)
            }
        }
        // This runs after the listener is attached, so a matching selectedId reaches
        // onCategorySelected.
        tabGroup.check(selectedId)
    }

    private class CourseTabViewFactory : AsyncViewInflater.InflatingAdapter<RadioGroup, CourseCategory> {

        override fun createView(inflater: LayoutInflater, parent: RadioGroup): View =
            inflater.inflate(R.layout.item_course_tab_type, parent, false).also {
                (it as RadioButton).setOnCheckedChangeListener { compoundButton, checked ->
                    updateTabStyle(compoundButton, checked)
                }
            }

        override fun canReuse(view: View): Boolean = view is RadioButton

        /**
         * Setting id to category.id ties RadioGroup selection to the category list.
         */
        override fun bindView(view: View, category: CourseCategory) {
            (view as RadioButton).run {
                id = category.id
                text = category.cat_name
            }
        }

        companion object {

            /**
             * TextView.textSize is in sp: 13sp bold when checked, 12sp normal otherwise.
             */
            fun updateTabStyle(compoundButton: CompoundButton, checked: Boolean) {
                compoundButton.textSize = if (checked) 13.0f else 12.0f
                compoundButton.setTypeface(null, if (checked) Typeface.BOLD else Typeface.NORMAL)
            }
        }

    }
}
