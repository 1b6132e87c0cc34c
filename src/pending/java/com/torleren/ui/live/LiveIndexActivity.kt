/*
 * Shows a LiveIndexFragment under a collapsing app bar whose header holds a timeline list, and
 * loads an ad once the screen is created. onCreate installs the header's MultiTypeAdapter, which
 * showIndex later fills along with the title. A collapsing-toolbar listener recolors the back
 * icon, title and search menu item as the bar moves between expanded and collapsed. Tapping a
 * timeline item routes to a gateway page with a detail carrying only that item's id.
 */
package com.torleren.ui.live

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorInt
import app.common.ad.loader.AdLoader
import app.common.lifecycle.coroutine.scope.lifecycleCoroutineScope
import app.common.list.binder.OnItemClickListener
import app.common.view.RecyclerViewHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.CollapsingToolbarBackListener
import com.torleren.base.activity.BaseActivity
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.live.LiveIndexBean
import com.torleren.bean.live.LiveIndexTimeLine
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityLiveIndexBinding
import com.torleren.ui.search.SearchActivity
import com.torleren.util.kotlin.setContentViewBinding
import kotlinx.coroutines.launch

@Route(path = "/liveList/index")
class LiveIndexActivity : BaseFragmentContentActivity<LiveIndexFragment>() {

    private lateinit var viewBinding: ActivityLiveIndexBinding
    private lateinit var collapsingToolbarListener: CollapsingToolbarBackListener

    override fun initViewBinding() {
        // onCreate reads viewBinding right after super.onCreate, so this inflation must have
        // happened by then.
        viewBinding = setContentViewBinding(R.layout.activity_live_index, ActivityLiveIndexBinding::bind)
    }

    fun showIndex(liveIndexBean: LiveIndexBean) {
        title = liveIndexBean.title
        (viewBinding.header.recyclerView.adapter as MultiTypeAdapter).apply {
            items = liveIndexBean.timeline
            notifyDataSetChanged()
        }
    }

    override fun createContentFragment(): LiveIndexFragment {
        return LiveIndexFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecyclerViewHelper.setup(viewBinding.header.recyclerView)

        // supportActionBar!! throws if no action bar has been set by the time super.onCreate
        // returns; colors run from white when expanded to black when collapsed.
        collapsingToolbarListener = object : CollapsingToolbarBackListener(
            viewBinding.collapsingToolbar, supportActionBar!!, BaseActivity.toolbarBackIcon
        ) {
            init {
                expandedColor = Color.WHITE
                collapsedColor = Color.BLACK
            }

            // The toolbar title is tinted with the same color, so it stays readable against the
            // collapsing background.
            override fun syncActionBarColor(@ColorInt color: Int) {
                super.syncActionBarColor(color)
                viewBinding.toolbar.setTitleTextColor(color)
            }
        }
        viewBinding.appBar.addOnOffsetChangedListener(collapsingToolbarListener)
        viewBinding.header.recyclerView.adapter =
            MultiTypeAdapter().apply {
                register(LiveIndexTimeLine::class.java, object : OnItemClickListener() {
                    override fun onItemClick(item: LiveIndexTimeLine) {
                        //设置跳转link
                        openLiveDetail(item)
                    }
                })
            }
        lifecycleCoroutineScope().launch {
            // If loading or rendering yields null, the safe calls skip showing the ad.
            AdLoader.load(
                this@LiveIndexActivity,
                2,
                AdLoader.defaultAdCreator()
            )
                ?.awaitRenderSuccess()
                ?.show(this@LiveIndexActivity)
        }
        //监听fragments
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is LiveIndexFragment) {
                // Each attached LiveIndexFragment gets this activity's app bar, including
                // fragments re-attached after recreation.
                fragment.appBarLayout = viewBinding.appBar
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_live_index, menu)

        // The search item is registered so the listener recolors it together with the back icon.
        collapsingToolbarListener.addMenu(
            menu?.findItem(R.id.action_liveSearch)
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search opens SearchActivity and returns true to consume the event; other items go to the
        // default handling.
        if (item.itemId == R.id.action_liveSearch) {
            startActivity(
                SearchActivity.newIntent(
                    this
                )
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openLiveDetail(liveIndexTimeLine: LiveIndexTimeLine) {
        val liveDetailInfo = LiveDetailInfo()
        // Only the id is copied, and every other field keeps the default from the empty
        // LiveDetailInfo.
        liveDetailInfo.id = liveIndexTimeLine.id
        val liveDetail = ARouter.getInstance().build("/liveProxy/gateway")
            .withParcelable("detail", liveDetailInfo)
        liveDetail.navigation()
    }

}
