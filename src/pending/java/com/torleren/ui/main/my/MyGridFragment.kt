/*
 * Builds the "my" screen: a header with the user's avatar, name, signature and VIP state, a grid
 * of menu entries, a list of video sections with an ad placed through AdListLoader, and a separate
 * ad shown over the activity. createContentView inflates and stores the binding, then
 * onContentViewCreated wires the click listeners, replays pendingAction, fills the list and loads
 * the standalone ad. updateUserInfo can arrive before the view exists, so it stores its rendering
 * as a closure in pendingAction and runs it only when a binding is present. onResume requests VIP
 * member info for the logged-in user and binds the level icon from the reply.
 */
package com.torleren.ui.main.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.core.binder.ViewAdBinder
import app.core.common.EventBusHolder
import app.core.common.SectionNavigator
import app.core.common.VipIconHelper
import app.core.common.ad.AdListLoader
import app.core.common.arch.scope.LifecycleScopes
import app.core.data.remote.AccountManager
import app.core.data.remote.AdManager
import app.core.image.ImageBindingAdapter
import app.core.net.RxErrors
import app.core.net.WebUrls
import app.core.net.awaitBody
import app.core.ui.main.WindowInsetsHelper
import app.core.ui.main.my.MyGridVideoSectionBinder
import app.core.util.StatusBarUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.app.BindCourseDialog
import com.torleren.bean.ViewAd
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.event.MainMyHighlightEvent
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.bean.video.MyGridVideoSection
import com.torleren.bean.video.MyGridVideos
import com.torleren.bean.vip.VipMember
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentMyGridBinding

import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

import t.d.a.c0

class MyGridFragment : BaseMyFragment() {

    /**
     * Set in createContentView and null before it; the callbacks reach it with ?. so they do
     * nothing until then, while onContentViewCreated relies on it with !!.
     */
    private var binding: FragmentMyGridBinding? = null

    /**
     * Holds the rendering from the latest updateUserInfo call. onContentViewCreated runs it
     * without resetting it, so a re-created view gets the latest user applied again.
     */
    private var pendingAction: (() -> Unit) = EmptyAction

    /**
     * Shared no-op that stands for "nothing pending", so pendingAction never needs a null check.
     */
    object EmptyAction : (() -> Unit) {
        override fun invoke() {}
    }

