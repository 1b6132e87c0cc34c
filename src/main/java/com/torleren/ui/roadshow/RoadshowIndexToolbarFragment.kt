/*
 * Hosts a RoadshowIndexFragment in the main toolbar frame. createFragment supplies the content,
 * and once the view exists the toolbar shows the roadshow title and the content frame gets top
 * padding from ListOffsetUtil.
 */
package com.torleren.ui.roadshow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.torleren.component_main.R
import com.torleren.ui.main.BaseMainToolBarFragment
import com.torleren.ui.main.ListOffsetUtil

class RoadshowIndexToolbarFragment : BaseMainToolBarFragment<RoadshowIndexFragment>() {
    override fun createFragment(): RoadshowIndexFragment = RoadshowIndexFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(getString(R.string.title_activity_roadshow_index))

        ListOffsetUtil.applyTopPadding(view.findViewById<ViewGroup>(R.id.fl_content))
    }

}
