/*
 * Hosts the preference fragment in a layout that also has an ad slot. After creation, it loads an
 * ad into that slot in a coroutine. If no ad is fetched, the screen stays as it is. Otherwise the
 * ad view is added to the container and pinned to the bottom.
 */
package com.torleren.ui.preference

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.ViewAdLoader
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Route(path = "/preference/main")
class PreferenceActivity : BaseFragmentContentActivity<PreferenceFragment>() {

    override fun createFragment(): PreferenceFragment {
        return PreferenceFragment()
    }

    override fun initLayout() {
        setContentView(R.layout.unite_activity_view_ad)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coroutineScope.launch {
            val viewAd = ViewAdLoader.run {
                // A null ad ends the coroutine early, which leaves the ad slot empty.
                fetchViewAd(3, defaultAdType)
            } ?: return@launch
            viewAd.setDislikeListener(this@PreferenceActivity)
            viewAd.addToParent(findViewById<ViewGroup>(R.id.fl_ad))
            viewAd.adView?.let { adView ->
                adView.layoutParams = (adView.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.BOTTOM
                }
            }
        }
    }

}
