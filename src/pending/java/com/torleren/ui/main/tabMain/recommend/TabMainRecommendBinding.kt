/*
 * Extension functions that connect TabMainRecommendFragment's recommend tab to its data-bound
 * views. The first initViewListener works on the outer binding: it shows or hides the login hint
 * from the current user and from login events, and sizes the list state view from the header and
 * root heights. The second initViewListener sets click handlers on the banner, the live item and
 * the section headers; the live item, member banner and talker handlers read their data from the
 * binding at click time. onLoadMainResult stores the loaded result in the binding and fills each
 * section. onLoadAd inserts converted ads into that stored result's flash list, so it does nothing
 * until a result has been set, and both loaders skip the banner refresh if initViewListener has
 * not created the banner adapter.
 */
package com.torleren.ui.main.tabMain.recommend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.R
import com.torleren.adapter.BaseViewHolder
import com.torleren.adx.AdxConverter
import com.torleren.app.user.UserManager
import com.torleren.bean.DalsaNex
import com.torleren.bean.SpecialInfo
import com.torleren.bean.course.Course
import com.torleren.bean.event.UserLoginEvent
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainTabMainResult
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.databinding.FragmentMainTabMainRecommendBinding
import com.torleren.databinding.IncludeMainTabMainRecommendBinding
import com.torleren.listener.CourseItemListener
import com.torleren.listener.SpecialItemListener
import com.torleren.listener.VideoItemListener
import com.torleren.live.ListBinder
import com.torleren.module.live.subscribe.LiveSubscribeHelper
import com.torleren.module.main.FlashNavigator
import com.torleren.module.main.MainPageNavigator
import com.torleren.module.main.recommend.RecommendPullRefresh
import com.torleren.module.main.recommend.banner.FlashBannerAdapter
import com.torleren.module.share.CommonShareFactory
import com.torleren.rx.RxErrorHandler
import com.torleren.style.BackgroundUtils
import com.torleren.style.TintUtils
import com.torleren.ui.course.list.CourseListActivity
import com.torleren.ui.main.tabMain.channel.choice.ChannelVideoListActivity
import com.torleren.ui.publisher.PublisherActivity
import com.torleren.ui.special.SpecialListActivity
import com.torleren.ui.special.SpecialVideoListActivity
import com.torleren.ui.talker.TalkerHeaderListActivity
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import com.torleren.util.PageJumper
import com.torleren.util.RxBus
import com.torleren.util.TransitionHelper
import com.torleren.util.listener.OnItemClickListener
import com.torleren.util.statistics.Statistics
import com.torleren.view.linear.LinearLayoutBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import o.c.a.p0
import org.jetbrains.anko.support.v4.startActivity

/**
 * 绑定主页界面视图.
 */
@SuppressLint("CheckResult")
fun TabMainRecommendFragment.initViewListener(recommendBinding: FragmentMainTabMainRecommendBinding) {
    // 未登录时的登录提示视图.
    val loginButtonView = recommendBinding.loginHint
    // The same singleton listener instance is attached here, so the hint needs no per-fragment
    // state to open the login page.
    loginButtonView.setOnClickListener(LoginClickListener)
    // Keeps the binding and routes every visibility change through one method; because it is also
    // a (Boolean) -> Unit, it can be passed wherever such a function is expected.
    class LoginHintBinder(val recommendBinding: FragmentMainTabMainRecommendBinding) : (Boolean) -> Unit {
        fun setLoginHintVisible(visible: Boolean) {
            // GONE, not INVISIBLE, so a hidden hint takes no layout space above the content.
            recommendBinding.loginHint.visibility = if (visible) View.VISIBLE else View.GONE

            // Only the visible case calls p0.a with the hint view and image resource, so hiding
            // the hint makes no call.
            if (visible) {
                p0.a(recommendBinding.loginHint, R.mipmap.hint_main_login)
            }
        }

        // Forwards to setLoginHintVisible, so calling the binder as a function and calling the
        // method have the same effect.
        override fun invoke(visible: Boolean) {
            setLoginHintVisible(visible)
        }
    }

    // 当用户登录状态变了时,设置视图的可见性为未登录.
    val loginHintBinder = LoginHintBinder(recommendBinding)

    // 初始化绑定可见性.
    loginHintBinder.setLoginHintVisible(UserManager.getInstance().getUser() == null)

    // The login event stream is moved to the main thread first, so the view updates in accept run
    // on the UI thread. It is then passed together with this fragment and ON_DESTROY before
    // subscribing, and errors go to RxErrorHandler's consumer.
    e.c0.b.f.a.c.a_2.a(
        RxBus.getInstance().toObservable(UserLoginEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()),
        this,
        Lifecycle.Event.ON_DESTROY
    ).subscribe(object : Consumer<UserLoginEvent> {
        override fun accept(t: UserLoginEvent) {
            // A null user on the event means logged out, which shows the hint; any non-null user
            // hides it.
            loginHintBinder.setLoginHintVisible(t.user == null)
        }
    }, RxErrorHandler.errorConsumer())

    // 设置网络错误视图.
    val listState = recommendBinding.recommendContent.listStateView
    // The network-error and empty states are given the same image and the same string, so both
    // look identical.
    listState.setNetworkErrorHint(R.mipmap.state_empty_main, R.string.mainMain_networkError)
    listState.setEmptyHint(R.mipmap.state_empty_main, R.string.mainMain_networkError)
    listState.enableDefaultRefresh(this)

    // setLayoutHeight
    val recyclerView: View = recommendBinding.root
    // When the root is already laid out and no new layout is pending, its measured sizes can be
    // used now. Otherwise the heights would read as zero, so sizing waits for the next layout
    // pass.
    if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
        // For example, a 300px header and an 1800px root give the state view a minimum height of
        // 300 and a fixed height of 1800, so it fills the page under the header.
        listState.minimumHeight = recommendBinding.header.measuredHeight
        listState.layoutParams.height = recommendBinding.root.measuredHeight
        listState.requestLayout()
    } else {
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first so the sizing runs only once. Without this,
                // every later layout change would reset the heights and call requestLayout again.
                v.removeOnLayoutChangeListener(this)
                listState.minimumHeight = recommendBinding.header.measuredHeight
                listState.layoutParams.height = recommendBinding.root.measuredHeight
                listState.requestLayout()
            }
        })
    }
    // show runs right away in both branches, so in the deferred case the view is shown before its
    // heights are set.
    listState.show()
}

