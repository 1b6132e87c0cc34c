/*
 * Main assets screen that loads its list of sections from the server and shows one pager tab per
 * section. SectionFragmentFactory uses each section's id to pick the fragment class for that page,
 * and each page is registered with the adapter through such a factory. The tab layout is linked
 * only once the sections arrive. The options menu adds a gift-a-friend entry that routes to
 * GiftFriendActivity.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.newVip.assets.AssetsTitleSection
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityMyAssetsBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsGiveAwayFragment
import com.torleren.ui.vip.newVip.assets.liveExchange.AssetsLiveExchangeTicketFragment
import com.torleren.ui.vip.newVip.assets.tickets.AssetsTicketsFragment
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

@Route(path = "/vip/myAssets")
class MyAssetsActivity : BaseActivity() {
    companion object {
        /**
         * Ids of the sections returned by getInterestsButton; each of 1 to 5 maps to one fragment
         * class in the factory below.
         */
        const val SECTION_ID_1 = 1
        const val SECTION_ID_2 = 2
        const val SECTION_ID_3 = 3
        const val SECTION_ID_4 = 4
        const val SECTION_ID_5 = 5

        private class SectionFragmentFactory(private val section: AssetsTitleSection) : (() -> Fragment) {

            override fun invoke(): Fragment {
                // An unknown id throws IllegalArgumentException naming the section at the moment
                // the page's fragment is created.
                return when (section.id) {
                    SECTION_ID_1 -> AssetsTicketsFragment()
                    SECTION_ID_2 -> AssetsGiveAwayFragment()
                    SECTION_ID_3 -> AssetsPreferentialFragment()
                    SECTION_ID_4 -> UpTalksEquityFragment()
                    SECTION_ID_5 -> AssetsLiveExchangeTicketFragment()
                    else -> throw IllegalArgumentException(section.toString())
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = bindActivityWithBlock(R.layout.activity_my_assets, ActivityMyAssetsBinding::bind)
        window.setBackgroundDrawableResource(R.color.activityBackgroundDark)
        coroutineScope.launch {
            // If the request yields null, the coroutine stops and the pager gets no adapter, so no
            // tabs appear.
            val sections = AppServiceLocator.vipApi.getInterestsButton().awaitLocalContent() ?: return@launch
            binding.viewPager.adapter = FragmentInstancePagerAdapter(supportFragmentManager).also { adapter ->
                sections.forEach {
                    // Each page is registered under the plain Fragment class, because the real
                    // type depends on the section id.
                    adapter.appendPage(Fragment::class.java, it.title, createSectionFactory(it))
                }
            }
            // With five sections, a limit of 4 keeps every page alive from any position.
            binding.viewPager.offscreenPageLimit = 4
            // Runs after the adapter is set, so the tab layout is linked to a pager that already
            // holds its pages.
            binding.tabLayout.setViewPager(binding.viewPager)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_my_assets, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This is the same path as GiftFriendActivity's @Route.
        if (item.itemId == R.id.action_giftFriend){
            ARouter.getInstance().build("/vip/giftFriend").navigation()
        }
        // super is called even after navigating, so the result is whatever the base class returns.
        return super.onOptionsItemSelected(item)
    }


    /**
     * 创建分区Fragment的工厂
     */
    private fun createSectionFactory(section: AssetsTitleSection): () -> Fragment = SectionFragmentFactory(section)
}
