/*
 * Renders a VIP featured section: three header titles, a grid of privileges, a list of payment
 * methods, a buy button and an agreement line. bindItem stores the bean and binding in the
 * lateinit fields, styles the titles, then calls refreshPaymentMethods. That method fills the
 * privilege grid and payment list and preselects the first method through showPaymentMethod. The
 * chosen method lives in selectedPayType, an ObservableField shared with each
 * VipPaymentTypeBinder; tapping a method routes back into showPaymentMethod, and the buy button
 * reads the field. Subclasses decide what happens on pay and on privilege taps.
 */
package com.torleren.ui.vip.detail

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean
import com.torleren.component_list.databinding.ItemVipGetEquityBinding
import com.torleren.component_list.databinding.ItemVipRightCenterRightBinding
import com.torleren.util.DisplayUtils
import com.torleren.util.WebSettingUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.appendWithSpans
import java.util.regex.Pattern

abstract class VipFeaturedSectionBinder(
    private val activity: Activity
) : ClickableViewBindingBinder<NewVipFeaturedSectionBean, ItemVipGetEquityBinding>(ItemVipGetEquityBinding::inflate) {

    /**
     * Privilege grid cell binder that passes true for highlight focus, sizes each cell to a
     * quarter of the usable width and forwards taps to the enclosing binder's onPrivilegeClick.
     */
    private class VipPrivilegeGridBinder(
        viewBinding: ItemVipGetEquityBinding,
        private val featuredBinder: VipFeaturedSectionBinder
    ) : VipPrivilegeBinder(true) {
        /** 分割线的宽度。若运行时分割线改动，并不会实时修改itemWidth。 */
        val dividerWidth = when (val dividerDrawableHorizontal = viewBinding.enjoyRightsView.dividerDrawableHorizontal) {
            // Without a horizontal divider drawable the divider counts as zero width, so the four
            // cells share the whole inner width.
            null -> 0
            else -> dividerDrawableHorizontal.intrinsicWidth
        }
        /**
         * (屏幕宽度-两侧padding-3个分割线)/4
         */
        val itemWidth = (DisplayUtils.getScreenWidth(featuredBinder.activity) - DisplayUtils.dpToPx(featuredBinder.activity, 32f) - dividerWidth.times(3)) / 4

        /**
         * Width is fixed once per holder here rather than on every bind. For example, a 1080px
         * screen, 32dp at 3x density (96px) and a 2px divider give (1080 - 96 - 6) / 4 = 244px
         * after integer division.
         */
        override fun onViewHolderCreated(
            holder: ViewBindingHolder<PrivilegeAll, ItemVipRightCenterRightBinding>,
            group: ViewGroup
        ) {
            super.onViewHolderCreated(holder, group)
            /** 在onViewHolderCreated中设置宽度 */
            holder.itemView.layoutParams.width = itemWidth
        }

        override fun onBeanClick(itemBean: PrivilegeAll) {
            featuredBinder.onPrivilegeClick(itemBean)
        }
    }

    /**
     * Currently chosen payment method, null when no method can be shown. It is written by
     * showPaymentMethod and by VipPaymentTypeBinder's row click, and read by the buy button and by
     * each payment row to draw its selection.
     */
    private val selectedPayType = ObservableField<VipPaymentMethod?>()

    /**
     * Both are set at the start of each bindItem. refreshPaymentMethods, showPaymentMethod and the
     * agreement link handlers read them, so none of those may run before the first bind.
     */
    lateinit var viewBinding: ItemVipGetEquityBinding
    lateinit var sectionBean: NewVipFeaturedSectionBean

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<NewVipFeaturedSectionBean, ItemVipGetEquityBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
    }

    override fun bindItem(
        holder: ViewBindingHolder<NewVipFeaturedSectionBean, ItemVipGetEquityBinding>,
        bean: NewVipFeaturedSectionBean
    ) {
        this@VipFeaturedSectionBinder.sectionBean = bean
        viewBinding = holder.binding

        val typeface = Typeface.createFromAsset(activity.assets, "AlimamaShuHeiTi-Bold.ttf")

        // All header text comes from the first data entry only; an empty data list leaves the
        // titles null.
        viewBinding.enjoyRightsTitleView.text = bean.data.firstOrNull()?.rights?.title
        viewBinding.leftTitleView.text = bean.data.firstOrNull()?.rights?.left_title
        viewBinding.rightTitleView.text = bean.data.firstOrNull()?.rights?.right_title
        viewBinding.enjoyRightsTitleView.typeface = typeface
        viewBinding.leftTitleView.typeface = typeface
        viewBinding.rightTitleView.typeface = typeface

        // Wraps the plain left title so colour spans can be added; both regex passes match against
        // that same text, so their indices line up with this spannable.
        val spannableString = SpannableString(viewBinding.leftTitleView.text)

        // 正则表达式模式，匹配数字
        val numberPattern = Pattern.compile("\\d+")
        val numberMatcher = numberPattern.matcher(viewBinding.leftTitleView.text)
        // Each run of digits gets the number colour; in "开通3天" only "3" is coloured here.
        while (numberMatcher.find()) {
            val start = numberMatcher.start()
            val end = numberMatcher.end()
            // 设置数字文本颜色
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFF0C6")), // 数字颜色
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Runs of ideographs are coloured white, so in "开通3天" both "开通" and "天" turn white;
        // characters matched by neither pattern keep the view's own colour.
        val chinesePattern = Pattern.compile("[\\u4e00-\\u9fa5]+")
        val chineseMatcher = chinesePattern.matcher(viewBinding.leftTitleView.text)
        while (chineseMatcher.find()) {
            val start = chineseMatcher.start()
            val end = chineseMatcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(Color.WHITE), // 中文颜色
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        viewBinding.leftTitleView.text = spannableString

        // Must run after sectionBean and viewBinding are set. It also selects the first shown
        // payment method, so the buy button has a target straight away.
        refreshPaymentMethods()
        viewBinding.buyView.setThrottledClickListener {
            // With nothing selected (an empty or fully filtered list) the tap does nothing.
            selectedPayType.get()?.let {
                onPayClick(it)
            }
        }
        // A null payment list is not equal to 0, so only an explicitly empty list hides the
        // selector, buy button and agreement line; a list emptied by the channel filter leaves
        // them visible as well.
        if (bean.data.firstOrNull()?.payment_method?.size == 0) {
            viewBinding.payTypeView.visibility = View.GONE
            viewBinding.buyView.visibility = View.GONE
            viewBinding.payAView.visibility = View.GONE
        }

        super.bindItem(holder, bean)

    }

    /**
     * Selects a method and rebuilds the button label and agreement line for it. With null the
     * button text is cleared and only the service agreement link remains.
     */
    private fun showPaymentMethod(paymentMethod: VipPaymentMethod?) {
        selectedPayType.set(paymentMethod)
        with(viewBinding) {
            buyView.text = paymentMethod?.button_title

            payAView.movementMethod = LinkMovementMethod.getInstance() // 使SpannableString中的ClickableSpan可点击。

            payAView.text = SpannableStringBuilder().apply {
                append("购买即视为同意")
                appendWithSpans(
                    this, "《会员服务协议》", ForegroundColorSpan(-0x22397a), object :
                        ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Reads sectionBean when tapped, so the link follows the most recently
                            // bound section.
                            WebSettingUtil.jumpToPage(activity, sectionBean.member_service_url)
                        }
                    })
                // The auto-renewal rules link is appended only for subscription methods
                // (is_subscription == 1).
                if (paymentMethod?.is_subscription == 1) {
                    append("及")
                    appendWithSpans(
                        this, "《自动续费服务规则》", ForegroundColorSpan(-0x22397a), object :
                            ClickableSpan() {
                            override fun onClick(widget: View) {
                                WebSettingUtil.jumpToPage(activity, sectionBean.subscription_service_url)
                            }
                        })
                }
            }
        }
    }

    /**
     * Rebuilds the privilege grid with a fresh grid binder, creates the payment adapter on first
     * use and reuses it afterwards, refills it with the filtered methods and selects the first
     * one.
     */
    private fun refreshPaymentMethods() {
        val vipRights = sectionBean.data.firstOrNull()?.rights
        ViewInflater.inflate(viewBinding.enjoyRightsView, vipRights?.data, VipPrivilegeGridBinder(viewBinding, this))

        // Reusing the adapter keeps a single registered VipPaymentTypeBinder tied to this binder's
        // selectedPayType across binds.
        var adapter = viewBinding.payTypeView.adapter as? MultiTypeAdapter
        if (adapter == null) {
            adapter = MultiTypeAdapter(mutableListOf()).apply {
                register(VipPaymentMethod::class.java, object : VipPaymentTypeBinder(selectedPayType) {
                    // VipPaymentTypeBinder has already stored the bean in selectedPayType before
                    // this runs, so this call mainly refreshes the button and agreement text.
                    override fun onBeanClick(itemBean: VipPaymentMethod) {
                        showPaymentMethod(itemBean)
                    }
                })
            }
            viewBinding.payTypeView.adapter = adapter
        }
        // Methods with is_subscription 1 are kept only when the channel feature is VipWithholding;
        // all others are always kept. Example: [monthly auto-renew (1), yearly (0)] on another
        // channel yields [yearly], which is then preselected; a missing list becomes empty.
        val paymentMethods = sectionBean.data?.firstOrNull()?.payment_method
            ?.let { methods ->
                methods.filter { method ->
                    // 自动续费仅在支持代扣的渠道展示
                    method.is_subscription != 1/* 正常支付方式 */ || ProductFlavorsProxy.channelFeature is ChannelFlavorFeaturesInterface.VipWithholding
                }
            } ?: emptyList()
        (adapter.items as MutableList<Any>).apply {
            // The list is cleared and refilled in place because the adapter is reused;
            // notifyDataSetChanged then redraws every row, including its selection mark.
            clear()
            addAll(paymentMethods)
        }
        adapter.notifyDataSetChanged()
        // An empty list passes null, leaving nothing selected.
        showPaymentMethod(paymentMethods.firstOrNull())
    }

    /**
     * 点击底部Buy按钮，例如进行支付等额外行为。
     */
    abstract fun onPayClick(itemBean: VipPaymentMethod)

    /**
     * Called from the privilege grid with the tapped privilege.
     */
    abstract fun onPrivilegeClick(itemBean: PrivilegeAll)
}
