package com.torleren.ui.roadshow

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 路演首页 (route /roadshow/index), written like the kk index page, the route group's sibling.
 */
@Route(path = "/roadshow/index")
class RoadshowIndexActivity : BaseFragmentContentActivity<RoadshowIndexFragment>() {

    override fun createFragment() = RoadshowIndexFragment()

}
