package com.torleren.ui.publisher.news

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.publisher.PublisherVideoAllBinder
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.sydara.contentlistfragment.library.ContentListNewApiFragment.NewApiConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.LocalResult
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.awaitToLocalResult
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.findParent
import kotlinx.coroutines.launch
import router.Router

/**
 * @property page Int 页面
 * @property tabId Int TAB Id
 * @property columnId Int 主办方Id
 */
class PublisherVideoFragment : ContentListNewApiFragment() {

    companion object {

        /**
         * @param id Int TAB Id
         * @param columnId Int 主办方Id
         */
        fun newInstance(
            id: Int,
            columnId: Int
        ): PublisherVideoFragment {
            // The bundle keys "id" and "columnId" must match the keys read back in onCreate.
            val fragment = PublisherVideoFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putInt("columnId", columnId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var tabId: Int = 0
    private var columnId: Int = 0
    /**
     * The page number starts at 1. It is reset on refresh and advanced only after a successful
     * load.
     */
    private var page = 1

    override fun loadData(isRefresh: Boolean) {
        viewLifecycleOwner.coroutineScope.launch {
            // The reset happens before the request is built, so a refresh always asks for page 1.
            if (isRefresh) page = 1

            // 接口
            // 获取列表
            val call = AppServiceLocator.publisherApi
                .getPublishVideos(columnId, resolveSortOrder(), page, tabId)
            // 等待接口结果
            when (val result = call.awaitToLocalResult()) {
                // 获取视频列表
                is LocalResult.Success -> { // 成功后拿到结果中的视频列表
                    // The adapter is created on the first successful load and reused after that.
                    // Its binder sends a clicked video to "/video/gateway".
                    var adapter = getRecyclerView().adapter as? MultiTypeAdapter
                    if (adapter == null) {
                        adapter = MultiTypeAdapter(ArrayList()).apply {
                            register(VideoDetailInfo::class.java, object : PublisherVideoAllBinder() {
                                override fun onVideoItemClick(info: VideoDetailInfo) {
                                    Router.getInstance()
                                        .build("/video/gateway")
                                        .withParcelable("detail", info)
                                        .navigation()
                                }
                            })
                        }
                        getRecyclerView().adapter = adapter // 设置adapter
                        getRecyclerView().layoutManager = LinearLayoutManager(requireContext()) // 设置布局管理器
                    }
                    // On refresh the list is replaced with a new empty ArrayList. The cast below
                    // depends on items staying a mutable list.
                    if (isRefresh) adapter.items = ArrayList() // 清空
                    (adapter.items as MutableList).run {
                        addAll(result.content)
                    }
                    adapter.notifyDataSetChanged()
                    onLoadFinished()
                    // The page advances only here. After pages 1 and 2 have loaded, the next load
                    // asks for page 3.
                    page++
                }

                // 其他情况结束加载
                else -> onLoadFinished()
            }
        }
    }

    override fun applyConfig(config: NewApiConfig): NewApiConfig = config
        .setRefreshOnResume()
        .setEnabled(true)

    private fun resolveSortOrder(): String {
        // The sort order is read from the parent at every request. If no such parent exists, it
        // falls back to "hot".
        val fragment = findParent(this, PublisherVideoListNewFragment::class.java)
        return if (fragment?.sortByNew == true) "new" else "hot"
    }

    /**
     * Called to do initial creation of a fragment.  This is called after
     * [.onAttach] and before
     * [.onCreateView].
     *
     *
     * Note that this can be called while the fragment's activity is
     * still in the process of being created.  As such, you can not rely
     * on things like the activity's content view hierarchy being initialized
     * at this point.  If you want to do work once the activity itself is
     * created, see [.onActivityCreated].
     *
     *
     * Any restored child fragments will be created before the base
     * `Fragment.onCreate` method returns.
     *
     * @param savedInstanceState If the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when a key is missing.
        tabId = requireArguments().getInt("id")
        columnId = requireArguments().getInt("columnId")

    }
}
