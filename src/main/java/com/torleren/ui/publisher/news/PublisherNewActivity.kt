/*
 * Builds a publisher home screen: it loads the publisher passed to the activity, binds the header,
 * then fetches the publisher detail and four content lists on a coroutine. Each content list only
 * decides whether its tab exists, since the fragments receive just the publisher id (plus video
 * categories) and load their own data. The `section` detail is shared state that the share menu
 * action checks before use. The subscribe menu item is kept in a field so `updateSubscribeIcon`
 * can redraw it from `publisher.is_follow()` after the menu is built, after the detail arrives,
 * and around each toggle.
 */
package com.torleren.ui.publisher.news

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherDetailSection
import com.torleren.bean.publisher.PublisherImageText
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewPagerTabBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityPublisherNewBinding
import com.torleren.module.PublisherSubscribeHelper
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.toArrayList
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 服务号首页Activity
 */
@Route(path = "/publisher/videos")
class PublisherNewActivity : BaseActivity() {

    /**
     * 关注\取关
     */
    private val followRepository: PublisherSubscribeHelper = PublisherSubscribeHelper()
    /**
     * 服务号
     */
    private lateinit var publisher: Publisher
    /**
     * 服务号详情
     */
    private lateinit var section: PublisherDetailSection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated and bound before any other view access, so every later step works
        // on this binding.
        val binding: ActivityPublisherNewBinding = bindActivityWithBlock(R.layout.activity_publisher_new, ActivityPublisherNewBinding::bind)

        // 初始化发布者
        publisher = CourseLoader.load(this) { Publisher(it) } ?: run {
            // No publisher could be loaded, so the screen closes and `return` skips all binding
            // and loading.
            finish()
            return
        }
        // 显示等待
        binding.pbWait.visibility = View.VISIBLE
        // AppBar数据绑定器.
        val publisherDetailHeaderBinder = PublisherHeaderBinder(binding)
        // The header shows what the basic publisher object holds right away; `bindSection` adds
        // the detail later.
        publisherDetailHeaderBinder.bindPublisher(publisher)

