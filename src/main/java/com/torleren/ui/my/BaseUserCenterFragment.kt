/*
 * Builds the user-center screen. It fills the header from the user LiveData, wires each entry row
 * to navigation, analytics or a login gate, and loads growth data, recommended videos, an ad slot
 * and a popup ad. The presenter is created in onViewCreated and receives the grid and growth data.
 * Each onResume re-fetches the VIP badge and calls loadUserData, whose coroutines use the
 * presenter. That works because onViewCreated always runs before onResume. Lite package names hide
 * most rows and skip data loading, and subclasses can override bindUser.
 */
package com.torleren.ui.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.app.BindCourseDialog
import com.torleren.base.app.AppConstants
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ViewAdLoader
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.user.User
import com.torleren.bean.video.SimpleVideoInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentUserCenterBinding
import com.torleren.module.LoginChecker
import com.torleren.module.UserHolder
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.feedback.FeedbackWebViewActivity
import com.torleren.ui.history.WatchHistoryActivity
import com.torleren.ui.liveEvents.coupon.CouponListActivity
import com.torleren.ui.my.bought.BoughtActivity
import com.torleren.ui.my.collection.MyCollectionActivity
import com.torleren.ui.offline.OfflineVideoListActivity
import com.torleren.ui.preference.PreferenceActivity
import com.torleren.ui.publisher.list.my.MySubscribePublisherActivity
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.VipBadgeRenderer
import com.torleren.util.WebSettingUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.glide.TextViewDrawableTarget
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.viewModel.setImageUrlOrRes
import density.DensityUtils
import analytics.Analytics
import router.Router
import kotlinx.coroutines.launch

abstract class BaseUserCenterFragment : BaseFragment() {
    /**
     * 获取viewBinding
     */
    lateinit var viewBinding: FragmentUserCenterBinding

    /**
     * Assigned in onViewCreated and read inside the loadUserData coroutines; reading it before
     * that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: UserCenterPresenter

    /**
     * Taken from the service locator once, at construction; the click handlers read currentUser
     * from it to choose between opening a page and showing the login gateway.
     */
    val userHolder: UserHolder = AppServiceLocator.userHolder

