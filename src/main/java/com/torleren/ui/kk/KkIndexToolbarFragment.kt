/*
 * Hosts a KkIndexFragment under the shared main toolbar, sets the toolbar title and applies
 * ListOffsetUtil's top padding to the fl_content container that holds the list.
 */
package com.torleren.ui.kk

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.torleren.component_main.R
import com.torleren.ui.main.BaseMainToolBarFragment
import com.torleren.ui.main.ListOffsetUtil

class KkIndexToolbarFragment : BaseMainToolBarFragment<KkIndexFragment>() {

    override fun createFragment(): KkIndexFragment = KkIndexFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.title = getString(R.string.title_activity_kk_index)
        ListOffsetUtil.applyTopPadding(view.findViewById<ViewGroup>(R.id.fl_content))
    }
}
