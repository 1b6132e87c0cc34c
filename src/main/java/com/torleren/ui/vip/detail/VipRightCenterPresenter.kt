/*
 * Drives the VIP rights screen. bindVipCenter stores the center data and fills the header, login
 * hint, badge, rights titles and notes. It then hands the selected level to bindMemberLevel, which
 * inflates the privilege grid and loads that level's allowed payment methods into the payment
 * list. showPaymentMethod holds the chosen method in an ObservableField, which is also passed to
 * the payment-type binder, and rebuilds the buy button text and the agreement links. Subclasses
 * supply navigation and payment through the abstract callbacks, and the buy button reports the
 * held method only when one is set.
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
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.PrivilegeBig
import com.torleren.bean.vip.V8VipCenter
import com.torleren.bean.vip.VipGift
import com.torleren.bean.vip.VipLevel
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipRightCenterBinding
import com.torleren.component_list.databinding.ItemVipRightCenterRightBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.util.VipBadgeRenderer
import com.torleren.util.WebSettingUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.glide.TextViewDrawableTarget
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.appendWithSpans
import density.DensityUtils
import java.util.ArrayList
import java.util.regex.Pattern

abstract class VipRightCenterPresenter(private val host: Activity, private val binding: ActivityVipRightCenterBinding) {

    /**
     * Written only by bindVipCenter and bindMemberLevel; kept across rebinds while its id is still
     * in member_info.
     */
    var memberLevel: VipLevel? = null
        private set
    private var vipCenter: V8VipCenter? = null
    /**
     * The same field is handed to VipPaymentTypeBinder; it is null until a level is bound, or when
     * that level has no allowed methods.
     */
    private val paymentMethod = ObservableField<VipPaymentMethod?>()

    init {
        binding.loginHintView.setOnClickListener {
            onVipButtonClick()
        }

        binding.payTypeList.setHasFixedSize(true)

        // Does nothing while no payment method is held.
        binding.buyButton.setThrottledClickListener {
            paymentMethod.get()?.let(::onPaymentSelected)
        }
    }

    //点击会员
    abstract fun openPrivilege(member: VipLevel, privilegeAll: PrivilegeAll)

    //点击立即领取
    abstract fun openBigPrivilege(bigPrivilege: PrivilegeBig)

    abstract fun openGift(gift: VipGift)

    abstract fun onVipButtonClick()

    abstract fun onPaymentSelected(paymentMethod: VipPaymentMethod)

    abstract fun onLoad()

    abstract fun onPayResult(success: Boolean, resultMsg: String)

    abstract fun showFeaturedStatus(featuredStatusEquity: NewVipFeaturedStatusEquity)

    fun bindVipCenter(vipCenter: V8VipCenter) {
        this.vipCenter = vipCenter

        // Keeps the previously chosen level if its id is still present, otherwise falls back to
        // the first; an empty list gives no level.
        val member = vipCenter.member_info?.run {
            firstOrNull {
                memberLevel?.id == it.id
            } ?: firstOrNull()
        }
        memberLevel = member

        val user = vipCenter.user
        binding.loginHintView.visibility = if (user == null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.headerImage.setImageUrlOrRes(user?.headimgurl, R.drawable.default_head_icon)
        binding.nameText.text = user?.username ?: host.getString(R.string.vip_not_login)
        // The badge shows only for vipstatus 1; a logged-out user or any other status hides it.
        if (user != null && user.vipstatus == 1) {
            binding.vipLevel.run {
                visibility = View.VISIBLE
                if (user.mid >= 33) {//判断是否为新会员
                    requestManagerFor(binding.vipLevel).load(user.member_icon).override(
                        DensityUtils.dpToPxInt(context, 30F),
                        DensityUtils.dpToPxInt(context, 15F)
                    ).into(TextViewDrawableTarget(this, TextViewDrawableTarget.PLACE_START))
                } else {
                    VipBadgeRenderer.bindBadge(binding.vipLevel, user.mid, user.member_icon, true)//旧版会员
                }
            }
        } else {
            binding.vipLevel.visibility = View.GONE
        }

        binding.vipHint.text = if (user == null) {
            host.getString(R.string.vipFeatureHint_loginHint)
        } else {
            user.msg
        }

        // member is non-null only when member_info has at least one entry, so a missing or empty
        // list leaves the privilege grid and payment list as the last bind left them.
        if (vipCenter.member_info != null && member != null) {
            bindMemberLevel(member)
        }
        //加粗字体赋值  阿里巴巴数黑简体
        val typeface = Typeface.createFromAsset(host.assets, "AlimamaShuHeiTi-Bold.ttf")
        // Rights titles are always read from the first level, whichever level is selected.
        val rights = vipCenter.member_info?.firstOrNull()?.rights
        binding.enjoyRightsTitle.text = rights?.title
        binding.leftTitle.text = rights?.left_title
        binding.rightTitle.text = rights?.right_title
        binding.enjoyRightsTitle.typeface = typeface
        binding.leftTitle.typeface = typeface
        binding.rightTitle.typeface = typeface
        // Built from the plain text just set, so the matchers below, which scan that same text,
        // give offsets that line up with the builder.
        val builder = SpannableString(binding.leftTitle.text)
        //匹配数字文字并重置为黄色
        val numberMatcher = Pattern.compile("\\d+").matcher(binding.leftTitle.text)
        // Each run of digits gets its own span; e.g. "a12b" colours only "12", and characters that
        // match neither pattern keep the view's colour.
        while (numberMatcher.find()) {
            builder.setSpan ( ForegroundColorSpan(Color.parseColor("#FFF0C6")),numberMatcher.start(), numberMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        //匹配文字并重置为白色
        val chineseMatcher = Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(binding.leftTitle.text)
        // Digit runs and ideograph runs never overlap, so the two span sets never cover the same
        // characters.
        while (chineseMatcher.find()) {
            builder.setSpan ( ForegroundColorSpan(Color.WHITE),chineseMatcher.start(), chineseMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.leftTitle.text = builder

        binding.purchaseText.text = vipCenter.purchase_notes//支付须知
        binding.subscriptionText.text = vipCenter.subscription_statement//附加服务 资讯 自动续费服务
    }

    /**
     * Called on each payment click and once per level bind; null clears the button text and hides
     * both subscription views.
     */
    private fun showPaymentMethod(paymentMethod: VipPaymentMethod?) {
        this.paymentMethod.set(paymentMethod)

        binding.buyButton.text = paymentMethod?.button_title

        // Needed for the ClickableSpans below to receive taps.
        binding.payAText.movementMethod = LinkMovementMethod.getInstance()
        binding.payAText.text = SpannableStringBuilder().apply {
            append("购买即视为同意")
            appendWithSpans(this, "《会员服务协议》", ForegroundColorSpan(0xFFDDC686.toInt()), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // vipCenter is read at tap time, so the URL comes from the most recently bound
                    // center.
                    WebSettingUtil.openWebPage(host, vipCenter?.member_service_url)
                }
            })
            // The renewal-rules link and subscription views appear only when is_subscription is 1.
            if (paymentMethod?.is_subscription == 1) {
                append("及")
                appendWithSpans(this, "《自动续费服务规则》", ForegroundColorSpan(0xFFDDC686.toInt()), object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebSettingUtil.openWebPage(host, vipCenter?.subscription_service_url)
                    }
                })
            }
        }
        binding.subscriptionTitle.visibility =
            if (paymentMethod?.is_subscription == 1) View.VISIBLE else View.GONE
        binding.subscriptionText.visibility =
            if (paymentMethod?.is_subscription == 1) View.VISIBLE else View.GONE
    }

    private fun bindMemberLevel(member: VipLevel) {
        this.memberLevel = member

        val enjoyRightsLayout = binding.enjoyRightsLayout
        //特权列表适配
        val data = vipCenter?.member_info?.firstOrNull()?.rights?.data
        val (layout, list) = enjoyRightsLayout to data
        // The width fields of this anonymous binder are computed once, when the object is created,
        // from the layout's measured width at that moment.
        ViewInflater.inflate(layout, list, object : VipPrivilegeBinder(true) {
            val dividerWidth = layout.dividerDrawableHorizontal?.intrinsicWidth ?: 0

            // Four columns share the width left after three dividers, e.g. 1000px with 10px
            // dividers gives (1000 - 30) / 4 = 242px.
            val itemWidth = (layout.measuredWidth - dividerWidth * 3) / 4

            override fun onViewHolderCreated(
                holder: ViewBindingHolder<PrivilegeAll, ItemVipRightCenterRightBinding>,
                parent: ViewGroup
            ) {
                super.onViewHolderCreated(holder, parent)
                holder.itemView.layoutParams.width = itemWidth
            }

            override fun onBeanClick(privilegeAll: PrivilegeAll) {
                // Uses memberLevel as it is at click time.
                memberLevel?.let { openPrivilege(it, privilegeAll) }
            }
        })

        // The adapter is created and registered only on the first bind and is reused afterwards.
        val adapter = (binding.payTypeList.adapter as? MultiTypeAdapter) ?: MultiTypeAdapter(ArrayList()).apply {
            register(VipPaymentMethod::class.java, object : VipPaymentTypeBinder(paymentMethod) {
                override fun onBeanClick(item: VipPaymentMethod) {
                    showPaymentMethod(item)
                }
            })
            binding.payTypeList.adapter = this
        }

        // Subscription methods are kept only when the channel feature is VipWithholding; a null
        // list becomes empty.
        val paymentMethodItems = member.payment_method?.filter {
            it.is_subscription != 1 || ProductFlavorsProxy.channelFeature is ChannelFlavorFeaturesInterface.VipWithholding
        }.orEmpty()

        (adapter.items as MutableList<Any>).run {
            clear()
            addAll(paymentMethodItems)
        }

        adapter.notifyDataSetChanged()

        // Selects the first remaining method, or clears the selection when none remain.
        showPaymentMethod(paymentMethodItems.firstOrNull())
    }
}