        // 初始化并添加页面
        coroutineScope(this).launch(Dispatchers.Main) {

            // The four list requests start in parallel on IO before the detail request, so they
            // overlap with it instead of running one after another.
            val liveListDeferred = async(Dispatchers.IO) { AppServiceLocator.publisherApi.getLiveAndSubscribe(publisher.id, 1).awaitLocalContent() }
            val liveAfterListDeferred = async(Dispatchers.IO) { AppServiceLocator.publisherApi.getLivePlayback(publisher.id, 1).awaitLocalContent() }
            val videoListDeferred = async(Dispatchers.IO) { AppServiceLocator.publisherApi.getPublishVideos(publisher.id, "new", 1, 0).awaitLocalContent() }
            val imageTextDeferred = async(Dispatchers.IO) { AppServiceLocator.publisherApi.getPublishImageTexts(publisher.id, 1).awaitLocalContent() }

            // 获取服务号详情
            section = AppServiceLocator.publisherApi.getPublisherDetail(publisher.id).awaitLocalContent() ?: run {
                // Without a detail the screen closes and `section` stays uninitialized, which is
                // why the share action checks `isInitialized`.
                finish()
                return@launch
            }
            // Copies the server's follow flag into the local publisher, because every icon update
            // reads `publisher.is_follow()`.
            publisher.set_follow(section.is_follow)
            // 更新SubscribeIcon
            updateSubscribeIcon()
            // 数据绑定器.
            publisherDetailHeaderBinder.bindSection(section)

            // Each await gives null or a list; only emptiness matters below.
            val liveList: List<LiveDetailInfo>? = liveListDeferred.await()
            val liveAfterList: List<LiveDetailInfo>? = liveAfterListDeferred.await()
            val videoList: List<VideoDetailInfo>? = videoListDeferred.await()
            val imageTextList: List<PublisherImageText>? = imageTextDeferred.await()

            // Pages are added in a fixed order: live, video, image-text. The live tab appears if
            // either live or playback content is non-empty. Example: only videos non-empty gives a
            // single page.
            val adapter = FragmentInstancePagerAdapter(supportFragmentManager).apply {
                if (!liveList.isNullOrEmpty() || !liveAfterList.isNullOrEmpty()) appendPage(PublisherLiveListNewFragment::class.java, "直播") {
                    PublisherLiveListNewFragment.newInstance(publisher.id)
                }
                if (!videoList.isNullOrEmpty()) appendPage(PublisherVideoListNewFragment::class.java, "视频") {
                    // `section` is safe to read here because this code only runs after the detail
                    // was assigned.
                    PublisherVideoListNewFragment.newInstance(section.video_category.toArrayList(), publisher.id)
                }
                if (!imageTextList.isNullOrEmpty()) appendPage(PublisherImageTextListNewFragment::class.java, "图文") {
                    PublisherImageTextListNewFragment.newInstance(publisher.id)
                }
            }

            // The wait indicator stays visible until both the detail and all four lists have
            // returned.
            binding.pbWait.visibility = View.GONE

            binding.contentPager.adapter = adapter
            // A limit of 2 keeps all three possible pages alive at once.
            binding.contentPager.offscreenPageLimit = 2
            // Tabs only show when there is a choice. Example: count 1 hides them, while count 2 or
            // 3 shows them.
            binding.tabs.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
            if (binding.tabs.isVisible) {
                // 设置创造者
                binding.tabs.setChildTabViewCreator(ViewPagerTabBinder(binding.contentPager))
                // 关联ViewPager
                binding.tabs.setupWithViewPager(binding.contentPager, true)
            }
        }
    }

    /**
     * 关注、取关按钮
     */
    private var subscribeMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_publisher_detail, menu)

        // The item is kept so later icon updates can reach it. It stays null until the menu
        // exists, so earlier updates do nothing.
        subscribeMenuItem = menu.findItem(R.id.action_subscribe)
        (subscribeMenuItem?.actionView as? ActionMenuItemView)?.run {
            // The action view is given the item and a click listener so taps on it go to
            // `onSubscribeClick`.
            initialize(subscribeMenuItem as MenuItemImpl, 0)
            setOnClickListener { onSubscribeClick(it) }
        }
        // Covers the case where the detail (and follow flag) arrived before the menu was created.
        updateSubscribeIcon()
        return true
    }

    /**
     * 关注服号
     */
    private fun onSubscribeClick(view: View) {
        // 更新Icon
        updateSubscribeIcon()
        // 更新状态并回调
        coroutineScope(this).launch {
            // The icon is redrawn after the toggle call returns so it reflects the publisher's
            // follow state at that point.
            followRepository.togglePublisherSubscription(publisher, context = this@PublisherNewActivity)
            // 回调，再次刷新状态
            updateSubscribeIcon()
        }
    }

    /**
     * 更新"关注"部分的icon
     */
    private fun updateSubscribeIcon() {
        (subscribeMenuItem?.actionView as? MenuView.ItemView)?.run {
            // Updates both the action view's icon and the item's own icon, so whichever one is
            // displayed matches the follow flag.
            setIcon(
                ContextCompat.getDrawable(this@PublisherNewActivity, if (publisher.is_follow() == 1) R.mipmap.ic_publisher_subscribe_checked else R.mipmap.ic_publisher_subscribe_uncheck)
            )
        }
        subscribeMenuItem?.setIcon(
            if (publisher.is_follow() == 1) R.mipmap.ic_publisher_subscribe_checked else R.mipmap.ic_publisher_subscribe_uncheck
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {

                // Sharing is ignored until the detail has loaded.
                if (!::section.isInitialized) return true
                // The detail's id is set to the publisher id before it is handed to the share
                // dialog.
                section.id = publisher.id

                ShareDialogs.forPublisher(section).show(supportFragmentManager, "CommonShareFactory")
            }
            R.id.action_search -> {
                // Opens the search route scoped to this publisher via the `columnId` extra.
                ARouter.getInstance().build("/search/publisher").withInt("columnId", publisher.id).navigation()
            }
            R.id.action_subscribe -> {
                // 切换按钮并记录结果
                // 更新Icon
                updateSubscribeIcon()
                // 更新状态并回调
                coroutineScope(this).launch {
                    // Same toggle-then-refresh sequence as `onSubscribeClick`, used when the item
                    // is chosen through the menu instead of its action view.
                    followRepository.togglePublisherSubscription(publisher, context = this@PublisherNewActivity)
                    // 回调，再次刷新状态
                    updateSubscribeIcon()
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }

        // All handled ids, including an ignored share, report the selection as consumed.
        return true
    }
}
