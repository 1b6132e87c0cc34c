/*
 * Shows the live tickets for one status as a paged list loaded from the VIP API. loadData picks a
 * page, awaits the request, passes any result to updateSections, then sets load-more and ends
 * loading. updateSections grows the sections list, which the adapter built on the first call
 * renders; later calls only notify that adapter.
 */
package com.torleren.ui.vip.newVip.assets.liveExchange

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.BundleIntDelegate
import com.torleren.util.kotlin.KeyValueProperty
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 直播券兑换表
 */
open class LiveExchangePreferentialFragment : ContentListNewApiFragment() {

    companion object {
        const val TITLE_KEY = "title"

        const val PAGE_SIZE = 10

        const val STATUS_KEY = "key_status"

        // 根据已加载的数量计算下一页页码
        fun calcNextPage(contentSize: Int, pageSize: Int): Int =
            contentSize / pageSize + if (contentSize % pageSize > 0) 2 else 1

        fun newInstance(status: Int, title: String): LiveExchangePreferentialFragment {
            val fragment = LiveExchangePreferentialFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putInt(STATUS_KEY, status)
                putString(TITLE_KEY, title)
            }
            return fragment
        }
    }

    /**
     * Keyed by STATUS_KEY, the same key newInstance writes; 0, 1 and 2 match the unused, used and
     * expired tabs.
     */
    val status by BundleIntDelegate(STATUS_KEY)

    val title by KeyValueProperty<String>(TITLE_KEY)

    /**
     * Backs the adapter directly, so any change needs the notify done in updateSections.
     */
    private val sections = mutableListOf<AssetsPreferentialSection>()

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig =
        config.setLayoutRes(R.layout.assets_list_state_view)
            .setEnabled(true)
            .withOffset(PAGE_SIZE / 2)
            //禁用空内容点击刷新
            .withEmptyContentClickable(false)


    override fun loadData(refresh: Boolean) {

        lifecycleScope.launch {

            // A refresh asks for page 0; otherwise the page follows from how many items are
            // already held.
            val nextPage = if (refresh) 0 else calcNextPage(sections.size, PAGE_SIZE)

            // Asks for PAGE_SIZE / 2 = 5 tickets of this status.
            val localContent = AppServiceLocator.vipApi.getMyTickets(
                nextPage, status, PAGE_SIZE / 2
            ).awaitLocalContent()

            // A null result leaves the list as it is, but load-more and the finished state are
            // still set. Load-more stays on only when at least PAGE_SIZE items come back, with
            // null counting as 0.
            if (localContent != null) {
                //处理数据集合
                updateSections(refresh, localContent)
            }

            //更新是否还有更多
            setLoadMoreEnabled(localContent?.size ?: 0 >= PAGE_SIZE)

            //重置刷新状态.
            onLoadFinished()
        }

    }

    fun getSections(): List<AssetsPreferentialSection> = sections

    open fun updateSections(refresh: Boolean,list: List<AssetsPreferentialSection>) {

        if (refresh) {
            sections.clear()
        }

        sections.addAll(list)

        with(getRecyclerView()) {
            // On the first call this sets the layout manager and an adapter over sections with one
            // binder for this status. A row click passes the item's title and page to
            // WebSettingUtil.openWebPage.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = MultiTypeAdapter(sections).apply {
                    register(
                        AssetsPreferentialSection::class.java,
                        object : PreferentialLiveExchangeBinder(status) {
                            override fun onBeanClick(item: AssetsPreferentialSection) {
                                WebSettingUtil.openWebPage(
                                    requireContext(),
                                    item.title,
                                    "",
                                    item.page
                                )
                            }
                        })
                }
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the empty-state hint with this tab's title; a layout without emptyHint is skipped.
        view.findViewById<TextView>(R.id.emptyHint)?.apply {
            text = getString(R.string.empty_hint_assets, title)
        }

    }

}