    private fun initRecyclerView(binding: FragmentMyGridBinding) {
        binding.contentRecyclerView.run {
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The ad id request starts before the video request is awaited, so both run at the same
        // time.
        LifecycleScopes.scopeOf(this).launch {

            // The adapter and AdListLoader get this same list, so what the loader inserts and the
            // video content end up in one backing list.
            val items = ArrayList<Any>()

            val adapter = MultiTypeAdapter(items).apply {
                register(ViewAd::class.java, ViewAdBinder(requireActivity()))
                register(
                    MyGridVideoSection::class.java,
                    object : MyGridVideoSectionBinder() {
                        override fun onSectionClick(item: MyGridVideoSection) {
                            SectionNavigator.open(requireContext(), item.title, item.cover, item.page)
                        }
                    }
                )
            }

            // 绑定数据Adapter
            binding.contentRecyclerView.adapter = adapter

            // 初始化广告载入器
            val adLoader = AdListLoader(requireContext(), adapter, items)

            // 加载推荐广告ID。
            val deferAdId = AdManager.loadAdIdAsync(this, 6)

            //加载"我的"视频内容
            val value: MyGridVideos = AccountManager.api()
                .myGridVideos().awaitBody() ?: return@launch
            // If the body comes back null the coroutine returns here, so the title stays unset and
            // no ad is inserted.
            binding.recommendVideoText.text = value.title
            items.addAll(value.content)

            // A full refresh, since the list was empty and has just been filled in one step.
            adapter.notifyDataSetChanged()

            // 添加广告
            if (deferAdId.isCompleted) {
                // getCompleted is only valid once isCompleted is true; this path inserts at once
                // and skips starting a child coroutine. ZeroIntSupplier passes 0 as the int
                // argument.
                deferAdId.getCompleted()
                    ?.takeIf { isAdIdAvailable(it) }
                    ?.let { adId ->
                        adLoader.insertAd(ZeroIntSupplier, adId)
                    }
            } else {
                // The child runs in the same scope, so it is cancelled with the fragment's scope
                // and only inserts after the content has been added.
                launch {
                    deferAdId.await()
                        ?.takeIf { isAdIdAvailable(it) }
                        ?.let { adId ->
                            adLoader.insertAd(ZeroIntSupplier, adId)
                        }
                }
            }
        }

    }

    /**
     * 加载广告
     */
    private fun loadAndShowAd() {
        // Independent of the list: the ad loaded here is shown only if awaitRenderSuccess yields a
        // value, and a null result at any step shows nothing.
        LifecycleScopes.scopeOf(this).launch {
            // 加载推荐广告。
            AdManager.loadAd(requireContext(), 6, AdManager.defaultCallback())
                ?.awaitRenderSuccess()?.show(requireActivity())
        }
    }

    /**
     * 消息角标更新
     */
    override fun onBadgeRefreshed() {
        // Read into a local once, so the null check and both count() calls use the same event; a
        // count of 3 shows the text "3".
        val event = badgeRefreshEvent
        binding?.messagesImage?.run {
            if (event != null && event.count() > 0) showTextBadge(event.count().toString()) else b()
        }
        // Posted even when binding is null, with the same "count above zero" flag used for the
        // badge.
        EventBusHolder.instance().post(MainMyHighlightEvent(event != null && event.count() > 0))
    }

    override fun setSubscribeBadgeVisible(needShow: Boolean) {
    }

    /**
     * With a null user every field falls back: the default head icon, the default name resource,
     * the default sign resource through c0, and the non-VIP texts.
     */
    override fun updateUserInfo(user: User?) {
        super.updateUserInfo(user)
        pendingAction = {
            binding?.run {
                ImageBindingAdapter.loadImage(headerImage, user?.headimgurl, R.drawable.default_head_icon)

                nameText.text = user?.username ?: getString(R.string.mainMy_userName)
                // A null user also lands here, since user?.signature is then null.
                if (user?.signature.isNullOrEmpty()) {
                    signText.c0(R.string.mainMy_userSign)
                } else {
                    signText.text = user?.signature
                }
                // Comparing with true treats a null user the same as an expired VIP.
                vipText.text = if (user?.isVipValid() == true) getString(R.string.vip_vip) else getString(R.string.vip_noneVip)
                vipSummaryText.text =
                    if (user?.isVipValid() == true) getString(R.string.vip_vipDetail) else getString(R.string.vip_vipDetail_noneVip)
            }
        }
        // Applies the closure at once when a view exists and clears it, otherwise leaves it for
        // onContentViewCreated.
        binding?.takeIf { it.headerImage != null }?.run {
            pendingAction()
            pendingAction = EmptyAction
        }
    }

    override fun onRefreshAfterLogin() {

    }

    override fun onLiveEventsCleared() {
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        binding?.run{ vipLevelText?.run {
            // Logged in: VipIconConsumer binds the reply to the icon and errors go to
            // RxErrors.consumer(); logged out: the icon is hidden.
            if (userHolder.currentUser() != null) {
                AccountManager.vipApi().memberInfo().subscribe(VipIconConsumer(this), RxErrors.consumer())
            } else {
                visibility = View.GONE
            }
        } }

    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so onContentViewCreated can read it.
        return FragmentMyGridBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * The order matters: listeners first, then any user info that came in before the view, then
     * the list and the standalone ad.
     */
    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            WindowInsetsHelper.fitTop(root)

            // 定位引导线的distance
            (dividerLine.layoutParams as ConstraintLayout.LayoutParams).guideBegin =
                StatusBarUtils.statusBarHeight(requireContext())

            // 默认隐藏
            vipLevelText.visibility = View.GONE

            // menuClickListener comes from the base class and handles every one of these views.
            headerImage.setOnClickListener(menuClickListener)
            messagesImage.setOnClickListener(menuClickListener)
            preferenceImage.setOnClickListener(menuClickListener)
            preferenceImage.setOnClickListener(menuClickListener)
            courseText.setOnClickListener(menuClickListener)
            offlineText.setOnClickListener(menuClickListener)
            likeText.setOnClickListener(menuClickListener)
            recordText.setOnClickListener(menuClickListener)
            liveEventText.setOnClickListener(menuClickListener)
            couponText.setOnClickListener(menuClickListener)
            subscribeText.setOnClickListener(menuClickListener)
            shareText.setOnClickListener(menuClickListener)
            feedbackText.setOnClickListener(menuClickListener)
            redEnvelopeText.setOnClickListener(menuClickListener)
            // This listener keeps the binding, so the web page title is whatever campaignText
            // shows at click time.
            campaignText.setOnClickListener(WebViewClickListener(this))
            courseBindText.setOnClickListener(object : View.OnClickListener {//绑定课程
                override fun onClick(v: View?) {
                    // Logged-out users go to login; otherwise a successful bind opens the course
                    // center through CourseCenterAction.
                    if (userHolder.currentUser() == null)
                        navigateToLogin()
                    else
                        BindCourseDialog().apply {
                            setOnBindListener(CourseCenterAction)
                        }.show(childFragmentManager, "")
                }
            })
            vipText.setOnClickListener(VipCenterClickListener)
        }

        pendingAction()
        initRecyclerView(binding!!)
        loadAndShowAd()

    }

    class WebViewClickListener(private val binding: FragmentMyGridBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            // The URL is built from WebUrls.BASE with a fixed path appended.
            ARouter.getInstance().build("/view/webView").withString(
                "title",
                binding.campaignText.text.toString()
            )
                .withString("url", "${WebUrls.BASE}market/2020/campaign")
                .navigation()
        }
    }

    object CourseCenterAction : (() -> Unit) {
        override fun invoke() {
            // Opens the course route with pageIndex set to 1.
            ARouter.getInstance().build("/mine/course").withInt("pageIndex", 1).navigation()
        }
    }

    object VipCenterClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/vip/vipCenter").navigation()
        }
    }

    class VipIconConsumer(private val view: TextView) : Consumer<NetResult<VipMember.UserInfoBean>> {
        override fun accept(t: NetResult<VipMember.UserInfoBean>) {
            // A null content passes null for both mid and member_icon to VipIconHelper.bind.
            VipIconHelper.bind(view, t.content?.mid, t.content?.member_icon)
        }
    }

    /**
     * Always returns 0.
     */
    object ZeroIntSupplier : () -> Int {
        override fun invoke(): Int {
            return 0
        }
    }

    override fun openProfileEdit(context: FragmentActivity) {
        // The context parameter is not used; ARouter works out the navigation itself.
        ARouter.getInstance().build("/user/editProfile").navigation()
    }
}
