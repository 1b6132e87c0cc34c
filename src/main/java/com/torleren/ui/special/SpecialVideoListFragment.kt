/*
 * Shows the videos of one topic, loaded page by page from the API. onCreate reads the topic from
 * the "detail" argument. onViewCreated sets padding, a linear layout manager and a MultiType
 * adapter over the shared videos list. loadData fetches one page in a lifecycle-bound coroutine,
 * copies the response into the topic and passes it to the host activity when that is a
 * SpecialVideoListActivity. Its videos are then appended, or replace the list on refresh.
 */
package com.torleren.ui.special

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtils
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.SpecialInfo
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.ObjectCopier
import com.torleren.widget.ListStateView
import com.torleren.adapter.zhy.WrapperAdapterFactory
import kotlinx.coroutines.launch
import router.Router

/**
 * 专题下的视频列表
 */
class SpecialVideoListFragment : ContentListNewApiFragment() {

    private lateinit var mSpecialInfo: SpecialInfo
    /**
     * This is the adapter's backing list. loadData changes it in place and then notifies, so the
     * adapter must keep this same instance.
     */
    private val videos: MutableList<Any> = arrayListOf()
    /**
     * The page number sent with the next request starts at 1 and is reset to 1 on refresh.
     */
    private var page = 1

    override fun onPlaceholderCreated(view: View) {
        (view as ListStateView).attach(this)
    }

    override fun loadData(isRefresh: Boolean) {
        LifecycleScopeRegistry.scopeOf(this).launch {
            if (isRefresh) page = 1
            // When info is null, rendering is skipped, but the page, load-more and finish steps
            // below still run.
            val info = AppServiceLocator.mainApi.getSpecialOld(mSpecialInfo.id, page).awaitLocalContent()
            if (info != null) {
                ObjectCopier.copyTo(mSpecialInfo, info)
                (activity as? SpecialVideoListActivity)?.bindSpecialInfo(mSpecialInfo)
                //准备渲染视频列表
                if (isRefresh) {
                    videos.clear()
                }
                info.video?.let { videos.addAll(it) }
                getRecyclerView().adapter?.notifyDataSetChanged()
            }
            // Advances only when the call returned videos.
            if (!info?.video.isNullOrEmpty()) ++page
            // 仅当返回的视频列表为空时认为没有更多数据
            val noMoreData = info?.video?.isEmpty() == true
            // An empty video list disables load-more. A null info or a null video list leaves
            // load-more enabled and the page unchanged, so the same page is requested again. For
            // example, page 1 with 10 videos moves page to 2.
            setLoadMoreEnabled(!noMoreData)
            onLoadFinished()
        }
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setEnabled(false)
    }

    private fun createAdapter(): RecyclerView.Adapter<*> {
        val multiTypeAdapter = MultiTypeAdapter(videos)
        multiTypeAdapter.register(MainSectionBean::class.java, SpecialVideoNavigator())
        return WrapperAdapterFactory.wrap(multiTypeAdapter).apply { addFootView(R.layout.item_nomore, null) }
    }

    private class SpecialVideoNavigator : MainSectionVideoBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) {
            // A tag click opens the domain detail route with the domain as the "detail"
            // parcelable. A row click opens the video gateway with the bean id.
            Router.getInstance().build("/v9domain/detail").withParcelable("detail", domain).navigation()
        }

        override fun onBeanClick(bean: MainSectionBean) {
            Router.getInstance().build("/video/gateway").withInt("id", bean.id).navigation()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSpecialInfo = requireArguments().getParcelable("detail")!!

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置间距
        ListOffsetUtil.setPaddingOffsets(
            getRecyclerView(),
            DensityUtils.dpToPx(requireActivity(), 12f),
            DensityUtils.dpToPx(requireActivity(), 10f)
        )
        getRecyclerView().adapter = createAdapter()
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())

    }

}
