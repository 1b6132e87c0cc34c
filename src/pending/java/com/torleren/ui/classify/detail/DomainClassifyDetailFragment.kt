/*
 * Paged list fragment for one recommended domain, which it receives as a parcelable under the
 * "detail" argument. Each onLoadData call requests a page of the domain's videos. On a refresh it
 * also fetches the domain's classify sections and a remote text. The sections go to the hosting
 * DomainClassifyDetailActivity and to a DomainClassifyHelper, and the videos are then appended to
 * the same helper. The helper is created in onViewCreated and must exist before any load result
 * arrives, because it is a lateinit field. Its click callbacks route to other screens through
 * ARouter, activity intents or PageNavigator.
 */
package com.torleren.ui.classify.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.common.module.domain.classify.DomainClassifyHelper
import com.common.net.api.AccountManager
import com.common.net.api.RemoteTextLoader
import com.common.request.CallAwait
import com.common.util.PageNavigator
import com.common.util.ext.ArgumentDelegate
import com.common.util.ext.ListUtils
import com.common.util.ext.coroutine.LifecycleScopes
import com.torleren.bean.MainMore
import com.torleren.bean.classify.DomainClassifyData
import com.torleren.bean.classify.DomainClassifySection
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSection
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.ui.special.SpecialListActivity
import com.torleren.ui.talker.a2z.header.TalkerHeaderListActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import n.b.i1
import org.jetbrains.anko.startActivity

class DomainClassifyDetailFragment : ContentListNewApiFragment() {

    companion object {
        /**
         * The domain is stored under "detail", the same key that domainDelegate reads back.
         */
        fun newInstance(domain: MainRecommendDomain): DomainClassifyDetailFragment {
            val fragment = DomainClassifyDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("detail", domain)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** 通过参数 "detail" 传入的推荐域. */
    private val domainDelegate = ArgumentDelegate<MainRecommendDomain>("detail")
    private val domain: MainRecommendDomain by domainDelegate

    private lateinit var mBinding: DomainClassifyHelper
    /**
     * 1-based page index, reset on refresh and incremented after every load.
     */
    private var page = 1
    /**
     * Page size sent to the server, and also the threshold that decides whether more pages exist.
     */
    private val pageSize = 10

    override fun configure(config: ContentListNewApiFragment.Config) = config.dividerHeight(0).enableLoadMore(true).preloadCount(5)

    override fun onLoadData(isRefresh: Boolean) {
        LifecycleScopes.fragmentScope(this).launch {
            if (isRefresh) {
                // Resetting before the request makes a refresh always fetch the first page again.
                page = 1
            }
            // The video request is created first, so that on a refresh it runs alongside the
            // classify request below instead of after it.
            val career = async(i1.c()) {
                CallAwait.awaitBody(AccountManager.service().domainVideos(domain.id, page, pageSize))
            }
            career.start()

            var related: Deferred<String>? = null
            if (isRefresh) {
                // The remote text is requested only on refresh and is bound after the header,
                // below.
                related = RemoteTextLoader.loadAsync(this, 5)
                // If this returns null, the header steps are skipped, but finishLoad and
                // setLoadState still run.
                val itemList = CallAwait.awaitBody(AccountManager.service().domainClassify(domain.id))
                itemList?.let {
                    activity?.run {
                        // The host is told about the sections only when it is a
                        // DomainClassifyDetailActivity; under any other host, only the helper
                        // receives them.
                        this@DomainClassifyDetailFragment.activity.takeIf { it is DomainClassifyDetailActivity }
                                ?.let { (it as DomainClassifyDetailActivity).onClassifyLoaded(itemList, this@DomainClassifyDetailFragment.domain) }
                    }
                    mBinding.setClassify(itemList)
                    mBinding.bindHeader(itemList, domain)
                }
                // Called before the videos are awaited, so the header appears without waiting for
                // the video page; finishLoad is called again after the videos.
                finishLoad()
                setLoadState(2)
                related?.run {
                    // use the text right away when it is ready, otherwise wait for it without blocking the list
                    if (isCompleted)
                        // getCompleted is only valid on a completed Deferred, which is why
                        // isCompleted is checked first.
                        mBinding.bindText(getCompleted())
                    else
                        launch {
                            mBinding.bindText(await())
                        }
                }
            }
            // A null body is treated as an empty page.
            val careerList = career.await()
            if (careerList != null) {
                mBinding.addVideos(careerList)
                // Runs in a child coroutine, so the page increment and finishLoad below do not
                // wait for it.
                launch {
                    mBinding.onVideosLoaded()
                }
            }
            ++page
            // Example: 10 videos gives 10 >= 10, so there are more pages; 7 videos or a null body
            // (0) gives no more pages.
            setHasMore((careerList?.size
                    ?: 0) >= pageSize)
            finishLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper wraps the base list's RecyclerView, and this anonymous subclass supplies the
        // click handling.
        mBinding = object : DomainClassifyHelper(requireActivity(), view.findViewById<RecyclerView>(R.id.baseList_recyclerView)) {
            override fun onSectionClick(item: DomainClassifySection) {
                // Only view_type 5 opens a screen; sections of any other type ignore the click.
                when (item.view_type) {
                    5 -> {
                        with(this@DomainClassifyDetailFragment) {
                            requireActivity().startActivity<TalkerHeaderListActivity>()
                        }
                    }
                }
            }

            override fun onVideoClick(item: VideoDetailInfo) {
                ARouter.getInstance().build("/video/gateway")
                        .withParcelable("detail", item)
                        .navigation()
            }

            override fun onSectionMoreClick(more: MainMore<MainSection>) {
                with(this@DomainClassifyDetailFragment) {
                    startActivity(SpecialListActivity.newIntent(requireContext()))
                }
            }

            override fun onDomainClick(item: MainRecommendDomain) {
                // The current activity is finished before the new domain opens, so Back does not
                // return to this domain.
                this@DomainClassifyDetailFragment.activity?.finish()
                ARouter.getInstance().build("/domain/detail")
                        .withParcelable("detail", item)
                        .navigation()
            }

            // Sends the current domain together with the clicked domains, which are converted to
            // an ArrayList for withParcelableArrayList.
            override fun onDomainsClick(domains: List<MainRecommendDomain>) {
                ARouter.getInstance().build("/domain/hotVideos")
                        .withParcelable("detail", this@DomainClassifyDetailFragment.domain)
                        .withParcelableArrayList("domainClassifies", ListUtils.toArrayList(domains))
                        .navigation()
            }

            override fun onDataClick(item: DomainClassifyData) {
                PageNavigator.open(this@DomainClassifyDetailFragment.requireContext(), item.title, item.cover, item.page)
            }

            // Whole-data and item clicks both open the same PageNavigator page, built from title,
            // cover and page.
            override fun onDataItemClick(item: DomainClassifyData) {
                PageNavigator.open(this@DomainClassifyDetailFragment.requireContext(), item.title, item.cover, item.page)
            }
        }
    }
}
