/*
 * Shows the VIP member detail screen and keeps it in sync with the server: every onResume starts
 * refresh(), whose success path stores the VipMember in the data binding and then lets
 * onVipDetailRefreshed set the visibility of the buy and renew entries, the rights items and a
 * one-time guide overlay. Click handlers read that bound member to build ARouter navigations, so
 * before the first load they send null or default extras. Payment runs through a lazily built
 * contract handed to VipPayPresenter in onCreate. The result returned to the caller is decided in
 * finish() from the member's VIP validity.
 */
package com.torleren.ui.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.trello.lifecycle2.android.lifecycle.kotlin.bindUntilEvent
import com.torleren.R
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.vip.VipBanner
import com.torleren.bean.vip.VipMember
import com.torleren.binder.RightsItem
import com.torleren.component.core.AppComponent
import com.torleren.databinding.ActivityVipRightBinding
import com.torleren.listener.RightsItemClick
import com.torleren.net.IgnoreCallback
import com.torleren.retrofitUtil.NetErrorHandler
import com.torleren.retrofitUtil.RetrofitTransformers
import com.torleren.util.HintEventHelper
import com.torleren.util.ProgressDialogHelper
import com.torleren.util.gio.GioTracker
import com.torleren.util.kotlin.DataBindingHelper
import com.torleren.util.kotlin.doOnBound
import com.torleren.util.kotlin.toArrayList
import com.torleren.view.ViewLocationUtils
import com.torleren.view.binder.ItemBinderUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textResource
import org.jetbrains.anko.view

/**
 * 会员详情
 */
@Route(path = "/vip/vipRight", extras = 6)
class VipRightActivity : BaseActivity() {

    // 业务接口
    private val netApi = AppComponent.vipNetApi()

    /**
     * Lazy because it looks up views with findViewById; the first access is at the VipPayPresenter
     * call in onCreate, which comes after setContentView, so the views exist by then.
     */
    private val vipPayContract by lazy {
        val progressHelper = ProgressDialogHelper(this, true)
        object : VipPayContractImpl(
            this,
            findViewById<RecyclerView>(R.id.right_content),
            findViewById<TextView>(R.id.tv_rightRenewalAgreement),
            progressHelper
        ) {
            // 支付完成回调
            override fun payResult(success: Boolean, code: Int) {
                // A failed payment does nothing here, so the screen stays open.
                if (success) {
                    // finish() below calls setResult again from the bound member, so the code that
                    // ends up returned is the one finish computes.
                    this@VipRightActivity.setResult(Activity.RESULT_OK)
                    this@VipRightActivity.finish()
                }
            }
        }
    }

    /**
     * These keys are passed to HintEventHelper; the three update keys are also handed to the
     * rights item binder as red-dot keys.
     */
    companion object {

        /**
         * 视频更新
         */
        const val VIP_VIDEO_HINT = "strEvent_vipVideoUpdate"

        /**
         * 课程更新
         */
        const val VIP_COURSE_HINT = "strEvent_vipCourseUpdate"

        /**
         * 演讲更新
         */
        const val VIP_SPEECH_HINT = "strEvent_vipSpeechUpdate"

        /**
         * 权益引导提示
         */
        const val VIP_RIGHT_HINT = "norEvent_vipRightHint_7_2"

        /**
         * 续费按钮显示点击开关
         */
        const val VIP_RENEWAL_ENABLE = "norEvent_vipRenewalEnable"

    }

    /**
     * Set in onCreate; every other member reads it, so none of them may run before onCreate.
     */
    private lateinit var binding: ActivityVipRightBinding

    /**
     * @return true:隐藏自动扣费计划 false:显示
     */
    private val vipJoinHideWithholdingPlan: Boolean
        get() = binding.member?.userinfo?.isAutoPay == true

