/*
 * Loads one status's benefit-package coupons from vipApi page by page and shows them in a
 * RecyclerView. status and title are read from the arguments bundle through delegates. loadData
 * fetches a page in lifecycleScope and passes a non-null result to onContentLoaded, which appends
 * to sections and builds the adapter the first time. Subclasses override createAdapter and
 * onContentLoaded to change row binding and to react to each load.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.BundleIntDelegate
import com.torleren.util.kotlin.KeyValueProperty
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 权益包优惠券所有列表页面。
 */
open class ItemsAssetsPreferentialTicketFragment : ContentListNewApiFragment() {

    private val statusProperty = BundleIntDelegate(ARG_STATUS)

    private val titleProperty = KeyValueProperty<String>(ARG_TITLE)

    protected val status by statusProperty

    val title by titleProperty

    /**
     * The adapter holds this same list, so changes made here show up after notifyDataSetChanged.
     */
    protected val sections = mutableListOf<AssetsPreferentialSection>()

    override fun loadData(isRefresh: Boolean) {
        lifecycleScope.launch {
            // A refresh asks for page 0; otherwise the page number comes from the item count, e.g.
            // 10 loaded items give page 2.
            val page = if (isRefresh) 0 else pageCount(sections.size, PAGE_SIZE)
            val list = AppServiceLocator.vipApi.getMyTickets(
                page,
                status,
                1
            ).awaitLocalContent()
            // A null result leaves sections untouched but still finishes loading; a page of 9
            // items turns load-more off.
            list?.apply {
                onContentLoaded(isRefresh, this)
            }
            setLoadMoreEnabled((list?.size ?: 0) >= PAGE_SIZE)
            onLoadFinished()
        }
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setLayoutRes(R.layout.assets_list_state_view).setEnabled(true)
            .withOffset(5).withEmptyContentClickable(false)
    }

    protected open fun createAdapter(contentList: List<Any>): RecyclerView.Adapter<*> {
        val typeAdapter = MultiTypeAdapter(contentList)
        typeAdapter.register(AssetsPreferentialSection::class.java, TicketSectionBinder(status))
        return typeAdapter
    }

    protected open fun onContentLoaded(
        isRefresh: Boolean, list: List<AssetsPreferentialSection>
    ) {
        if (isRefresh) {
            sections.clear()
        }
        sections.addAll(list)
        // The first result sets the layout manager and an adapter over sections; later results
        // only notify it.
        if (getRecyclerView().adapter == null) {
            getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
            getRecyclerView().adapter = createAdapter(sections)
        } else {
            getRecyclerView().adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint is filled only if the state layout contains it, with title inserted into the
        // string.
        view.findViewById<TextView>(R.id.emptyHint)?.apply {
            text = getString(R.string.empty_hint_assets, title)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
        const val ARG_STATUS = "key_status"

        const val ARG_TITLE = "title"

        /**
         * Adds 2 when a partial page exists, else 1: 10 items with size 10 give 2, 15 give 3, 0
         * gives 1.
         */
        fun pageCount(contentSize: Int, pageSize: Int) = contentSize / pageSize + (if (
            contentSize % pageSize > 0
        ) 2 else 1)

        fun newInstance(
            status: Int, title: String
        ) = ItemsAssetsPreferentialTicketFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putInt(ARG_STATUS, status)
                putString(ARG_TITLE, title)
            }
        }
    }
}