/**
 * 设置推荐页各模块的点击事件.
 */
fun TabMainRecommendFragment.initViewListener(recommendBinding: IncludeMainTabMainRecommendBinding) {
    // Pull-to-refresh is attached through the included refresh header's root view.
    RecommendPullRefresh.bind(this, recommendBinding.refreshHeader.root)

    // 直播状态变化时刷新直播条目
    ListBinder.bind(this, { recommendBinding.mainResult?.activity?.let { listOf(it) } ?: emptyList() }, { _: Int, _: LiveDetailInfo -> recommendBinding.liveSection.liveItem.invalidateAll() })

    // 广告信息的点击
    recommendBinding.flashBanner.adapter = FlashBannerAdapter(recommendBinding.flashBanner, object : OnItemClickListener<Flash> {
        override fun onItemClick(data: Flash) {
            FlashNavigator.navigate(this@initViewListener, data)
            // The statistics event is sent only when the page is non-null; navigation has already
            // started either way.
            val page = data.page ?: return
            Statistics.onEventWithParams(
                "EnterAnyDetail_fromIndexFlash", mapOf("page" to page)
            )
        }
    })

    // banner点击事件
    recommendBinding.memberBanner.image.setOnClickListener {
        // 选中的广告
        val flash = recommendBinding.memberBanner.flash
        // The flash is read from the member banner when the image is clicked; with no flash bound,
        // the click does nothing and sends no statistics event.
        if (flash != null) {
            Statistics.onEvent("member_tuiguang")
            PageJumper.jump(
                requireContext(),
                flash.title, flash.imge_url, flash.page
            )
        }
    }

    val liveBinding = recommendBinding.liveSection.liveItem
    // Only the subscribe button is tinted, to black; the other live item views keep their own
    // colors.
    TintUtils.tint(liveBinding.subscribeButton, Color.BLACK)
    // liveDetail is read at click time, so the gateway always gets the detail most recently bound
    // to the live item.
    liveBinding.root.setOnClickListener {
        ARouter.getInstance().build("/live/gateway")
            .withParcelable("detail", liveBinding.liveDetail)
            .navigation()
    }

    // 预约直播
    val subscribeListener = View.OnClickListener {
        // The button and the text share this one listener. Each click starts a new subscribe
        // request for whatever liveDetail is bound at that moment.
        LiveSubscribeHelper.subscribe(requireContext(), this, liveBinding.liveDetail)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // invalidateAll rebinds the live item so the subscribe views show the new state.
                liveBinding.invalidateAll()
            }, {
                // On failure the error is reported and the item is still rebound, so the subscribe
                // views do not stay in an in-between state.
                RxErrorHandler.onError(it)
                liveBinding.invalidateAll()
            })
    }
    liveBinding.subscribeButton.setOnClickListener(subscribeListener)
    liveBinding.subscribeText.setOnClickListener(subscribeListener)
    // 点击share
    liveBinding.share.setOnClickListener {
        val liveDetail = liveBinding.liveDetail
        // The share dialog is built from the current liveDetail and shown in the child fragment
        // manager, so it is tied to this fragment.
        val dialog = CommonShareFactory.createLiveShare(liveDetail)
        dialog.show(childFragmentManager, "CommonShareFactory")
    }
    // 全部直播入口
    val parent = {
        var property = parentFragment
        while (property != null && property !is MainPageNavigator) property = property.parentFragment
        val parentFragment = property
        if (parentFragment is MainPageNavigator) {
            // The loop above stops at the nearest ancestor that implements MainPageNavigator, or
            // at null when the chain runs out. If a navigator is found, the main page switches to
            // this Uri instead of opening a new screen.
            parentFragment.jumpToPage(Uri.parse("demoapp://main/index/-4"))
        } else {
            // No ancestor implements MainPageNavigator, for example when the fragment sits
            // directly in an activity, so the standalone all-live list route opens instead.
            ARouter.getInstance().build("/live/allLiveListTab").navigation()
        }
    }
    // The "more" link and the title run the same lookup, so both always go to the same place.
    recommendBinding.liveSection.more.setOnClickListener { parent() }
    recommendBinding.liveSection.title.setOnClickListener { parent() }

    // 进入选择频道.
    recommendBinding.hotSection.more.setOnClickListener {
        // This section and those below use the reified helper at the end of this file, giving the
        // "more" link and the title the same target.
        startActivity<ChannelVideoListActivity>()
    }
    recommendBinding.hotSection.title.setOnClickListener {
        startActivity<ChannelVideoListActivity>()
    }

    // 去课程列表, 在主界面课程表点击.
    recommendBinding.courseSection.more.setOnClickListener {
        startActivity<CourseListActivity>()
    }
    recommendBinding.courseSection.title.setOnClickListener {
        startActivity<CourseListActivity>()
    }

    // 达人秀.
    val talkerPreviewData = recommendBinding.talkerSection
    talkerPreviewData.root.setOnClickListener {
        // Clicking the section root opens the header talker's video by vid; if there is no talker
        // or no header, nothing happens.
        talkerPreviewData.talker?.header?.let {
            startActivity(IjkVideoDetailActivity.newIntent(requireContext(), it.vid))
        }
    }
    // The three small talker bindings get the same handler. A null binding is skipped, and a null
    // talker makes its click do nothing.
    arrayOf(talkerPreviewData.talker1, talkerPreviewData.talker2, talkerPreviewData.talker3).forEach { talkerBinding ->
        talkerBinding?.root?.setOnClickListener { view ->
            talkerBinding.talker?.let {
                // The context comes from the clicked view rather than requireContext, and the
                // talker is read when the click happens.
                startActivity(IjkVideoDetailActivity.newIntent(view.context, it.vid))
            }
        }
    }
    talkerPreviewData.more.setOnClickListener {
        startActivity<TalkerHeaderListActivity>()
    }
    talkerPreviewData.title.setOnClickListener {
        startActivity<TalkerHeaderListActivity>()
    }

    // 专题.
    recommendBinding.specialSection.more.setOnClickListener {
        startActivity<SpecialListActivity>()
    }
    recommendBinding.specialSection.title.setOnClickListener {
        startActivity<SpecialListActivity>()
    }
}


