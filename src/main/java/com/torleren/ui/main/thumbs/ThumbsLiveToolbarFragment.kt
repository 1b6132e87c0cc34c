/*
 * Wraps ThumbsLiveIndexFragment under the main toolbar, with a title and a search action. When the
 * view is created, it also tries to show an ad.
 */
package com.torleren.ui.main.thumbs

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ViewAdLoader
import com.torleren.component_list.R
import com.torleren.ui.main.BaseMainToolBarFragment
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ThumbsLiveToolbarFragment : BaseMainToolBarFragment<ThumbsLiveIndexFragment>() {

    override fun createFragment(): ThumbsLiveIndexFragment {
        return ThumbsLiveIndexFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other menu items fall through to the superclass.
        if (item.itemId == R.id.action_search) {
            ARouter.getInstance().build("/search/search").navigation()
        }
        // The superclass result is returned even after search has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.mainTab_thumbsLive)
        toolbar.inflateMenu(R.menu.menu_search)
        // Routes toolbar clicks through onOptionsItemSelected so they share the options-menu
        // handling.
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected)
        // Shows this tab's ad once it has been loaded
        coroutineScope.launch {
            // The ad may be null, and then nothing is shown.
            val viewAd =
                ViewAdLoader.fetchNotifyAd(requireContext(), 5, ViewAdLoader.defaultAdType)
            viewAd?.show(requireActivity())
        }
    }
}
