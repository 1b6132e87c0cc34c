/*
 * A paged search over publisher content for one column, with results drawn by a
 * PublisherSearchResultAdapter. search() stores the key, tag and column, starts a refreshing load
 * for a non-empty key, and always reports the key back to the activity's showSearchText. loadData
 * cancels any running search job and launches a coroutine on the main dispatcher. On refresh, that
 * coroutine resets the page and reloads the adapter, then requests the current page and hands the
 * result over. It then advances the page and sets whether more can load. viewBinding is created in
 * onCreateView and the result adapter in onViewCreated, so searching depends on the view existing.
 */
package com.torleren.ui.publisher.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_list.databinding.FragmentPublisherSearchBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

class PublisherSearchFragment : ContentListNewApiFragment() {

    companion object {

        /**
         * 列表页面
         */
        fun newInstance(columnId: Int): PublisherSearchFragment {
            // The column id goes into the arguments, and onCreate reads it back from there.
            return PublisherSearchFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("columnId", columnId)
                }
            }
        }
    }

    /** 搜索job*/
    private var searchJob: Job? = null

    /**
     * 搜索key
     */
    var searchKey: String? = null
        /**
         * Only search() changes this value.
         */
        private set

    /**
     * 搜索tag
     */
    var searchTag: String? = null
        private set

    /**
     * 正在浏览的栏目
     */
    private var columnId: Int = 0

    /**
     * 分页 查询page，搜索时重置
     */
    private var page = 1

    /**
     * 刷新时间
     */
    private var lastRefreshTime: Long = System.currentTimeMillis()

    /**
     * 用于绑定ViewBinding
     */
    private lateinit var viewBinding: FragmentPublisherSearchBinding

    /**
     * 搜索结果presenter
     */
    private lateinit var binding: PublisherSearchResultAdapter

    override fun loadData(refresh: Boolean) {
        // The local copy is what the coroutine captures, so a request keeps the key it was
        // launched with.
        val searchKey = searchKey
        // A null or empty key stops the spinner and sends no request.
        if (searchKey.isNullOrEmpty()) {
            viewBinding.swipeRefresh.setRefreshing(false)
            return
        }
        viewBinding.swipeRefresh.setRefreshing(true)
        // Cancelling the previous job keeps an older response from being applied after a newer
        // search starts.
        searchJob?.cancel()
        /** 使用协程请求*/
        searchJob = LifecycleScopeRegistry.coroutineScope(this).launch(Dispatchers.Main) {
            // A refresh restarts at page 1 and clears the adapter before the request.
            if (refresh) {
                page = 1
                binding.reload()
            }
            // Example: a refresh sends page 1, and the increment below makes the next load-more
            // request ask for page 2.
            val result = AppServiceLocator.publisherApi.search(columnId, searchKey, page).awaitLocalContent()
            // A null result skips the adapter update and the refresh time, but the page still
            // advances and load more is turned off.
            result?.let {
                lastRefreshTime = System.currentTimeMillis()
                binding.onSearchResult(refresh, it)
            }
            page++
            if (result?.isEmptyContent() == false) {
                setLoadMoreEnabled(!result.video.isNullOrEmpty())
            } else {
                setLoadMoreEnabled(false)
            }
            //加载完毕
            onLoadFinished()
        }
    }

    /**
     * Keeps the base list and the result adapter's footer in the same load-more state.
     */
    override fun setLoadMoreEnabled(enable: Boolean) {
        super.setLoadMoreEnabled(enable)
        binding.setLoadMoreEnabled(enable)
    }

    override fun applyConfig(configure: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return configure
            .setLayoutRes(0)
            .setEnabled(true)
            .withEmptyContentClickable(false)
            .withOffset(20)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.columnId = this.arguments?.getInt("columnId")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //生成 binding
        this.viewBinding = FragmentPublisherSearchBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built only after onCreateView has created viewBinding.
        binding = SearchResultHandler(
            viewBinding,
            this.requireActivity()
        )
    }

    /**
     * 搜索
     */
    fun search(searchKey: String?, searchTag: String? = null, columnId: Int) {
        // The fields are set before loading, so loadData reads the new key and column.
        this.columnId = columnId
        this.searchKey = searchKey
        this.searchTag = searchTag

        //搜索关键词
        if (!searchKey.isNullOrEmpty()) {
            //搜索时显示 loading状态
            viewBinding.swipeRefresh.setRefreshing(true)
            // This is a refresh, so paging starts again at page 1.
            loadData(true)
        }
        (this.requireActivity() as PublisherSearchActivity).showSearchText(searchKey)
    }

    /**
     * 搜索结果handler
     */
    class SearchResultHandler(
        binding: FragmentPublisherSearchBinding,
        activity: FragmentActivity
    ) : PublisherSearchResultAdapter(binding, activity) {

        /**
         * Opens the video gateway for the result's id.
         */
        override fun onDetailOpen(detail: SearchResultDetail) {
            ARouter.getInstance().build("/video/gateway")
                .withInt("id", detail.id)
                .navigation()
        }

        /**
         * Results whose action is "clipped" open the speech page with a LiveSpeechInfo built from
         * the detail; all others open the live proxy gateway by id.
         */
        override fun onDetailFollow(detail: SearchResultDetail) {
            //直接进入演讲页面
            if ("clipped" == detail.action) {
                ARouter
                    .getInstance()
                    .build("/live/speech")
                    .withParcelable("detail", LiveSpeechInfo(detail.id, detail.cover, detail.title, detail.summary))
                    .navigation()
            } else {
                //普通跳转
                ARouter
                    .getInstance()
                    .build("/liveProxy/gateway")
                    .withInt("id", detail.id)
                    .navigation()
            }
        }
    }
}
