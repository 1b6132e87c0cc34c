/*
 * Shows the main live tab as one mixed list. A request fetches the live home data and flattens it
 * into multiTypeContent as a banner header followed by titled sections, and then ads are merged
 * into that header. The adapter is built once, on the first successful response, and reused on
 * refresh. bannerBinder is set only when the adapter is built, so the visibility checks on pause,
 * resume and hint changes do nothing until data has arrived.
 */
package com.torleren.ui.main.tabMain.live

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListFragment
import com.torleren.R
import com.torleren.ad.ApiProvider
import com.torleren.ad.ModelConverter
import com.torleren.adapter.AdapterFactory
import com.torleren.bean.TitleInfo
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainLive
import com.torleren.bean.main.MainLiveMenu
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.BannerBinder
import com.torleren.binder.ItemWrapper
import com.torleren.binder.LiveDetailBinder
import com.torleren.binder.TitleBinder
import com.torleren.http.api.AppContext2
import com.torleren.rx.MainScheduler
import com.torleren.ui.main.JumpHandler
import com.torleren.ui.main.MainJumpTopListener
import com.torleren.ui.main.VideoGridDecoration
import com.torleren.ui.main.exposure.ExposureTracker
import com.torleren.util.kotlin.LifecycleScopes
import com.torleren.util.kotlin.ScrollHelper
import com.torleren.util.kotlin.VisibilityHelper
import e.n.a.h_2
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.c.a.f0

/**
 * 首页直播。
 */
class TabMainLiveFragment : ContentListFragment(), MainJumpTopListener {
    /**
     * Cleared and refilled in place on each load, never replaced; loadAd finds the header in it by
     * type.
     */
    private val multiTypeContent = mutableListOf<Any>()
    private var bannerBinder: BannerBinder? = null//广告栏

    private fun checkVisibleForBanner() {
        bannerBinder?.checkVisible(recyclerView, VisibilityHelper.isUserVisible(this), 1)
    }

    override fun onPause() {
        super.onPause()
        checkVisibleForBanner()
    }

    override fun onResume() {
        super.onResume()
        checkVisibleForBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        VideoGridDecoration.removeSelf(recyclerView)
        VideoGridDecoration.addSelf(recyclerView, 0, f0.b(requireActivity(), 30))
    }

    /**
     * Does nothing while the list view is not available.
     */
    override fun requestJumpTop() {
        recyclerView?.let { ScrollHelper.scrollToTop(it) }
    }

