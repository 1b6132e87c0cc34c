/*
 * Loads a paged list of asset sections for the status and block given in the fragment arguments
 * and shows them through a MultiTypeAdapter. A1 launches a coroutine that picks the page and
 * awaits the vip API call. It hands any result to onContentLoaded, then passes I1 whether a full
 * page came back and calls w1. onContentLoaded keeps the shared sections list, building the
 * adapter on the first load and only notifying it afterwards. Subclasses override it and
 * loadingState to hook into that path.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.data.account.AccountManager
import app.shared.net.CallAwait
import app.shared.ui.list.vip.assets.AssetsPreferentialBinder
import app.shared.util.PageRouter
import app.shared.util.fragment.IntArgument
import app.shared.util.fragment.StringArgument
import app.shared.util.fragment.coroutine.FragmentScope
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import kotlinx.coroutines.launch

/**
 * 资产礼遇列表
 * [status]礼遇状态
 *
 * 列表加载时 先判断adapter==null再去setAdapter
 */
open class ItemsAssetsPreferentialFragment : ContentListNewApiFragment() {

    /**
     * Backed by the arguments that newInstance writes under the keys below.
     */
    private val statusDelegate = IntArgument(KEY_STATUS)
    val status by statusDelegate

    private val blockDelegate = IntArgument(KEY_BLOCK)
    val block by blockDelegate

    private val titleDelegate = StringArgument(ARG_TITLE)
    val title by titleDelegate


    protected class SectionBinder(
        status: Int,
        block: Int,
        loadingState: ObservableBoolean?,
        private val fragment: ItemsAssetsPreferentialFragment,
    ) : AssetsPreferentialBinder(status, block, loadingState) {
        /**
         * Opens the section's page through PageRouter, with the section title and an empty second
         * argument.
         */
        override fun onItemClick(item: AssetsPreferentialSection) {
            PageRouter.open(fragment.requireContext(), item.title, "", item.page)
        }
    }

    /**
     * Loads mutate this list in place; the adapter is created over it once.
     */
    val sections: MutableList<AssetsPreferentialSection> = ArrayList()
    open val loadingState: ObservableBoolean = ObservableBoolean()

    override fun o1(config: ContentListNewApiFragment.a): ContentListNewApiFragment.a {
        return config
            .d(R.layout.assets_list_state_view)
            .b(true)
            .j(5)
            .i(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title fills the empty-state hint; if the view has no emptyHint, nothing is set.
        view.findViewById<TextView>(R.id.emptyHint)?.text = getString(R.string.empty_hint_assets, title)
    }

    /**
     * CoroutineScope模负责new列表请求
     */
    override fun A1(isRefresh: Boolean) {
        FragmentScope.of(this).launch {
            // A refresh asks for page 0; otherwise the page comes from how many sections are
            // already held.
            val page = if (isRefresh) 0 else calcPageIndex(sections.size, PAGE_SIZE)
            val call = AccountManager.vipApi().getAssetsPreferentialList(page, status, block)
            // A null result leaves sections unchanged, but I1 still gets false and w1 is still
            // called.
            val assetsPreferentialList = CallAwait.await(call) as List<AssetsPreferentialSection>? ?: null
            if (assetsPreferentialList != null) {
                onContentLoaded(isRefresh, assetsPreferentialList)
            }
            val listSize = assetsPreferentialList?.size ?: 0
            // For example, 10 items gives true and 7 gives false.
            I1(listSize >= PAGE_SIZE)
            w1()
        }
    }

    open fun onContentLoaded(isRefresh: Boolean, content: List<AssetsPreferentialSection>) {
        if (isRefresh) sections.clear()
        sections.addAll(content)
        // The layout manager, adapter and SectionBinder are created once; status, block and
        // loadingState are captured at that first load.
        if (D1().adapter == null) {
            D1().layoutManager = LinearLayoutManager(requireContext())
            val multiTypeAdapter = MultiTypeAdapter(sections)
            multiTypeAdapter.register(
                AssetsPreferentialSection::class.java,
                SectionBinder(status, block, loadingState, this)
            )
            D1().adapter = multiTypeAdapter
        } else {
            D1().adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        internal const val PAGE_SIZE = 10
        internal const val KEY_STATUS = "key_status"
        internal const val KEY_BLOCK = "key_block"
        internal const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(status: Int, block: Int, title: String): ItemsAssetsPreferentialFragment {
            return ItemsAssetsPreferentialFragment().apply {
                val nonNullArguments = arguments ?: Bundle()
                nonNullArguments.putInt(KEY_STATUS, status)
                nonNullArguments.putInt(KEY_BLOCK, block)
                nonNullArguments.putString(ARG_TITLE, title)
                arguments = nonNullArguments
            }
        }

        /**
         * Examples with pageSize 10: 0 gives 1, 10 gives 2 and 15 gives 3. pageSize must be
         * nonzero.
         */
        fun calcPageIndex(contentSize: Int, pageSize: Int): Int {
            return if (contentSize % pageSize > 0) (contentSize / pageSize + 2) else (contentSize / pageSize + 1)
        }
    }
}
