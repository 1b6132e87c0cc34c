/*
 * Hosts MainTikTokFragment under the "/tiktok/list" route and lays a back button and a search
 * button over it. Both buttons get top-inset margins, back closes the screen and search opens the
 * search route.
 */
package com.torleren.ui.tiktok

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTiktokListBinding
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.view.applyTopMarginInsets

@Route(path = "/tiktok/list")
class TiktokListActivity : BaseFragmentContentActivity<MainTikTokFragment>() {

    override fun createFragment(): MainTikTokFragment = MainTikTokFragment()

    override fun initLayout() {
        // The layout is inflated and bound through the helper, and the returned binding gives
        // access to both overlay buttons.
        val dataBind = bindActivityWithBlock<ActivityTiktokListBinding>(
            R.layout.activity_tiktok_list,
            ActivityTiktokListBinding::bind
        )
        // Both buttons get their top margin from the window insets so they sit below the top
        // system area.
        dataBind.ivBack.applyTopMarginInsets()
        dataBind.ivSearch.applyTopMarginInsets()
        dataBind.ivBack.setOnClickListener {
            finish()
        }
        dataBind.ivSearch.setOnClickListener {
            // Search opens as a new screen on top, so this list stays on the back stack.
            ARouter.getInstance().build("/search/search").navigation()
        }
    }

}
