/*
 * Renders the detail page of one site session. The constructor registers a head binder for the
 * session object and IntroductionBinder for String items, and wires the sign-up, gift and
 * reservation buttons. bindSection clears the list and sets the login prompt, price, header text,
 * tags, blurred background, sign-up state and gift button from the session. It then adds the
 * session and its cover_show value as the two list items. User actions leave through the abstract
 * on* methods, so subclasses decide what happens while this class maps data to views.
 */
package com.torleren.ui.talker.site.detail.binder

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.binder.MainTagBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityGoSiteDetailBinding
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter
import com.torleren.view.applyTopMarginInsets
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setBackgroundTint
import com.torleren.viewModel.setDrawableTintCompat
import com.torleren.viewModel.setImageUrlOrRes
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import com.alibaba.android.arouter.launcher.ARouter

abstract class GoSiteDetailAdapter(private val activity: Activity, fragmentManager: FragmentManager, val binding: ActivityGoSiteDetailBinding) : BaseMultiTypeListAdapter(binding.rvContent) {


    companion object{
        /**
         * Background tint of the sign-up button when signing up is closed, used for both the ended
         * and the not-yet-started states.
         */
        private const val DISABLED_COLOR = 0xFFDDDDDD.toInt()
    }

    init {
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        // Items are routed by class: a GotoSiteDetailSection goes to this head binder, whose four
        // click callbacks each forward to one abstract method of this class.
        adapter.register(GotoSiteDetailSection::class.java,object : GotoSiteDetailHeadBinder(){
            override fun onSectionClick(section: GotoSiteDetailSection) {
                onSection(section)
            }

            override fun onTalkerClick(bean: GotoSiteDetailTalkerBean) {
                onTalker(bean)
            }

            override fun onVideoClick(bean: GotoSiteDetailVideoBean) {
                onVideo(bean)
            }

            override fun onTalkerMoreClick(section: GotoSiteDetailSection) {
                onSectionHeader(section)
            }

        })

        // String items are drawn by IntroductionBinder, which passes this fragment manager on to
        // LongImageLoader.
        adapter.register(String::class.java, IntroductionBinder(fragmentManager))

        binding.includeHeader.root.applyTopMarginInsets()
        binding.flSign.setOnClickListener { onSignUpClick() }
        binding.clPresentGift.setOnClickListener { onPresentGiftClick() }
        binding.includeHeader.tvGoReservation.setOnClickListener {
            onSubscribe()
        }

    }

