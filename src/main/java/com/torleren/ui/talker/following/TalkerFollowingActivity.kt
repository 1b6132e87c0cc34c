/*
 * Hosts a TalkerFollowingFragment as its content and is reachable through the router path
 * /talker/follow.
 */
package com.torleren.ui.talker.following

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * @description 关注讲者列表Activity
 **/
@Route(path = "/talker/follow", extras = 2)
class TalkerFollowingActivity : BaseFragmentContentActivity<TalkerFollowingFragment>() {

    override fun createFragment(): TalkerFollowingFragment {
        return TalkerFollowingFragment()
    }
}
