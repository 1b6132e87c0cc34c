/*
 * Shows the ticket assets pager. The unused tab is built by
 * ItemTicketPreferentialExchangeFragment, and the used and expired tabs by
 * ItemsAssetsPreferentialTicketFragment.FACTORY, each with its index, 1 and "门票". Any attached
 * child that implements ExchangeEntryHolder is handed the exchange entry view from this fragment's
 * binding. Once the view exists, two independent coroutines in fragmentScope run. One asks the
 * server's exchange switch whether that entry may appear and ties it to page 0. The other loads
 * the notice text and hides it when empty.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.coroutine.awaitBody
import app.common.ktx.lifecycle.coroutine.fragmentScope
import app.common.network.api.Apis
import app.common.ui.ExchangeEntryHolder
import com.torleren.component_list.R
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

class AssetsTicketsFragment : BaseAssetsFragment() {

    override fun createPagerAdapter(): PagerAdapter {
        return FragmentInstancePagerAdapter(childFragmentManager).apply {
            addFragment(
                fragmentClass = ItemTicketPreferentialExchangeFragment::class.java,
                title = getString(R.string.couponTitle_unused),
                arguments = {
                    ItemTicketPreferentialExchangeFragment.newInstance(0, 1, "门票")
                }
            )
            addFragment(
                fragmentClass = ItemsAssetsPreferentialTicketFragment::class.java,
                title = getString(R.string.couponTitle_used),
                arguments = {
                    ItemsAssetsPreferentialTicketFragment.FACTORY.newInstance(1, 1, "门票")
                }
            )
            addFragment(
                fragmentClass = ItemsAssetsPreferentialTicketFragment::class.java,
                title = getString(R.string.couponTitle_expired),
                arguments = {
                    ItemsAssetsPreferentialTicketFragment.FACTORY.newInstance(2, 1, "门票")
                }
            )
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is ExchangeEntryHolder) {
            // This runs for every child as it attaches, so each holder receives the same
            // exchangeEntry view, and it relies on binding() already being available at attach
            // time.
            childFragment.setExchangeEntry(binding().exchangeEntry)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The exchange entry is only shown when the server switch is "1", and only on the first page
        fragmentScope().launch {
            // Any result other than "1" falls to the else branch and hides the entry.
            when (Apis.service().exchangeSwitch().awaitBody()) {
                "1" -> {
                    // The visibility is set once for the current page because onPageSelected fires
                    // only on later page changes. For example, if the pager sits on page 2 when
                    // the reply arrives, the entry stays hidden.
                    binding().exchangeEntry.visibility = if (binding().viewPager.currentItem == 0) View.VISIBLE else View.GONE
                    binding().viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            binding().exchangeEntry.visibility = if (position == 0) View.VISIBLE else View.GONE
                        }
                    })
                }
                else -> binding().exchangeEntry.visibility = View.GONE
            }
        }

        // This is independent of the switch request, so the two replies may arrive in either
        // order.
        fragmentScope().launch {
            val sequence = Apis.service().notice("0").awaitBody()
            binding().noticeText.text = sequence
            // A null or empty notice hides the text view, and any other text makes it visible.
            binding().noticeText.visibility = if (sequence.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    }


}