    companion object {
        /**
         * Passed to startActivityForResult when the offline list is opened, so the returned result
         * can be told apart from other requests.
         */
        const val OFFLINE_REQUEST_CODE = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentUserCenterBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * 根据用户信息刷新界面
     */
    open fun bindUser(user: User?) {

        // A null user or a null avatar URL falls back to the default head icon resource.
        setImageUrlOrRes(viewBinding.ivAvatar, user?.headimgurl, R.mipmap.default_head_icon_user_center)

        // A logged-out (null) user gets placeholder name and signature strings; an empty signature
        // also falls back to the placeholder.
        viewBinding.tvUserName.text = user?.username ?: getString(R.string.mainMy_userName)
        if (user?.signature.isNullOrEmpty()) {
            viewBinding.tvUserSign.setText(R.string.mainMy_userSign)
        } else {
            viewBinding.tvUserSign.text = user?.signature
        }

        //根据用户vip状态显示不同状态
        viewBinding.tvVipTitle.text = if (user?.isVipValid() == true) getString(R.string.vip_vip) else getString(R.string.vip_noneVip)
        // Both the title and the detail use the same check, and `== true` turns a null user into
        // false, so logged-out users see the non-VIP strings.
        viewBinding.tvVipDetail.text = if (user?.isVipValid() == true) getString(R.string.vip_vipDetail) else getString(R.string.vip_vipDetail_noneVip)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only for a logged-in user; for a null user the badge view is
        // left as it is.
        if (AppServiceLocator.userHolder.currentUser != null) {
            //用户已登录
            LifecycleScopeRegistry.scopeOf(this).launch {
                val vipMemberUserInfoBean = AppServiceLocator.userManager.fetchVipMemberInfo()
                // Only vipstatus 1 shows a badge; a null result or any other status hides the
                // badge view.
                if (vipMemberUserInfoBean != null && vipMemberUserInfoBean.vipstatus == 1) {
                    //vip显示vip会员勋章
                    if (vipMemberUserInfoBean.mid >= 33) {
                        // For mid 33 and above, the remote icon is loaded at 30x15 dp converted to
                        // pixels (60x30 px at density 2) and set as the TextView's start drawable;
                        // lower mids go to VipBadgeRenderer.
                        requestManagerFor(viewBinding.tvVipBadge).load(vipMemberUserInfoBean.member_icon).override(DensityUtils.dp2px(viewBinding.tvVipBadge.context, 30f), DensityUtils.dp2px(viewBinding.tvVipBadge.context, 15f))
                            .into(TextViewDrawableTarget(viewBinding.tvVipBadge, TextViewDrawableTarget.PLACE_START))
                    } else {
                        VipBadgeRenderer.bindBadge(viewBinding.tvVipBadge, vipMemberUserInfoBean.mid, vipMemberUserInfoBean.member_icon, true)
                    }
                } else {
                    //不显示vip图标
                    viewBinding.tvVipBadge.visibility = View.GONE
                }
            }

        }
        // Called on every resume, whether or not a user is logged in; the video grid loads even
        // for logged-out users.
        loadUserData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An anonymous presenter subclass sends video taps to WebSettingUtil with the video's
        // title, cover and page.
        presenter = object : UserCenterPresenter(requireActivity(), viewBinding) {
            override fun onVideoClick(info: SimpleVideoInfo) {
                WebSettingUtil.jumpToPage(requireContext(), info.title, info.cover, info.page)
            }
        }
        // 点击编辑资料
        viewBinding.itemEditProfile.setOnClickListener {
            // Gated rows follow one pattern: with a current user they open the page and track it,
            // otherwise they open the login gateway.
            if (userHolder.currentUser != null) {
                Router.getInstance().build("/user/editProfile").navigation()
                Analytics.trackEvent("EnterProfileEdit_fromIndex")
            } else {
                showLoginGateway()
            }
        }
        //点击VIP会员中心
        viewBinding.itemVipCenter.setOnClickListener {
            Router.getInstance().build("/vip/vipCenter").navigation()
        }
        // 点击优惠券
        viewBinding.itemCoupon.setOnClickListener {
            if (userHolder.currentUser != null) {
                startActivity(Intent(context, CouponListActivity::class.java))
                trackPage("course")
            } else {
                showLoginGateway()
            }
        }
        // 点击观看记录
        viewBinding.itemWatchHistory.setOnClickListener {
            if (userHolder.currentUser != null) {
                Analytics.trackEvent("EnterPlayingRecord_fromIndex")
                startActivity(Intent(context, WatchHistoryActivity::class.java))
                trackPage("record")
            } else {
                showLoginGateway()
            }

        }
        //点击票务中心
        viewBinding.itemTicketOrder.setOnClickListener {
            if (userHolder.currentUser != null) {
                Router.getInstance().build("/mine/liveEvent").navigation()
                trackPage("activity")
            } else {
                showLoginGateway()
            }
        }
        // 点击已购课程
        viewBinding.itemBought.setOnClickListener {
            if (userHolder.currentUser != null) {
                startActivity(Intent(context, BoughtActivity::class.java))
                trackPage("course")
            } else {
                showLoginGateway()
            }
        }

        //点击绑定剧集
        viewBinding.itemBindCourse.setOnClickListener {
            if (AppServiceLocator.userHolder.currentUser == null) {
                showLoginGateway()
            } else {
                // After a successful bind, the bought list opens on pageIndex 1; the dialog is
                // shown with an empty tag.
                BindCourseDialog().also { d ->
                    d.onSuccess = {
                        Router.getInstance().build("/mine/bought").withInt("pageIndex", 1).navigation()
                    }
                }.show(childFragmentManager, "")
            }
        }

        // 点击收藏夹
        viewBinding.itemCollection.setOnClickListener {
            if (userHolder.currentUser != null) {
                Analytics.trackEvent("EnterMyFavorite_fromIndex")
                startActivity(Intent(context, MyCollectionActivity::class.java))
                trackPage("favourite")
            } else {
                showLoginGateway()
            }
        }
        //点击关注组织
        viewBinding.itemSubscribePublisher.setOnClickListener {
            startActivity(MySubscribePublisherActivity.createIntent(requireContext(), false))
        }
        //点击我的钱包
        if (ProductFlavorsProxy.isEnabledFeature(-2147483646)) {
            viewBinding.itemWallet.visibility = View.VISIBLE
        }
        viewBinding.itemWallet.setOnClickListener {
            Router.getInstance().build("/user/wallet").navigation()
        }
        // 打开 logo_page 中保存的页面
        viewBinding.itemLogoPage.setOnClickListener {
            // When the fragment is detached, context is null, so preferences and logoPage are null
            // too.
            val preferences = context?.getSharedPreferences("logo_page", Context.MODE_PRIVATE)
            // A missing key yields the empty default string, which is passed on to jumpToPage
            // unchanged.
            val logoPage = preferences?.getString("logo_page", "")
            WebSettingUtil.jumpToPage(requireContext(), logoPage)
        }
        viewBinding.itemNoOp.setOnClickListener {

        }
        // 点击离线缓存
        viewBinding.itemOffline.setOnClickListener {
            val intent = Intent(context, OfflineVideoListActivity::class.java)
            // Started for a result, with OFFLINE_REQUEST_CODE, unlike the other rows, which use
            // plain startActivity.
            startActivityForResult(intent, OFFLINE_REQUEST_CODE)
            trackPage("download")
        }

        // 点击设置
        viewBinding.itemSettings.setOnClickListener {
            startActivity(Intent(context, PreferenceActivity::class.java))
            Analytics.trackEvent("EnterSetting_fromIndex")
            trackPage("setting")
        }

        // 点击反馈与帮助
        viewBinding.itemFeedback.setOnClickListener {
            startActivity(Intent(context, FeedbackWebViewActivity::class.java))
            trackPage("feedback")
        }

        // 点击分享
        viewBinding.itemShare.setOnClickListener {
            ShareDialogs.forApp().show(childFragmentManager, "CommonShareFactory")
            trackPage("share")
        }

        //成长
        viewBinding.itemGrowth.setOnClickListener {
            Router.getInstance().build("/user/growth").navigation()
        }

        // The popup ad is requested once per view creation, while loadUserData runs on every
        // resume.
        loadAd()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; LiveData
        // delivers its current value on observe, so the header fills right away if a user is set.
        AppServiceLocator.userHolder.getUserLiveData().observe(viewLifecycleOwner) {
            bindUser(it)
        }

        // 当前是lite版本的时候 隐藏一部分入口
        if (AppConstants.LITE_PACKAGE_NAMES.contains(requireContext().packageName)) {
            // Runs after the flavor check, so a wallet row made visible above is hidden again in
            // lite. Edit profile, collection, logo page, settings, feedback and growth stay
            // visible.
            viewBinding.run {
                arrayOf(
                    itemVipCenter, itemCoupon, itemWatchHistory, itemTicketOrder, itemBought, itemBindCourse,
                    itemSubscribePublisher, itemWallet, itemNoOp, itemOffline, itemShare
                ).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    fun loadUserData() {

        // 如果用户是lite版本 不加载相关数据
        if (AppConstants.LITE_PACKAGE_NAMES.contains(requireContext().packageName)) {
            // Lite packages skip both the growth and the video requests.
            return
        }

        if (AppServiceLocator.userHolder.currentUser != null) {
            LifecycleScopeRegistry.scopeOf(this).launch {
                //成长
                // Login is checked before the growth request. A null growth result leaves the
                // growth section unchanged.
                LoginChecker.loadRecords(requireContext())
                // loadRecords is awaited before the growth request; a null growth result ends the
                // coroutine without binding.
                val userCenterGrowth = AppServiceLocator.mainApi.getPersonalCenterGrowth().awaitLocalContent() ?: return@launch
                presenter.bindGrowth(userCenterGrowth)
            }
        }

        // 视频数据
        LifecycleScopeRegistry.scopeOf(this).launch {
            // The ad id request starts before the video fetch, so both run at the same time. The
            // deferred is tied to this coroutine's scope.
            val adIdDeferred = ViewAdLoader.loadAdIdAsync(this, 6)
            val myGridVideos = AppServiceLocator.mainApi
                .getRecommendedVideos().awaitLocalContent() ?: return@launch
            presenter.bindVideos(myGridVideos)
            // If the ad id is ready, it is inserted right after the videos are bound; otherwise a
            // child coroutine waits for it, so the grid is never held back by the ad.
            if (adIdDeferred.isCompleted) {
                presenter.insertAdIfAvailable(adIdDeferred.getCompleted())
            } else {
                launch {
                    presenter.insertAdIfAvailable(adIdDeferred.await())
                }
            }
        }
    }

    fun loadAd() {
        // 加载并展示广告
        LifecycleScopeRegistry.scopeOf(this).launch {
            // A null ad means nothing is shown; requireActivity assumes the fragment is still
            // attached when the fetch returns.
            val viewAd = ViewAdLoader.fetchNotifyAd(requireContext(), 6, ViewAdLoader.defaultPopupType)
            viewAd?.show(requireActivity())
        }
    }

    fun trackPage(page: String) {
        // Every page-entry event shares one event name and differs only by the page parameter.
        Analytics.onEvent(
            "EnterPage_fromProfile", mapOf(
                "page" to page
            )
        )
    }

    fun showLoginGateway() {
        // Shared by every gated row when there is no current user.
        Router.getInstance().build("/user/loginGateway").navigation()
    }
}
