/*
 * Lists all scenes page by page in a vertical list with load-more. loadData runs the request in a
 * lifecycle coroutine on the main thread and resets to page 1 on refresh. It creates the adapter
 * on the first non-null result, replaces or appends items, and then advances page for the next
 * call. The adapter is a MultiTypeAdapter over items, wrapped so it can show a loading footer, and
 * setLoadMoreEnabled keeps the base fragment and that wrapper in step.
 */
package com.torleren.ui.talker.site

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.zhy.wrap
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//所有行业
class GositeListAllFragment : ContentListNewApiFragment() {
    var scrollPosition = 0 // 滑动的位置
    /**
     * The next page to request, starting at 1.
     */
    private var page = 1
    private val items = arrayListOf<ThumbSpeechSectionBean>()

    override fun loadData(isRefresh: Boolean) {
        LifecycleScopeRegistry.coroutineScope(this).launch(Dispatchers.Main) {
            // Resetting before the request ensures a refresh always fetches the first page.
            if (isRefresh) {
                page = 1
            }
            val list = AppServiceLocator.mainApi.getAllScenes(page).awaitLocalContent()
            if (list != null) {
                setupAdapter()
                // Items are cleared only after a non-null result, so a refresh that yields null
                // leaves the old rows in place.
                if (isRefresh) {
                    items.clear()
                }
                this@GositeListAllFragment.items.addAll(list)
                getRecyclerView().adapter?.notifyDataSetChanged()
            }

            // A page with items keeps load-more on, while a null or empty page turns it off, which
            // stops further paging.
            setLoadMoreEnabled(!(list.isNullOrEmpty()))      // 根据本次请求结果设置是否需要加载更多。

            page++
            onLoadFinished()
        }
    }

    /**
     * Before the first non-null load the adapter is still null, so only the base fragment's flag
     * changes.
     */
    override fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        super.setLoadMoreEnabled(loadMoreEnabled)
        (getRecyclerView().adapter as? WrapperAdapter)?.setLoadMoreEnabled(loadMoreEnabled)
    }

    // setup recyclerView with adapter.
    private fun setupAdapter() {
        // This runs its body once; later calls keep the existing adapter built from this same
        // items list and only refresh it.
        if (getRecyclerView().adapter == null) {
            getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
            getRecyclerView().adapter = createAdapter(items)
        }
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setEnabled(true)
            .withEmptyContentClickable(false)
            .withOffset(5) // 底部快加载上时加载。
    }

    // 创建 Adapter。
    private fun createAdapter(items: List<ThumbSpeechSectionBean>): RecyclerView.Adapter<*> {
        // Each ThumbSpeechSectionBean row is bound by SiteSectionBinder, and a click opens the
        // bean's page with its title and cover.
        return MultiTypeAdapter(items).apply {
            register(
                ThumbSpeechSectionBean::class.java,
                object : SiteSectionBinder() {
                    override fun onBeanClick(bean: ThumbSpeechSectionBean) {
                        WebSettingUtil.openWebPage(requireContext(), bean.title, bean.cover, bean.page)
                    }
                }
            )
        }.wrap().apply {
            // 加载更多的显示布局。
            setLoadMoreView(R.layout.item_loading_more)
        }
    }

}
