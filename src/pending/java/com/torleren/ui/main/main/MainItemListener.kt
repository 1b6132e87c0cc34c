/*
 * Home list presenter that turns clicks on flash, domain, section, live, video and banner items
 * into page navigation, either by ARouter path or through PageRouter. It keeps the MainFragment to
 * get a Context and a coroutine scope tied to that fragment. It also loads more items for a
 * section and hands them to the adapter host inherited from MainListPresenter.
 */
package com.torleren.ui.main.main

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.core.base.PageRouter
import app.core.base.stat.EventTracker
import app.core.base.ui.coroutine.FragmentScopes
import app.core.http.awaitResult
import app.core.module.main.FlashNavigator
import app.core.module.main.list.MainListPresenter
import app.core.module.main.list.MainSectionItem
import app.core.net.api.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendBanner
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSection
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.SpeechNewInfo
import kotlinx.coroutines.launch

internal class MainItemListener(private val fragment: MainFragment,
                               activity: Activity,
                               recyclerView: RecyclerView) : MainListPresenter(activity, recyclerView) {

    override fun onFlashClick(item: Flash) {
        EventTracker.onEvent("EnterFlash_fromDiscover")
        FlashNavigator.open(fragment,item)
    }

    override fun onDomainClick(item: MainRecommendDomain) {
        ARouter.getInstance().build("/domain/detail")
            .withParcelable("detail", item).navigation()
    }

    override fun onMoreClick(more: MainSection) {
        PageRouter.openCover(fragment.requireContext(), more.title, null, more.page)
    }

    override fun onSceneClick(item: MainSectionBean) {
        // A null id does nothing; the id is converted to Int for the route extra.
        item.id?.let {
            ARouter.getInstance().build("/sceneDetail/detail").withInt("id", it.toInt()).navigation()
        }
    }

    override fun onLiveSpeechClick(item: MainSectionBean) {
        // The detail is built from the item's aid, title and cover, not from its id.
        val detailInfo = LiveDetailInfo()
        detailInfo.id = item.aid
        detailInfo.title = item.title
        detailInfo.cover = item.cover
        ARouter.getInstance().build("/live/speech")
                .withParcelable("detail", detailInfo).navigation()
    }

    override fun onSectionClick(item: MainSectionBean) {
        PageRouter.openCover(fragment.requireContext(),item.title,item.cover,item.page)
    }

    /**
     * Passes the item itself through; onLiveProxyClick below opens the same route with a detail
     * built from an id.
     */
    override fun onLiveClick(item: LiveDetailInfo) {
        ARouter.getInstance().build("/liveProxy/gateway")
                .withParcelable("detail", item)
                .navigation()
    }

    override fun onLiveProxyClick(item: MainSectionBean) {
        // Only the id is copied into the detail; title and cover stay at LiveDetailInfo defaults.
        val detailInfo = LiveDetailInfo()
        detailInfo.id = item.id!!
        ARouter.getInstance().build("/liveProxy/gateway")
                .withParcelable("detail", detailInfo)
                .navigation()
    }

    /**
     * Opens the same cover page as the banner callback registered in MainFragment.
     */
    override fun onBannerClick(item: MainRecommendBanner) {
        PageRouter.openCover(fragment.requireContext(),item.title, item.cover, item.page)
    }

    override fun onSectionLoad(item: MainSectionItem) {
        // Runs in the fragment's scope, so the request is tied to that fragment and not to this
        // presenter.
        FragmentScopes.scopeOf(fragment).launch {
            // The count of items the section already holds is the request argument; for example, a
            // section showing 6 items calls getSectionPage(6).
            val asyncResult = AccountManager.api().getSectionPage(item.section.data.size)
            val awaitResult = asyncResult.awaitResult()
            // A null result leaves the section as it was; only a returned page is merged through
            // adapterHost.
            if (awaitResult != null) {
                adapterHost.updateSection(item, awaitResult)
            }
        }
    }


    override fun onVideoClick(item: SpeechNewInfo) {
        ARouter.getInstance().build("/video/gateway")
                .withInt("id", item.id).navigation()
    }

}
