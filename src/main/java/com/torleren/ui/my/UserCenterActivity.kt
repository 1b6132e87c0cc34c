/*
 * Shows UserCenterFragment as a standalone screen, reached through the ARouter path /mine/center,
 * in a layout that also holds an ad container. On creation it fetches an ad in the background and,
 * if one comes back, puts it at the bottom of fl_ad. A null result leaves the container empty.
 */
package com.torleren.ui.my

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.ViewAdLoader
import com.torleren.component_list.R
import com.torleren.util.flavors.LauncherActivity
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch

@Route(path = "/mine/center")
class UserCenterActivity : BaseFragmentContentActivity<UserCenterFragment>(), LauncherActivity.UserCenter {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in lifecycleScope, so the fetch is tied to this activity's lifecycle.
        lifecycleScope.launch {
            val viewAd = ViewAdLoader.fetchViewAd(1, ViewAdLoader.defaultAdType) ?: return@launch
            viewAd.setDislikeListener(this@UserCenterActivity)
            viewAd.addToParent(findViewById(R.id.fl_ad))
            viewAd.adView?.run {
                // The cast expects the ad view's layout params to be FrameLayout ones once added
                // to fl_ad; assigning them back applies the new bottom gravity.
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.BOTTOM
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * This layout must contain fl_ad for the ad to be placed.
     */
    override fun initLayout() = setContentView(R.layout.unite_activity_view_ad)

    override fun createFragment() = UserCenterFragment()
}
