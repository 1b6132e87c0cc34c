/*
 * Base for search result lists. search() stores the key and optional hot-key id, empties the shown
 * items and refreshes if the fragment is resumed. loadData then calls the subclass's requestPage
 * on the main dispatcher, wraps any single image-text or speech list into a section on the
 * matching list, and passes the result to resultAdapter. Subclasses must assign resultAdapter and
 * implement requestPage. The page counter is shared between loads: each request moves it forward,
 * and a refresh resets it to 1.
 */
package com.torleren.ui.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.search.SearchResult
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.viewModel.setPaddingTop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseSearchResultFragment : ContentListNewApiFragment() {

    /**
     * Null or empty means no search is active, and loadData then finishes at once without a
     * request.
     */
    private var searchKey: String? = null
    private var hotKeyId: String? = null

    protected var resultAdapter: SearchResultListAdapter? = null

    protected val loadedUpdater = LoadedUpdater()

    override fun applyConfig(config: NewApiConfig): NewApiConfig = config.withEmptyContentClickable(false).withOffset(3)

    /**
     * 搜索结果分页，可能不同
     */
    private var page = 1

    /**
     * 加载指定页数据
     * @param searchKey 搜索词
     * @param hotKeyId 热搜词id
     * @param page 页数
     */
    protected abstract suspend fun requestPage(searchKey: String?, hotKeyId: String?, page: Int): SearchResult?

    override fun loadData(refresh: Boolean) {

        if (TextUtils.isEmpty(searchKey)) {
            onLoadFinished()
            return
        }

        LifecycleScopeRegistry.coroutineScope(this).launch(Dispatchers.Main) {
            if (refresh) {
                page = 1
            }
            // page++ passes the current value and advances it before the response arrives, so
            // after a refresh the first request asks for page 1 and the next load-more asks for
            // page 2. A null response skips the adapter and only ends loading through the elvis
            // branch.
            requestPage(searchKey, hotKeyId, page++)
                    ?.also {
                        // image_text
                        if (null != it.image_text && it.image_text!!.isNotEmpty()) {
                            // 图文
                            // The image-text items are wrapped in one section and added to
                            // image_texts, if that list is not null.
                            val section = V9MainSection(data = it.image_text!!)
                            it.image_texts?.add(section)
                        }
                        // 语音
                        if (null != it.speech_file && it.speech_file!!.isNotEmpty()) {
                            it.speech_files?.add(V9MainSection(data = it.speech_file!!))
                        }

                    }?.let {

                        resultAdapter?.onSearchResult(refresh, it)
                        // Load-more stays on only while the result is not reported as empty, so an
                        // empty page stops further paging.
                        setLoadMoreEnabled(!it.isEmptyContent())
                        onLoadFinished()
                    } ?: onLoadFinished()
        }

    }

    fun search(searchKey: String?, hotKeyId: String? = null) {

        this.searchKey = searchKey
        this.hotKeyId = hotKeyId

        loadedUpdater.updateLoaded(false)

        // Without a view there is no list to clear, so only the stored key and the loaded flag
        // change.
        if (view != null) {
            resultAdapter?.clearItems()
            getRecyclerView().adapter?.notifyDataSetChanged()
        }
        // When not resumed, no request is made here, and the next loadData uses the stored key.
        if (isResumed) refresh(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPaddingTop(getRecyclerView(), 20)
    }
}
