/*
 * Shows a paged list of preferential sections filtered by the status and block read from the
 * fragment arguments. loadData fetches one page in a coroutine and hands it to bindContent, which
 * appends it to the shared sections list. The adapter is built on the first bind around that same
 * list, and later binds only notify it of the change. Tapping a section routes to its page through
 * PageRouter. newInstance writes the argument keys that the delegated properties read.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import core.app.network.api.AccountManager
import core.app.retrofit.awaitContent
import core.app.ui.vip.assets.binder.PreferentialSectionBinder
import core.app.util.PageRouter
import core.app.util.fragment.IntArgument
import core.app.util.fragment.StringArgument
import core.app.util.fragment.coroutine.fragmentScope
import kotlinx.coroutines.launch

/**
 * 资产中心-优惠券列表
 */
open class ItemsAssetsPreferentialTicketFragment : ContentListNewApiFragment() {
    /**
     * These literal keys must stay equal to KEY_STATUS, KEY_BLOCK and TITLE_KEY, which newInstance
     * uses to write the arguments.
     */
    val status by IntArgument("key_status")
    val block by IntArgument("key_block")
    val title by StringArgument("title")
    val sections: MutableList<AssetsPreferentialSection> = mutableListOf()
    open val loadingState = ObservableBoolean(false)
    override fun configure(config: ContentListNewApiFragment.Config): ContentListNewApiFragment.Config {
        return config.layoutId(R.layout.assets_list_state_view)
            .isScrollControl(true)
            .xRecyclerViewBAR(5)
            .onSetHeadView(false)
    }

    /**
     * Adds routing on tap to the shared binder. The title and page come from the tapped item.
     */
    private class SectionClickListener(status: Int, block: Int, loadingState: ObservableBoolean, private val fragment:ItemsAssetsPreferentialTicketFragment) : PreferentialSectionBinder(status, block, loadingState) {
        override fun onItemClick(item: AssetsPreferentialSection) {
            PageRouter.open(
                fragment.requireContext(),
                item.title,
                "",
                item.page
            )
        }

    }


    override fun loadData(isRefresh: Boolean) {
        fragmentScope().launch {
            // A refresh asks for page 0. Loading more derives the page from the rows already held:
            // with 20 rows the request is 20/10 + 1 = page 3.
            val res = AccountManager.service().getPreferentialSections(if (isRefresh) 0 else pageCount(sections.size, PAGE_SIZE), status, block).awaitContent()
            res?.let {
                bindContent(isRefresh, it)
            }
            // Elvis binds tighter than >=, so a null result counts as size 0. More pages are
            // expected only when a full page of 10 came back.
            updateHasMore(res?.size ?: 0 >= PAGE_SIZE)
            finishLoading()
        }
    }


    open fun bindContent(isRefresh: Boolean, content: List<AssetsPreferentialSection>) {
        if (isRefresh) {
            // A refresh replaces the list instead of appending to it.
            sections.clear()
        }
        sections.addAll(content)
        if (getRecyclerView().adapter == null) {
            getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
            // The adapter holds the sections list itself, so rows added later show up once
            // notifyDataSetChanged runs.
            getRecyclerView().adapter = MultiTypeAdapter(sections).apply {
                register(AssetsPreferentialSection::class.java, SectionClickListener(status, block, loadingState, this@ItemsAssetsPreferentialTicketFragment))
            }
        } else {
            getRecyclerView().adapter?.notifyDataSetChanged()
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint view is looked up nullably, so a layout without emptyHint is skipped.
        view.findViewById<TextView?>(R.id.emptyHint)?.text = getString(R.string.empty_hint_assets,title)
    }

    companion object {
        const val PAGE_SIZE = 10
        const val KEY_STATUS = "key_status"
        const val KEY_BLOCK = "key_block"
        const val TITLE_KEY = "title"

        /**
         * 加载更多时的页码: contentSize / pageSize + (contentSize % pageSize > 0 ? 2 : 1)
         */
        fun pageCount(contentSize: Int, pageSize: Int): Int {
            // For example, 0 rows gives 1, 10 rows gives 2, and 15 rows gives 1 + 2 = 3.
            return contentSize / pageSize +
                    (if (contentSize % pageSize > 0) 2 else 1)
        }

        /**
         *  [ItemsAssetsPreferentialTicketFragment] 工厂方法
         * @param title 标题 用于展示emptyHint
         */
        fun newInstance(status: Int, block: Int, title: String) =
            ItemsAssetsPreferentialTicketFragment().apply {
                // Any arguments already set are kept, and these three keys are added to them.
                val args = arguments ?: Bundle()
                args.putInt(KEY_STATUS, status)
                args.putInt(KEY_BLOCK, block)
                args.putString(TITLE_KEY, title)
                arguments = args
            }
    }

}