    /**
     * Wires every click and refresh listener once; the data itself is loaded in onResume, not
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingHelper.setContentView(this, R.layout.activity_vip_right) as ActivityVipRightBinding
        val include = binding.includeRights

        include.clRenew.setOnClickListener {
            // gio event
            GioTracker.track("member_xufei")
            joinVip()
        }
        include.itemLive.root.setOnClickListener {
            gotoLive()
        }
        include.itemVideo.root.setOnClickListener {
            gotoVideo()
        }
        include.itemPpt.root.setOnClickListener {
            gotoPpt()
        }
        include.itemCourse.root.setOnClickListener {
            gotoCourse()
        }

        binding.includeHeader.btnVipGuide.run {
            setOnClickListener {
                gotoVipDetail()
            }
        }
        binding.doOnBound { _, _ ->
        }
        // 开通会员按钮
        binding.btnJoinVip.setOnClickListener {
            GioTracker.track("member_personal_join")
            joinVip()
        }

        binding.refreshLayout.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })

        // Forces creation of vipPayContract, after the binding has set the content view.
        VipPayPresenter(this, vipPayContract).start()

        binding.tvPay.setOnClickListener {
            // If no goods are selected, or they give no payment channels, the click is ignored.
            val paymentChannels = vipPayContract.selectedGoods()?.pretreatmentPayType() ?: return@setOnClickListener
            startActivity(DialogVipPayActivity.newIntent(this, paymentChannels))
        }

        // 续费协议文本
        findViewById<TextView>(R.id.tv_rightRenewalAgreement).setOnClickListener(RenewalAgreementClickListener)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_vip_right, menu)

        return true
    }

    /**
     * Both routes open another screen, yet the method still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_vip_renewal_record -> {
                ARouter.getInstance()
                    .build("/vip/renewRecord")
                    .navigation()
            }
            R.id.action_vip_renewal_redeem -> {
                ARouter.getInstance()
                    .build("/vip/redeem")
                    .navigation()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * RESULT_OK only when a member with userinfo has loaded and isVipValid is true; before the
     * first successful refresh it is always RESULT_CANCELED.
     */
    override fun finish() {
        val member = binding.member
        val userinfo = member?.userinfo
        val result = if (member != null && userinfo != null && userinfo.isVipValid) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(result)
        super.finish()
    }

    /**
     * The flag comes from the bound member, so before any load it is false.
     */
    internal fun joinVip() {
        ARouter.getInstance()
            .build("/vip/joinWithoutCheck")
            .withBoolean("vipJoinHideWithholdingPlan", vipJoinHideWithholdingPlan)
            .navigation()
    }

    /**
     *  视频专区
     */
    internal fun gotoVideo() {
        // gotoVideo, gotoPpt and gotoCourse only differ in the page index they pass: 0, 1 and 2.
        gotoRightDetail(0)
    }

    /**
     *  PPT专区
     */
    internal fun gotoPpt() {
        gotoRightDetail(1)
    }

    /**
     *  课程专区
     */
    internal fun gotoCourse() {
        gotoRightDetail(2)
    }

    /**
     * Does nothing until a member with a vipGuide has been loaded.
     */
    private fun gotoVipDetail() {
        // 弹框中的会员信息应使用binding中的（由网络请求而来）
        binding.member?.vipGuide?.let {
            VipGuideDialog(this, it).show()
        }
    }

    /**
     * If the member or its rights list is null, the "detail" extra is null.
     */
    private fun gotoRightDetail(pageIndex: Int) {
        // 视频专区 / PPT专区 / 课程专区
        val rightsList = binding.member?.rights?.list
        ARouter.getInstance().build("/vip/right/detail")
            .withInt("pageIndex", pageIndex)
            .withParcelableArrayList("detail", rightsList?.toArrayList())
            .navigation()
    }

    /**
     * 直播专区
     */
    private fun gotoLive() {
        ARouter.getInstance().build("/vip/right/liveTicket").navigation()
    }

    /**
     * Turns the spinner on by hand, because refresh() is also called from the swipe listener,
     * where the layout sets it itself.
     */
    override fun onResume() {
        super.onResume()
        binding.refreshLayout.isRefreshing = true
        refresh()

        // This reads the cached session user, which refresh() updates only when its request
        // succeeds; the label is set again at that point.
        if (AppComponent.userSession().currentUser()?.isVipValid == true) {
            binding.tvPay.textResource = R.string.vipHint_renew
        } else {
            binding.tvPay.textResource = R.string.vipHint_joinVip
        }

    }