    fun bindSection(section: GotoSiteDetailSection) {
        // Starts from an empty list so that a rebind does not stack old items under the two added
        // at the end.
        clearItems()

        // The login prompt appears only for a convertible session with no signed-in user; its
        // close button hides it until the next bindSection, which checks the rule again.
        if (AppServiceLocator.userHolder.currentUser == null && section.convertible == 1){
            binding.clMessage.visibility = View.VISIBLE
            binding.tvMessage.setOnClickListener {
                onConvert(section.id)
            }
            binding.ivHideMessage.setOnClickListener {
                binding.clMessage.visibility = View.GONE
            }
        } else {
            binding.clMessage.visibility = View.GONE
        }

        // For a convertible session the main price field shows the VIP-free text and the formatted
        // price moves to tvVipFreePrice; otherwise the formatted price goes in the main field and
        // tvVipFreePrice is hidden.
        if (section.convertible == 1) {
            binding.includeHeader.tvVipFreePrice.visibility = View.VISIBLE
            binding.includeHeader.tvPrice.setText(R.string.mainCourse_vipFree)
            binding.includeHeader.tvPrice.setTextColor(-0x2A4389)
            binding.includeHeader.tvVipFreePrice.text = activity.getString(R.string.goSiteDetail_head_price, section.price.toString())

        } else {
            binding.includeHeader.tvPrice.text = activity.getString(R.string.goSiteDetail_head_price, section.price.toString())
            binding.includeHeader.tvVipFreePrice.visibility = View.GONE
        }

        setImageUrlOrRes(binding.includeHeader.ivCover, section.cover, R.drawable.site_detail_recommend_2_3)
        binding.includeHeader.tvTitle.text = section.title

        ViewInflater.inflateAsync(binding.includeHeader.llTags, section.category, RecommendDomainBinder())

        // The page background is the cover again, blurred with radius 25 and sampling 3 and then
        // overlaid with a color filter; a solid-color placeholder shows while it loads.
        requestManagerFor(activity)
            .load(section.cover)
            .placeholder(ColorDrawable(0x99000000.toInt()))
            .transform(BlurTransformation(25, 3), ColorFilterTransformation(0xE62F1550.toInt()))
            .into(binding.ivBackground)

        binding.includeHeader.vHeaderRound.visibility = if (section.isTitleBarHide) View.GONE else View.VISIBLE
        binding.includeHeader.tvReservationTitle.text = section.subscription_msg
        binding.includeHeader.tvTag.text = section.field_name
        binding.includeHeader.tvTag.visibility = if (section.field_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Any status other than 0, 1 or 2 leaves the button as the previous bind left it.
        when (section.signup_status) {
            0 -> {
                // 已结束
                binding.tvSign.setText(R.string.detail_sign_end)
                binding.flSign.isEnabled = false
                setBackgroundTint(binding.flSign, DISABLED_COLOR)
                setDrawableTintCompat(binding.tvSign, Color.BLACK)
                binding.tvSign.setTextColor(Color.BLACK)
            }
            1 -> {
                // 正在进行
                binding.tvSign.setText(R.string.detail_sign_just_now)
                binding.flSign.isEnabled = true
                setBackgroundTint(binding.flSign, 0xFF622FA4.toInt())
            }
            2 -> {
                // 未到开场
                binding.tvSign.setText(R.string.detail_sign_not_arrivde)
                binding.flSign.isEnabled = false
                setBackgroundTint(binding.flSign, DISABLED_COLOR)
                setDrawableTintCompat(binding.tvSign, Color.BLACK)
                binding.tvSign.setTextColor(Color.BLACK)
            }
            else -> Unit
        }

        // The gift button can appear only while a convertible session is open for sign-up (status
        // 1); for every other combination it is hidden.
        val showPresentGift = if (section.convertible == 1 && section.signup_status == 1) {
            if (!section.isVipValid()) {
                true
            } else if(section.isVipValid() && section.send_ticket?.num?:0 > 0) {
                true
            } else {
                false
            }
        } else {
            false
        }
        binding.clPresentGift.visibility = if (showPresentGift) View.VISIBLE else View.GONE

        // The sign-up button's width follows the gift button: half the constraint width when the
        // gift shows, the full width when it is hidden.
        val signLayoutParams = (binding.flSign.layoutParams as ConstraintLayout.LayoutParams)
        signLayoutParams.matchConstraintPercentWidth = if (showPresentGift) 0.5f else 1f
        binding.flSign.layoutParams = signLayoutParams

        // The 21-character prompt gets color and underline on indices 15 to 18 (length-6 up to
        // length-2), which are the four characters 立即登录 before the final two.
        val stringUseTicket = "本场演讲局VIP可使用兑换券，立即登录查看"
        val text = SpannableStringBuilder(stringUseTicket).apply {
            setSpan(ForegroundColorSpan(0xFFFAA623.toInt()), length-6, length-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), length-6, length-2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        with(binding.tvMessage) {
            movementMethod = LinkMovementMethod.getInstance()
            setText(text)
        }

        // The session is bound by the head binder, and cover_show by whichever binder is
        // registered for its class; notifyDataSetChanged then redraws the whole list.
        addSingleItem(item = section)
        addSingleItem(item = section.cover_show)

        adapter.notifyDataSetChanged()
    }



    /**
     * Subclass hooks. The head binder and the listeners set in init call them, and onConvert
     * receives the session id from the login prompt.
     */
    protected abstract fun onVideo(bean: GotoSiteDetailVideoBean)
    protected abstract fun onSectionHeader(section: GotoSiteDetailSection)

    protected abstract fun onTalker(bean: GotoSiteDetailTalkerBean)

    protected abstract fun onSignUpClick()

    protected abstract fun onPresentGiftClick()

    protected abstract fun onConvert(convertId: Int)

    protected abstract fun onSection(section: GotoSiteDetailSection)

    protected abstract fun onSubscribe()

    /**
     * Tag chips in the header; a tap opens the domain detail route and passes the tapped domain as
     * the "detail" extra.
     */
    private class RecommendDomainBinder : MainTagBinder(){

        override fun onTagClick(domain: MainRecommendDomain) {
            ARouter.getInstance().build("/v9domain/detail").withParcelable("detail",domain).navigation()
        }
    }
}
