/*
 * Home recommendation fragment that fills a paged content list and a banner strip that slides in
 * above it. loadData runs one coroutine per request: on refresh it fetches the recommend payload
 * (banner, activity entrance, flash, sections) while the next list page loads on the IO
 * dispatcher, then appends that page and advances pageIndex. onViewCreated wires the presenter,
 * banner adapter and two scroll listeners before the first refresh. The shared state is
 * scrollOffset, reported by the presenter, and lastRefreshTime, which onResume checks to reload
 * stale content.
 */
package com.torleren.ui.main.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.PageRouter
import app.core.base.stat.EventTracker
import app.core.base.ui.FragmentLookup
import app.core.base.ui.coroutine.FragmentScopes
import app.core.http.awaitResult
import app.core.image.ImageBindingAdapter
import app.core.module.main.MainPageHost
import app.core.module.main.MainRecyclerSetup
import app.core.module.main.ScrollTopHost
import app.core.module.main.list.BannerClickCallback
import app.core.module.main.list.MainListPresenter
import app.core.module.main.user.UserStateListener
import app.core.net.api.AccountManager
import app.core.net.api.BlockCompleteHelper
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.main.MainRecommendBanner
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentMainAllBinding
import com.torleren.ui.main.my.MyUserInfoPresenter
import com.torleren.ui.search.SearchActivity
import com.torleren.ui.vip.live.VipLiveListActivity
import com.torleren.util.kotlin.scrollToTop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * 首页 = 推荐
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MainFragment : ContentListNewApiFragment(), UserStateListener, MainPageHost {
    /**
     * Built in onCreate with this fragment passed twice, so it exists before any view callback.
     */
    private lateinit var userInfoPresenter: MyUserInfoPresenter

    /**
     * Assigned in onCreateView; every view access below assumes that has already run.
     */
    private lateinit var binding: FragmentMainAllBinding

    /**
     * 首页的ListPresenter
     */
    private var listPresenter: MainListPresenter? = null

    /**
     * 已经滚动的偏移量
     */
    private var scrollOffset = 0

    /**
     * 加载页面
     */
    private var loadJob: Job? = null

    /**
     * 加载页码
     */
    private var pageIndex = 1

    /**
     * Starts at construction time, so the first onResume does not force a reload until 30 minutes
     * have passed.
     */
    private var lastRefreshTime = System.currentTimeMillis() //最后刷新时间

    /**
     * 加载数据，刷新列表
     *
     * @param [isRefresh] 是否刷新(false为加载更多)
     */
    override fun loadData(isRefresh: Boolean) {
        // Cancelling the previous job keeps a late response from an older request from appending
        // to the list or changing pageIndex.
        loadJob?.cancel()
        loadJob = FragmentScopes.scopeOf(this).launch(Dispatchers.Main) {
            if (isRefresh) {
                // The reset must come before the async below reads pageIndex, so that a refresh
                // fetches page 1.
                pageIndex = 1
            }

            // The list page request runs on IO in parallel with the recommend request below; it is
            // only awaited at the end, so a refresh costs about the slower of the two, not their
            // sum.
            val definedJob = async(Dispatchers.IO) {
                AccountManager.api().getRecommendPage(pageIndex, 10).awaitResult()
            }.apply { start() }

            /**
             * 刷新时加载主页新api
             */
            if (isRefresh) {
                //在主页recommend加载之前，设置结果等待拦截
                val asyncCountLeaf = BlockCompleteHelper.loadAsync(this, 1)

                // When this returns null, the banner, entrance image, flash and sections keep
                // whatever the last successful refresh showed, and lastRefreshTime is not updated.
                val recommend = AccountManager.api().getMainRecommend().awaitResult()

                if (recommend != null) {
                    //刷新完成，记录最后刷新时间
                    lastRefreshTime = System.currentTimeMillis()
                    listPresenter?.showRecommend(recommend)
                    //页面指引
                    val topActivityEntrance = recommend.top_activity_entrance
                    // Visibility is set on every successful refresh, so an entrance removed on the
                    // server hides the image; the click listener is only attached when there is an
                    // entrance to open.
                    binding.gifPageImage.visibility = if (topActivityEntrance != null) View.VISIBLE else View.GONE
                    if (topActivityEntrance != null) {
                        ImageBindingAdapter.loadImage(binding.gifPageImage, topActivityEntrance.image, 0)
                        //设置活动入口的点击
                        binding.gifPageImage.setOnClickListener {
                            EventTracker.onEvent("ClickActivity_fromDiscoverNav") //进入活动
                            PageRouter.openPage(requireContext(), topActivityEntrance.page)
                        }
                    }

                    binding.vipLiveImage.visibility = if (recommend.exchange_live == 1) View.VISIBLE else View.GONE
                    // The cast relies on onViewCreated having installed a MultiTypeAdapter on this
                    // RecyclerView.
                    val bannerAdapter = (binding.domainRecyclerView.adapter as MultiTypeAdapter)
                    bannerAdapter.items = recommend.banner
                    bannerAdapter.notifyDataSetChanged()
                    // Flash and sections are emitted in separate child coroutines, so neither
                    // blocks the other or the await of the list page further down.
                    launch {
                        listPresenter?.getSectionLoader()?.emit(recommend.flash)
                    }
                    launch {
                        listPresenter?.getSectionLoader()?.emitSections(recommend.ad_id, recommend.section)
                    }
                }
                refreshState()
                loadPageAt(2)

                // If the helper's result is already done it is applied at once; otherwise a child
                // coroutine applies it later, so waiting for it does not delay the list page.
                if (asyncCountLeaf.isCompleted) {
                    val result = asyncCountLeaf.getCompleted()
                    listPresenter?.setAsyncResult(result)
                } else {
                    launch {
                        val result = asyncCountLeaf.await()
                        listPresenter?.setAsyncResult(result)
                    }
                }
            }

            val list = definedJob.await()
            if (list != null) {
                listPresenter?.appendItems(list)
                launch {
                    listPresenter?.loadExtras()
                }
                // Only a page that arrived moves on, so a failed page is asked for again.
                pageIndex++
            }

            // Registration is true only when a page arrived and has at least one item; a failed or
            // empty page sets it false.
            setNotificationRegistered(list != null && list.isNotEmpty())
            refreshState()
        }
    }

    /**
     * A null user gets the default head icon, the log-in text and the login listener; a known user
     * gets their avatar, name and the growth listener.
     */
    override fun bindUser(user: User?) {
        ImageBindingAdapter.loadImage(
            binding.headerImage,
            user?.headimgurl,
            R.drawable.default_head_icon
        )
        //名字部分
        binding.userNameText.text = user?.username ?: getString(R.string.guide_loginNow)
        //成长和登录的跳转
        binding.userInfoLayout.setOnClickListener(if (user != null) MainGrowthClickListener else MainLoginClickListener)
    }

    override fun setNotificationRegistered(reg: Boolean) {
        super.setNotificationRegistered(reg)
        // Forwards the same flag to the presenter after the base class has handled it.
        listPresenter?.setRegistered(reg)
    }

    override fun scrollListToTop() {
        getRecyclerView().scrollToTop()
    }

    /**
     * Indexing starts at 0, load-more is on, and 5 is passed as the preload offset.
     */
    override fun configure(config: ContentListNewApiFragment.Config): ContentListNewApiFragment.Config =
        config.setStartIndex(0).setLoadMore(true).setPreloadOffset(5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userInfoPresenter = MyUserInfoPresenter(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            w.a.b.d(requireActivity(), 0x33000000)
        }
        //如果距离上次刷新已经超过30分钟,则reload
        if (System.currentTimeMillis() - lastRefreshTime > 30 * 60 * 1000) {
            loadData(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //视频兑换入口
        binding.vipLiveImage.setOnClickListener {
            //跳转至视频列表
            requireActivity().startActivity<VipLiveListActivity>()
        }
        //进入搜索
        binding.searchImage.setOnClickListener {

            startActivity(SearchActivity.createIntent(it.context))
        }
        MainRecyclerSetup.setup(this.getRecyclerView())

        //设置点击的监听
        listPresenter = MainItemListener(this, requireActivity(), getRecyclerView()).apply {
            setOffsetListener { scrollOffset = it }
        }

        //设置初始位置在屏幕外
        val domainRecyclerView = binding.domainRecyclerView
        // The strip starts fully above its slot (translationY equals minus its height). If it has
        // no valid size yet, the shift waits for the first layout.
        if (ViewCompat.isLaidOut(domainRecyclerView) && !domainRecyclerView.isLayoutRequested) {
            binding.domainRecyclerView.translationY = -binding.domainRecyclerView.measuredHeight.toFloat()
        } else {
            //监听布局完成后设置位置
            domainRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself so later layouts do not push the strip back up
                    // after scrolling has moved it.
                    v?.removeOnLayoutChangeListener(this)
                    binding.domainRecyclerView.translationY = -binding.domainRecyclerView.measuredHeight.toFloat()
                }
            })
        }
        //banner recyclerView
        binding.domainRecyclerView.adapter = MultiTypeAdapter().apply {
            register(MainRecommendBanner::class.java, object :
                BannerClickCallback() {
                override fun onBannerClick(item: MainRecommendBanner) {
                    PageRouter.openCover(requireContext(), item.title, item.cover, item.page)
                }
            })
        }
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sums every dy since the listener was added, so it holds the list's total scroll
            // distance.
            var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                if (scrollOffset <= 0) return
                val measuredHeight = binding.domainRecyclerView.measuredHeight.toFloat()
                // The strip slides in at 1/1.8 of the scroll speed past scrollOffset. With a
                // height of 100, scrollOffset 220 and totalDy 400: (400 - 220) / 1.8 = 100,
                // clamped to 0..100, minus 100 gives 0, fully shown. With totalDy at or below 220
                // the result is -100, fully hidden.
                val offset = MathUtils.clamp((totalDy - scrollOffset) / 1.8f, 0f, measuredHeight) - measuredHeight
                if (offset != binding.domainRecyclerView.translationY) {
                    binding.domainRecyclerView.translationY = offset
                }
            }
        })

        //底部的top检索
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a resumed page changes the parent's top button, so scrolling while in the
                // background leaves it alone.
                if (!isResumed) return
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully visible;
                // that case keeps the button as it is. Otherwise it shows once the first fully
                // visible item is past index 4.
                if (position >= 0) {
                    FragmentLookup.findParent(this@MainFragment, ScrollTopHost::class.java)
                        ?.setTopButtonVisible(position > 4)
                }
            }
        })

        // Called last, after listPresenter and the banner adapter are set, because loadData reads
        // both when results arrive.
        startRefresh(true)
    }
}
