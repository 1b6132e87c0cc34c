/*
 * Shows the user's subscribed publishers as a paged list with sticky headers, built on a
 * content-list base fragment that drives refresh and paging through loadData and onLoadFinished.
 * onCreateView inflates the layout, and onViewCreated then offsets the list and the refresh
 * spinner and builds the adapter. The adapter must exist before loadData writes into it. Each
 * successful page replaces the list on refresh or is appended otherwise, and then advances the
 * page counter. Adapter callbacks open a publisher's web page, toggle a subscription inside the
 * fragment scope, or route to the video screen.
 */
package com.torleren.ui.publisher.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.sydara.contentlistfragment.widget.SwipeRefreshLayout
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentMySubscribeBinding
import com.torleren.module.PublisherSubscribeHelper
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.fragmentScope
import com.torleren.widget.ListStateView
import density.DensityUtils
import kotlinx.coroutines.launch
import router.Router

/**
 * 我的订阅
 */
open class MySubscribeFragment : ContentListNewApiFragment() {

    private lateinit var viewBinding: FragmentMySubscribeBinding
    /**
     * Despite its name, this is the list adapter; it is assigned in onViewCreated, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PublisherIndexAdapter
    private val subscribeManager = PublisherSubscribeHelper()

    /**
     * Next page to request; it is advanced only after a non-null response, so a failed load asks
     * for the same page again.
     */
    private var page: Int = 1

    /**
     * The cast expects the placeholder inflated from the configured layout to be a ListStateView;
     * any other view throws ClassCastException.
     */
    override fun onPlaceholderCreated(view: View) {
        super.onPlaceholderCreated(view)
        (view as ListStateView).setEmptyHint(
            0,
            "笃实好学的您，还未订阅专栏号哦~\n在专栏号头像后点击“+订阅”即可订阅该专栏号"
        )
    }

    override fun loadData(refresh: Boolean) {
        // A refresh always asks for page 1 again; otherwise the next page is asked for.
        this.page = if (refresh) 1 else page

        fragmentScope.launch {
            val data = AppServiceLocator.publisherApi.getSubscribeList(page, 2).awaitLocalContent()
            // On null the list is left as it is and page stays put, but onLoadFinished below still
            // runs, so the loading state ends either way.
            if (data != null) {
                binding.addSubscribedPublishers(data, !refresh)
                page++
            }
            onLoadFinished()
        }
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setLayoutRes(0)
            .setEnabled(true)
            .setLayoutRes(R.layout.list_state_view)
            .withOffset(20)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentMySubscribeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ListOffsetUtil.setPaddingOffsets(getRecyclerView(), DensityUtils.dp2px(requireContext(), 42f), 0)
        with(swipeRefresh as SwipeRefreshLayout) {
            setProgressViewOffset(
                false,
                progressViewStartOffset + DensityUtils.dp2px(requireContext(), 27f),
                progressViewEndOffset
            )
        }

        binding = object : PublisherIndexAdapter(getRecyclerView(), viewBinding.stickyLayout) {
            override fun onPublisherClick(publisher: Publisher, view: View) {
                WebSettingUtil.openWebPage(requireContext(), publisher.page)
            }

            override fun onPublisherFollow(publisher: Publisher, onFinish: () -> Unit) {
                // The subscription toggle is awaited before onFinish runs, so the adapter's
                // callback only fires after the request has returned.
                this@MySubscribeFragment.fragmentScope.launch {
                    subscribeManager.togglePublisherSubscription(publisher, requireContext())
                    onFinish()
                }
            }

            override fun onVideoDetailClick(info: VideoDetailInfo) {
                Router.getInstance()
                    .build("/video/gateway")
                    .withParcelable("detail", info)
                    .navigation()
            }
        }
    }
}
