/*
 * Shows an ItemDecorationFragment as this activity's content, inside a layout that also holds an
 * ad container. After creation it fetches an ad in a coroutine and pins any ad it gets to the
 * bottom of that container.
 */
package com.torleren.ui.history

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.ViewAd
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.launch

@Route(path = "/mine/playRecord", extras = 2)
class WatchHistoryActivity : BaseFragmentContentActivity<Fragment>() {

    /**
     * The layout must contain the fl_ad container that the ad is added to in onCreate.
     */
    override fun initLayout() {
        setContentView(R.layout.unite_activity_view_ad)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch is launched in a coroutine, so onCreate returns without waiting for the ad.
        LifecycleScopeRegistry.coroutineScope(this).launch {
            val ad: ViewAd? = ViewAdLoader.fetchViewAd(6, ViewAdLoader.defaultAdType)
            // A null result adds nothing, so the ad container stays empty.
            ad?.run {
                setDislikeListener(this@WatchHistoryActivity)
                addToParent(findViewById<ViewGroup>(R.id.fl_ad))
                // Pin the ad to the bottom of its container
                adView?.let { view ->
                    val params = view.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.BOTTOM
                    // Setting the params back applies the new gravity.
                    view.layoutParams = params
                }
            }
        }
    }

    override fun createFragment(): Fragment = ItemDecorationFragment()

}
