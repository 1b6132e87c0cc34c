/*
 * Sets up a three-page pager of ticket lists and shows two optional extras whose visibility comes
 * from the server. Each page is registered with a fragment class, a title from string resources
 * and a factory lambda that passes the page index and a shared label. Any child fragment that
 * implements ToggleButtonHost gets wired to the live-exchange toggle when it attaches. After the
 * view is created, two independent coroutines fetch the toggle switch and a text, and they may
 * finish in either order.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.vip.newVip.assets.BaseAssetsFragment
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.view.ToggleButtonHost
import kotlinx.coroutines.launch

class AssetsTicketsFragment : BaseAssetsFragment() {

    /**
     * Page 0 uses ItemTicketPreferentialExchangeFragment, and pages 1 and 2 share
     * ItemsAssetsPreferentialTicketFragment, told apart only by the index passed to newInstance.
     */
    override fun createPagerAdapter(): PagerAdapter =
        FragmentInstancePagerAdapter(childFragmentManager).apply {
            appendPage(
                ItemTicketPreferentialExchangeFragment::class.java, getString(R.string.couponTitle_unused)
            ) { ItemTicketPreferentialExchangeFragment.newInstance(0, "门票") }
            appendPage(
                ItemsAssetsPreferentialTicketFragment::class.java, getString(R.string.couponTitle_used)
            ) { ItemsAssetsPreferentialTicketFragment.newInstance(1, "门票") }
            appendPage(
                ItemsAssetsPreferentialTicketFragment::class.java, getString(R.string.couponTitle_expired)
            ) { ItemsAssetsPreferentialTicketFragment.newInstance(2, "门票") }
        }

    /**
     * 将fragment中的[ToggleButtonHost]绑定到[BaseAssetsFragment]中允许直播兑换的按钮。
     */
    override fun onAttachFragment(childFragment: Fragment) {
        // The safe cast skips children that don't implement ToggleButtonHost, so pages without a
        // toggle need no special case.
        super.onAttachFragment(childFragment)
        (childFragment as? ToggleButtonHost)?.bindToggleButton(viewBinding.liveExchangeToggle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coroutineScope.launch {
            val response = AppServiceLocator.vipApi.getLiveExchangeSwitch()
            val body = response.awaitLocalContent()
            // 仅当服务端返回"1"时显示开关，且只在第一页显示
            val isSwitchOn = body == "1"
            // Any body other than exactly "1", null included, hides the toggle and returns before
            // a page listener is added.
            if (!isSwitchOn) {
                viewBinding.liveExchangeToggle.visibility = View.GONE
                return@launch
            }
            // The listener fires only on later page changes, so the first visibility comes from
            // the current page. For example, if the user is already on page 2 when the response
            // arrives, the toggle stays GONE.
            viewBinding.liveExchangeToggle.visibility =
                if (viewBinding.contentPager.currentItem == 0) View.VISIBLE else View.GONE
            viewBinding.contentPager.addOnPageChangeListener(object :
                                                             ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {
                    viewBinding.liveExchangeToggle.visibility =
                        if (position == 0) View.VISIBLE else View.GONE
                }

            })
        }

        coroutineScope.launch {
            val response = AppServiceLocator.vipApi.getWord("0")
            val body = response.awaitLocalContent()
            viewBinding.inaWordText.text = body
            // A null or empty body hides the text view, so no blank space is left.
            viewBinding.inaWordText.visibility =
                if (body.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
