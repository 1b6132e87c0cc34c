/*
 * Routed screen for "/courseV9/super" that hosts one CourseSuperMasterFragment, created by
 * createFragment for the base activity.
 */
package com.torleren.ui.course.list

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/courseV9/super")
class CourseSuperMasterActivity : BaseFragmentContentActivity<CourseSuperMasterFragment>() {

    override fun createFragment(): CourseSuperMasterFragment {
        return CourseSuperMasterFragment()
    }

}