    @SuppressLint("CheckResult")
    override fun requestListImpl(isRefresh: Boolean, takeUntil: SingleSource<Boolean>?) {
        AppContext2.service()
            .getMainLive()
            .compose(MainScheduler.transformer())
            .takeUntil(takeUntil)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val live = result.content!!
                // The layout manager and adapter are created only on the first response; later
                // refreshes reuse them.
                if (adapter == null) {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = createAdapter()
                }

                // The MainLive header is always at index 0. Each non-null section adds a title,
                // its items and a closing "all" entry; three recommend items give [MainLive,
                // title, i1, i2, i3, all], six entries. A null section adds nothing, but an empty
                // one still gets its title and "all" entry.
                with(multiTypeContent) {
                    clear()
                    add(live)

                    // The "all" entries use ids 0, 1 and 2. LiveAlbumBinder opens the all-live tab
                    // for 0 and the category list for 1 and 2, which matches menu ids 1 and 2
                    // below.
                    live.recommend?.run {
                        //增加推荐栏目
                        val recommend = getString(R.string.tabMain_live_recommend)
                        add(
                            TitleInfo(
                                recommend,
                                f0.b(requireActivity(), 34),
                                0
                            )
                        )
                        addAll(this)
                        //增加推荐全部
                        add(ItemWrapper(LiveAlbum.create(0, recommend)))
                    }

                    live.summit?.run {
                        //增加论坛栏目
                        val summit = getString(R.string.tabMain_live_summit)
                        add(
                            TitleInfo(
                                summit,
                                f0.b(requireActivity(), 34),
                                0
                            )
                        )
                        addAll(this)
                        //增加论坛全部
                        add(ItemWrapper(LiveAlbum.create(1, summit)))
                    }

                    live.salon?.run {
                        //增加沙龙栏目
                        val salon = getString(R.string.tabMain_live_salon)
                        add(
                            TitleInfo(
                                salon,
                                f0.b(requireActivity(), 34),
                                0
                            )
                        )
                        addAll(this)
                        //增加沙龙全部
                        add(ItemWrapper(LiveAlbum.create(2, salon)))
                    }
                }

                // A full refresh is used because the whole list was rebuilt.
                adapter!!.notifyDataSetChanged()

                onLoad()

                loadAd()
            }, error)
    }

    /**
     * Fetches ads for two ids and merges the first two into the header's flash list. It runs on
     * the main thread, the same thread the list is rebuilt on.
     */
    private fun loadAd() {
        LifecycleScopes.of(this).launch(Dispatchers.Main) {
            val flashes = ApiProvider.get().getFlashes(1004128, 1004129)
            val indexOfFirst = multiTypeContent.indexOfFirst { it is MainLive }
            // With no MainLive in the list, the fetched ads are dropped.
            if (indexOfFirst >= 0) {
                val mainLive: MainLive = multiTypeContent[indexOfFirst] as MainLive
                // 前两条广告插入到顶部 flash 的第 2 和第 4 个位置
                val converted = ModelConverter.convert(flashes.take(2), Flash::class.java)
                // Ads go in at 1, then 3 (or at the end of a shorter list), so the second lands
                // after the shifted list: [A,B,C] becomes [A,X,B,C], then [A,X,B,Y,C]. With no
                // existing flash list, the non-null ads alone are used.
                mainLive.flash = (mainLive.flash?.toMutableList()?.apply {
                    converted.getOrNull(0)?.let { add(minOf(1, size), it) }
                    converted.getOrNull(1)?.let { add(minOf(3, size), it) }
                } ?: converted.filterNotNull())

                adapter?.notifyItemChanged(multiTypeContent.indexOf(mainLive) + 1)
            }
        }
    }

    /**
     * Passes each content class with its binder to the base adapter, then returns an
     * AdapterFactory wrapper carrying an exposure tracker, so the RecyclerView gets the wrapper
     * rather than the base adapter.
     */
    private fun createAdapter(): RecyclerView.Adapter<*> {
        val adapter = h_2(multiTypeContent)
        // Kept in bannerBinder so the visibility checks can reach it; flash taps go to
        // JumpHandler.
        adapter.a(MainLive::class.java, object : BannerBinder() {
            override fun onFlashClick(flash: Flash) {
                JumpHandler.jump(this@TabMainLiveFragment, flash)
            }

            override fun onMenuClick(menu: MainLiveMenu) {
                // Ids 1 and 2 build the same albums as the summit and salon "all" entries, 3 opens
                // the all-live tab, 4 opens the album list, and any other id is ignored.
                when (menu.id) {
                    1 -> {
                        val album = LiveAlbum.create(1, getString(R.string.tabMain_live_summit))
                        ARouter.getInstance()
                            .build("/live/categoryLiveList")
                            .withParcelable("detail", album)
                            .navigation()
                    }
                    2 -> {
                        val album = LiveAlbum.create(2, getString(R.string.tabMain_live_salon))
                        ARouter.getInstance()
                            .build("/live/categoryLiveList")
                            .withParcelable("detail", album)
                            .navigation()
                    }
                    3 -> ARouter.getInstance().build("/live/allLiveListTab").navigation()
                    4 -> ARouter.getInstance().build("/live/albumList").navigation()
                }
            }
        }.also { bannerBinder = it })
        adapter.a(TitleInfo::class.java, TitleBinder())
        adapter.a(LiveDetailInfo::class.java, LiveDetailBinder(this))
        // All ItemWrapper entries are bound here; this fragment wraps only LiveAlbum values.
        adapter.a(ItemWrapper::class.java, LiveAlbumBinder())
        val wrapper = AdapterFactory.create(adapter)
        wrapper.addListener(ExposureTracker.create(this, recyclerView))
        return wrapper
    }

    /**
     * Hint changes can happen without pause or resume, so the banner is rechecked here too.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        checkVisibleForBanner()
    }

    override fun config(config: ContentListFragment.Config): ContentListFragment.Config = config
        .run { b(false) }
        .run { b(0) }
        .run { b("setUserVisibleHint") }
}