/**
 * 处理[MainTabMainResult]加载完成后的逻辑.
 */
fun TabMainRecommendFragment.onLoadMainResult(
    recommendBinding: IncludeMainTabMainRecommendBinding,
    mainResult: MainTabMainResult
) {
    // The content root becomes visible only once a result has arrived.
    recommendBinding.root.visibility = View.VISIBLE

    // 设置 MainResult.
    recommendBinding.mainResult = mainResult

    // 设置flash图片.
    recommendBinding.flashBanner.adapter?.apply {
        // setData followed by notifyDataSetChanged redraws every page. If the adapter was never
        // set, the banner keeps its old state.
        setData(mainResult.flash)
        notifyDataSetChanged()
    }

    // 直播状态.
    recommendBinding.liveSection.liveItem.apply {
        tagContainer.apply {
            // The container is made visible first and then hidden if none of its children is
            // VISIBLE; for example, three GONE children turn it GONE.
            visibility = View.VISIBLE
            // 没有可见的子视图时隐藏
            if (!children.any { it.visibility == View.VISIBLE }) {
                visibility = View.GONE
            }
        }

        // The hex literal does not fit in an Int, so toInt turns it into the signed ARGB int the
        // color setter expects.
        BackgroundUtils.setBackgroundColor(liveTag, 0xFFFF6F6F.toInt())
        liveStatus.text = "直播中"
        // The live tag is shown only while the result's activity counts as living, and only then
        // does the animation start, if its drawable is Animatable.
        val living = LiveSubscribeHelper.isLiving(mainResult.activity)
        liveTag.visibility = if (living) View.VISIBLE else View.GONE
        if (living) {
            (liveAnim.drawable as? Animatable)?.start()
        }
    }

    // 设置热点模块信息.
    LinearLayoutBinder.bind(recommendBinding.hotSection.container, mainResult.hot_selection?.toList(), BaseViewHolder::class.java, object : VideoItemListener {
        override fun onItemClick(data: VideoDetailInfo) {
            // The statistics event is sent before the detail screen starts, once per click.
            Statistics.onEvent("EnterVideoDetail_fromIndex")
            startActivity(IjkVideoDetailActivity.newIntent(context, data))
        }

        override fun onShareClick(data: VideoDetailInfo) {
            val shareFragment = CommonShareFactory.createVideoShare(data)
            // The share dialog goes into the child fragment manager, as the live share does.
            shareFragment.show(childFragmentManager, "CommonShareFactory")
        }

        override fun onPublisherClick(publisher: Publisher) {
            startActivity(PublisherActivity.newIntent(requireContext(), publisher))
        }
    })

    // 设置课程模块信息.
    LinearLayoutBinder.bind(recommendBinding.courseSection.container, mainResult.course?.toList(), BaseViewHolder::class.java, object : CourseItemListener {
        override fun onItemClick(data: Course, vararg views: View) {
            // The clicked course is sent to the gateway route as a Parcelable; the views passed
            // with the click are not used.
            ARouter.getInstance().build("/course/gateway").withParcelable("detail", data).navigation()
        }
    })

    // 设置专题模块信息.
    LinearLayoutBinder.bind(recommendBinding.specialSection.container, mainResult.special_topic?.toList(), BaseViewHolder::class.java, object : SpecialItemListener() {
        override fun onViewHolderCreated(holder: BaseViewHolder<SpecialInfo>) {
            super.onViewHolderCreated(holder)
            // After the default setup, special items lose their vertical margins. If the layout
            // params are not MarginLayoutParams, the item is left as it is.
            val marginLayoutParams = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            marginLayoutParams.topMargin = 0
            marginLayoutParams.bottomMargin = 0
        }

        override fun onItemClick(data: SpecialInfo, vararg views: View) {
            // The clicked views are passed into TransitionHelper.startActivity along with the
            // intent, so the transition can use them.
            TransitionHelper.startActivity(
                this@onLoadMainResult,
                SpecialVideoListActivity.newIntent(
                    requireContext(),
                    data
                ), *views
            )
        }
    })
}

