/*
 * Shows the speech list screen by supplying a LiveSpeechListFragment to its fragment-hosting base
 * activity.
 */
package com.torleren.ui.liveDetail.speech.list

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * ARouter reaches this activity by this path string.
 */
@Route(path = "/speech/speechList")
class LiveSpeechListActivity : BaseFragmentContentActivity<LiveSpeechListFragment>() {

    /**
     * Each call builds a new fragment instance.
     */
    override fun createFragment(): LiveSpeechListFragment {
        return LiveSpeechListFragment()
    }
}
