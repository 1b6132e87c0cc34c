/*
 * Binds a NewVipFeaturedStatus into a membership card showing avatar, user name, VIP badge,
 * duration text, renew button and a nested list of equities. onHolderCreated runs once per holder:
 * it sets the click listeners and gives rvEquity a MultiTypeAdapter. bindItem runs on every bind
 * and casts that adapter back to swap in the equities, so it relies on the holder having been
 * created through onHolderCreated. The three abstract callbacks receive a card tap, a renew tap
 * and an equity tap respectively.
 */
package com.torleren.ui.main.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.newVip.NewVipFeaturedStatus
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.VipInformationBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemNewVipFeaturedInformationBinding
import com.torleren.util.VipBadgeRenderer
import com.torleren.util.glide.TextViewDrawableTarget
import com.torleren.util.glide.requestManagerFor
import com.torleren.viewModel.setImageUrlOrRes
import density.DensityUtils

/**
 * 会员信息及权益展示
 */
abstract class VipFeaturedInfoBinder :
        ViewBindingItemBinder<NewVipFeaturedStatus, ItemNewVipFeaturedInformationBinding>(
            VipFeaturedInfoInflater
        ) {

    abstract fun onCardClicked()
    abstract fun onActionClicked()
    abstract fun onEquityItemClicked(equity: NewVipFeaturedStatusEquity)

    override fun bindItem(
            holder: ViewBindingHolder<NewVipFeaturedStatus, ItemNewVipFeaturedInformationBinding>,
            item: NewVipFeaturedStatus
    ) {
        holder.binding.apply {
            setImageUrlOrRes(ivHeader, item?.headimgurl, R.drawable.default_head_icon)
            // The name comes from the current user rather than from item, and falls back to the
            // not-logged-in string when there is no user.
            tvUserName.text = AppServiceLocator.userHolder.getCurrentUser()?.username ?: holder.getStringWithNullableArgs(R.string.vip_not_login)
            ivVipIcon.run {
                if (item?.vipstatus == 1) {
                    visibility = View.VISIBLE
                    // With a mid of 33 or more, member_icon is loaded at 30×15 dp into a
                    // TextViewDrawableTarget on ivVipIcon with PLACE_START; smaller mids are drawn
                    // by VipBadgeRenderer.bindBadge.
                    if (item.mid >= 33) {
                        requestManagerFor(ivVipIcon).load(item.member_icon)
                            .override(DensityUtils.dp2px(ivVipIcon.context, 30f), DensityUtils.dp2px(ivVipIcon.context, 15f))
                            .into(TextViewDrawableTarget(ivVipIcon, TextViewDrawableTarget.PLACE_START))
                    } else {
                        VipBadgeRenderer.bindBadge(ivVipIcon, item.mid, item.member_icon, true)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            // Without an item the text shows the login hint. An item whose isVipValid() is false
            // shows its msg, and a valid one shows etime.
            tvDuration.text = if (item == null) {
                holder.getStringWithNullableArgs(R.string.vipFeatureHint_loginHint)
            } else if (!item.isVipValid()) {
                item.msg
            } else {
                item.etime
            }
            // 续费按钮展示.
            tvRenew.isVisible = item?.vipstatus == 1
            // 权益展示.
            rvEquity.run {
                val equity = item?.equity
                // A null or empty equity list hides the nested list instead of binding it empty.
                if (equity.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    (adapter as MultiTypeAdapter).apply {
                        items = equity
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onHolderCreated(
            holder: ViewBindingHolder<NewVipFeaturedStatus, ItemNewVipFeaturedInformationBinding>,
            group: ViewGroup
    ) {
        super.onHolderCreated(holder, group)
        // Listeners are set once per holder and call the abstract methods, so they keep working
        // after the holder is rebound.
        holder.itemView.setOnClickListener { onCardClicked() }
        holder.binding.tvRenew.setOnClickListener { onActionClicked() }
        // Each holder gets its own adapter, in which VipInformationBinder forwards equity taps to
        // onEquityItemClicked.
        holder.binding.rvEquity.adapter = MultiTypeAdapter().apply {
            register(NewVipFeaturedStatusEquity::class.java, object : VipInformationBinder() {
                override fun onBeanClick(item: NewVipFeaturedStatusEquity) = onEquityItemClicked(item)
            })
        }
    }

    /**
     * Passed to the base constructor to inflate ItemNewVipFeaturedInformationBinding for each new
     * holder.
     */
    private object VipFeaturedInfoInflater :
            Function3<LayoutInflater, ViewGroup?, Boolean, ItemNewVipFeaturedInformationBinding> {
        override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean) =
                ItemNewVipFeaturedInformationBinding.inflate(inflater, group, attachToRoot)

    }
}
