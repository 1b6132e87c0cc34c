/*
 * Builds a tabbed pager screen whose pages come from the subclass's createPagerAdapter.
 * onCreateView inflates the shared layout into viewBinding. onViewCreated then attaches the
 * adapter, inflates one radio button per page and keeps the radio group and the pager in step in
 * both directions. Each button's view id is its page index, so a checked id can be used directly
 * as a pager position.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import androidx.viewpager.widget.ViewPager
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_list.databinding.FragmentAssetsPreferentialBinding
import com.torleren.view.asyncinflater.AsyncViewInflater

abstract class BaseAssetsFragment : BaseFragment() {
    companion object {
        const val TAB_FIRST = 0
        const val TAB_SECOND = 1
        const val TAB_THIRD = 2
    }

    /**
     * Set in onCreateView; reading it earlier throws, so subclasses can use it from onViewCreated
     * onward.
     */
    lateinit var viewBinding: FragmentAssetsPreferentialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAssetsPreferentialBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = createPagerAdapter()
        viewBinding.contentPager.adapter = pagerAdapter
        // Keeps every page alive: with three pages, a limit of 3 covers all of them from any
        // position.
        viewBinding.contentPager.offscreenPageLimit = pagerAdapter.count
        AsyncViewInflater.inflateViewsAsync(viewBinding.tabs, 0 until pagerAdapter.count, object : AsyncViewInflater.AsyncAdapter<RadioGroup, Int> {
            override fun onCreateView(inflater: LayoutInflater, parent: RadioGroup): View =
                inflater.inflate(R.layout.item_vip_assets_preferential_tab, parent, false)
            override fun prepareView(view: View) {}
            // The button for page 1 gets view id 1 and the adapter's title for position 1.
            override fun bindView(view: View, bean: Int) { view.id = bean; (view as RadioButton).text = pagerAdapter.getPageTitle(bean) }
        })
        viewBinding.contentPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The two listeners do not loop. RadioGroup.check ignores an id that is already
                // checked, and ViewPager reports a page selection only when the item changes.
                viewBinding.tabs.check(position)
            }
        })
        viewBinding.tabs.setOnCheckedChangeListener { _, checkedId ->
            viewBinding.contentPager.currentItem = checkedId
        }
        // Starts on the first page, which also sets the pager to position 0 through the listener
        // above.
        viewBinding.tabs.check(0)
    }

    abstract fun createPagerAdapter(): PagerAdapter
}
