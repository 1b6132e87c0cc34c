/*
 * Shows a NewCourseFragment under the route "/courseV9/index". On creation it also fetches a
 * notify ad in the background and shows it if one is returned.
 */
package com.torleren.ui.course.index

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.ViewAdLoader
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.launch

@Route(path = "/courseV9/index")
class CourseListActivity : BaseFragmentContentActivity<NewCourseFragment>() {

    override fun createFragment(): NewCourseFragment {
        return NewCourseFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This coroutine belongs to the activity's lifecycle scope. A null result from the fetch
        // shows nothing.
        LifecycleScopeRegistry.coroutineScope(this).launch {
            ViewAdLoader.fetchNotifyAd(this@CourseListActivity, 3, ViewAdLoader.defaultAdType)
                ?.show(this@CourseListActivity)
        }
    }
}
