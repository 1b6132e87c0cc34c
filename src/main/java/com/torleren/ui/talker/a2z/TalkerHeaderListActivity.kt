/*
 * Maps the "/talkerV9/all" route to an activity whose content is a newly created
 * TalkerHeaderFragment.
 */
package com.torleren.ui.talker.a2z

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/talkerV9/all")
class TalkerHeaderListActivity : BaseFragmentContentActivity<TalkerHeaderFragment>() {
    override fun createFragment(): TalkerHeaderFragment {
        return TalkerHeaderFragment()
    }
}