/**
 * 处理广告返回信息.
 */
fun TabMainRecommendFragment.onLoadAd(recommendBinding: IncludeMainTabMainRecommendBinding, dalsaNex: List<DalsaNex>) {
    // 将获取到的广告插入轮播图.
    recommendBinding.mainResult?.let {
        // Missing ads are simply not inserted.
        // Only the first two ads are converted; any beyond that are ignored.
        val flashList = AdxConverter.convert(dalsaNex.take(2), Flash::class.java)
        // A result without a flash list leaves this null: no ad is inserted, and it.flash is set
        // back to null.
        val mutableListOf = it.flash?.toMutableList()
        mutableListOf?.apply {
            // A null ad entry is skipped. The second insert is placed after the first one has
            // shifted the list, so [A, B, C] becomes [A, X, B, C] and then [A, X, B, Y, C]. A
            // shorter list gets the ad appended at its end.
            flashList.getOrNull(0)?.let { this.add(minOf(1, size), it) }
            flashList.getOrNull(1)?.let { this.add(minOf(3, size), it) }
        }
        // The list with the ads is written back into the result, so a second onLoadAd call starts
        // from a list that already holds the earlier ads.
        it.flash = mutableListOf
        recommendBinding.flashBanner.adapter?.apply {
            // The banner is refreshed from it.flash, so it shows the list with the ads just
            // inserted.
            setData(it.flash)
            notifyDataSetChanged()
        }
    }
}

/**
 * 启动Activity的简单封装.
 */
inline fun <reified T : Activity> Fragment.startActivity() {
    // The intent is built from the fragment's current context and targets the reified activity
    // class T.
    val intent = Intent(context, T::class.java)
    startActivity(intent)
}