    /**
     * 会员详情信息刷新
     */
    @SuppressLint("CheckResult")
    private fun refresh() {
        // progressDialog为空则代表无需展示
        val progressDialog = if (binding.member == null) {
            ProgressDialog(this).apply {
                setMessage("Waiting...")
                show()
            }
        } else {
            null
        }

        // The request is tied to ON_DESTROY, and doOnDispose makes sure the dialog is dismissed if
        // the activity goes away first.
        AppComponent.vipNetApi().vipMemberDetail()
            .compose(RetrofitTransformers.single())
            .doOnDispose { progressDialog?.dismiss() }
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // 隐藏刷新
                binding.refreshLayout.isRefreshing = false
                // 处理数据
                onVipDetailRefreshed(it.content)
                // 当用户会员信息变化后，更新相应缓存（本地缓存）
                AppComponent.userManager().updateVipInfo(it.content?.userinfo)
                // Reads the session only after updateVipInfo, so the label follows the freshly
                // fetched membership.
                if (AppComponent.userSession().currentUser()?.isVipValid == true) {
                    binding.tvPay.textResource = R.string.vipHint_renew
                } else {
                    binding.tvPay.textResource = R.string.vipHint_joinVip
                }
                progressDialog?.dismiss()
            }, {
                // On error the previous member stays bound and the screen keeps its last state.
                binding.refreshLayout.isRefreshing = false
                progressDialog?.dismiss()
                NetErrorHandler.handle(it)
            })
    }

    /**
     * A null member leaves every view unchanged.
     */
    private fun onVipDetailRefreshed(member: VipMember?) {
        if (member != null) {
            // 0.显示是否过期信息
            val userinfo = member.userinfo
            if (userinfo != null) {
                // 如果未过期 且 是连续包月则隐藏
                val visibility = if (userinfo.isVipValid && userinfo.isAutoPay) View.GONE else View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_buyVip).visibility = visibility
            }

            // Set before the steps below, which read the binding, and before any click that asks
            // for binding.member.
            binding.member = member

            // 1.默认隐藏开通会员入口
            val holidayMarketingBinding = binding.btnJoinVip
            // Hidden whenever a member loads; gotoVipDetail(Int) forwards this visibility, so
            // after a load it passes false.
            holidayMarketingBinding.visibility = View.GONE

            // 2.是否隐藏续费
            val holidayLayout = binding.includeRights.clRenew

            // 续费按钮显示开关(隐藏需满足，关闭续费按钮开关，或自动续费)
            val isShowRenewal = if (userinfo != null) {
                // Auto-pay always hides renewal; a valid or timed-out VIP without auto-pay depends
                // on the VIP_RENEWAL_ENABLE switch; any other case, including missing userinfo,
                // shows it.
                if (userinfo.isAutoPay) {
                    false
                } else if (userinfo.isVipValid || userinfo.isVipTimeout) {
                    HintEventHelper.isEnabled(this, VIP_RENEWAL_ENABLE)
                } else {
                    true
                }
            } else {
                true
            }
            holidayLayout.visibility = if (isShowRenewal) View.VISIBLE else View.GONE

            // 4.显示权益区域
            val rights = member.rights
            // The red-dot flags are saved before the items are bound, because the binder gets the
            // same keys.
            if (userinfo != null && rights != null) {
                // 4.1.显示更新小红点信息， 同步保存(VIP_VIDEO_HINT、VIP_SPEECH_HINT、VIP_COURSE_HINT)
                HintEventHelper.put(this, VIP_VIDEO_HINT, userinfo.video_upflag)
                HintEventHelper.put(this, VIP_SPEECH_HINT, userinfo.speech_upflag)
                HintEventHelper.put(this, VIP_COURSE_HINT, userinfo.course_upflag)

                // 4.2.处理权益项
                val include = binding.includeRights
                // The numbers passed to bind and the callback objects are all this screen
                // supplies; it does not decide how they are used.
                val item = RightItemBinder(rights, userinfo, this)
                item.bind(include.itemLive, 1, null, LiveRightCallback)
                item.bind(include.itemVideo, 2, VIP_VIDEO_HINT, VideoRightCallback)
                item.bind(include.itemPpt, 3, VIP_SPEECH_HINT, PptRightCallback)
                item.bind(include.itemCourse, 5, VIP_COURSE_HINT, CourseRightCallback)

            }
            // 4.3.会员信息榜的具体跳转
            ItemBinderUtils.bindItems(this@VipRightActivity.binding.glRights, member.rights?.list, RightsItem::class.java, object : RightsItemClick() {override fun onItemClick(item: VipMember.RightsBean.Right){
                gotoVipDetail(item.id)
            }})
            // The same rights list is bound into two containers: glRights with an inline click
            // handler and llRights with RightsItemClickHandler.
            ItemBinderUtils.bindItems(this@VipRightActivity.binding.llRights, member.rights?.list,
                RightsItem::class.java,
                RightsItemClickHandler(this)
            )

            // 4.4.显示权益引导提示
            if (userinfo != null && userinfo.isVipValid && HintEventHelper.isEnabled(this, VIP_RIGHT_HINT)) {
                val v = binding.includeRights.itemLive.root
                // Waits for layout because the anchor's position and measured height are 0 before
                // it.
                v.doOnLayout { anchor ->
                    HintEventHelper.disable(this, VIP_RIGHT_HINT)
                    // 引导项在根布局中的上下边界
                    val hintTop = ViewLocationUtils.getRelativeLocation(anchor, binding.clRoot)[1]
                    // Example: if the live item sits 300 px from the top of clRoot and is 120 px
                    // tall, the top mask is 300 px high and the image starts at a 420 px margin,
                    // leaving the item itself uncovered.
                    val hintBottom = anchor.measuredHeight + hintTop
                    // 半透明黑色遮罩
                    val maskColor = 0xB2000000.toInt()
                    val ankoContext = AnkoContextImpl(this, this, false)
                    ankoContext.constraintLayout {
                        view {
                            backgroundColor = maskColor
                        }.lparams(matchParent, hintTop.toInt()) {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        imageView {
                            setImageResource(R.mipmap.hint_vip_right)
                            scaleType = ImageView.ScaleType.FIT_START
                            backgroundColor = maskColor
                        }.lparams(matchParent, 0) {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            setMargins(0, hintBottom.toInt(), 0, 0)
                        }
                    }
                    val hintView = ankoContext.view
                    // Added on top of everything in clRoot at full size, so it catches touches
                    // until it is tapped.
                    binding.clRoot.addView(hintView, ConstraintLayout.LayoutParams(matchParent, matchParent))
                    hintView.setOnClickListener {
                        binding.clRoot.removeView(hintView)
                    }
                }
            }


        }
    }


    /**
     * Does nothing when the banner has no page; otherwise opens it in the PDF viewer and reports
     * the view with a request whose response goes to IgnoreCallback.
     */
    internal fun vipBannerPpt(item: VipBanner) {
        item.page?.let {
            ARouter.getInstance()
                .build("/view/pdf")
                .withString("url", it)
                .withString("title", item.title)
                .navigation()
            netApi.viewBanner(item.id).enqueue(IgnoreCallback())
        }
    }

    /**
     * Same route and extras as the dialog path, but with a page index chosen by the clicked rights
     * item.
     */
    internal fun gotoVipDetail(pageIndex: Int) {
        ARouter.getInstance()
            .build("/vip/right/summary")
            .withInt("pageIndex", pageIndex)
            .withBoolean("rightSummaryVipVisibility", binding.btnJoinVip.visibility == View.VISIBLE)
            .withBoolean("vipJoinHideWithholdingPlan", vipJoinHideWithholdingPlan)
            .navigation()
    }
}
