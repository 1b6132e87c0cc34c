/*
 * Binds a ThumbSpeechSectionBean to a recommended-session card: cover, title, time, address, field
 * tag, signup button and a nested row of category tags. Layout changes that depend only on the
 * constructor's screen ratio run once per holder in onViewHolderCreated, while bindData refills
 * per-item content on every bind. Category tags are inflated asynchronously with a MainTagBinder
 * whose clicks forward to the abstract onCategoryClick.
 */
package com.torleren.binder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGositeIndexBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.setPaddingEnd
import com.torleren.viewModel.setPaddingStart

/**
 * 场地馆详情section 推荐场次view binder
 */
abstract class SiteIndexBinder(private val screenProportion: Float) :
    ClickableViewBindingBinder<ThumbSpeechSectionBean, ItemGositeIndexBinding>(
        ItemGositeIndexBinding::inflate) {

    abstract fun onCategoryClick(domain: MainRecommendDomain)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemGositeIndexBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // A ratio above the threshold, for example 2.1, shows the top and bottom images and gives
        // tvSign a bottom margin of 36. A ratio of 2.0 hides both images.
        val binding = holder.binding
        //需要判断手机屏幕的比例
        if (screenProportion > 2.0555555555555554) {
            //手机屏比例大于2.05可以使用
            binding.ivTop.visibility = View.VISIBLE
            binding.ivBottom.visibility = View.VISIBLE
            val layoutParams =
                binding.tvSign.layoutParams as ConstraintLayout.LayoutParams
            // The margin is in raw pixels, and the params are reassigned so the view requests a
            // new layout.
            layoutParams.bottomMargin = 36
            binding.tvSign.layoutParams = layoutParams
        } else {
            // This branch leaves tvSign's margin as inflated.
            binding.ivTop.visibility = View.GONE
            binding.ivBottom.visibility = View.GONE
        }
    }

    override fun bindData(
        holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemGositeIndexBinding>,
        bean: ThumbSpeechSectionBean
    ) {
        val binding = holder.binding
        setImageUrlOrRes(binding.ivCover, bean.cover, R.drawable.site_detail_recommend_2_3)
        // When the VIP-free badge shows, the title is prefixed with three full-width ideographic
        // spaces; otherwise it is set as is.
        if (bean.isTagByShow) {
            binding.tvVipFree.visibility = View.VISIBLE
            binding.tvTitle.text = "\u3000\u3000\u3000" + bean.title
        } else {
            binding.tvVipFree.visibility = View.GONE
            binding.tvTitle.text = bean.title
        }
        binding.tvTime.text = bean.begin_date
        binding.tvLocation.text = bean.address
        // The tag is hidden for a null or empty field_name, but its text is still assigned so
        // stale text from a recycled holder is replaced.
        binding.tvTag.visibility =
            if (bean.field_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTag.text = bean.field_name
        // Only status 1 enables the button, with the active background and padding of 50. Statuses
        // 0 and 2 disable it, with padding of 36. Any other value leaves text, padding and enabled
        // state untouched.
        when (bean.signup_status) {
            //报名状态 1报名中0报名已结束2报名未开始
            0 -> {
                binding.tvSign.text = "报名已结束"
                setPaddingStart(binding.tvSign, 36)
                setPaddingEnd(binding.tvSign, 36)
                binding.tvSign.isEnabled = false
                binding.tvSign.background = holder.getDrawable(R.drawable.bg_item_gosite_index_sign_not_use)
            }
            1 -> {
                binding.tvSign.text = "报名"
                setPaddingStart(binding.tvSign, 50)
                setPaddingEnd(binding.tvSign, 50)
                binding.tvSign.isEnabled = true
                binding.tvSign.background = holder.getDrawable(R.drawable.bg_item_gosite_index_sign)
            }
            2 -> {
                binding.tvSign.text = "报名未开始"
                setPaddingStart(binding.tvSign, 36)
                setPaddingEnd(binding.tvSign, 36)
                binding.tvSign.isEnabled = false
                binding.tvSign.background = holder.getDrawable(R.drawable.bg_item_gosite_index_sign_not_use)
            }
        }

        // A new anonymous MainTagBinder is created on each bind, and its tag clicks go to this
        // SiteIndexBinder's onCategoryClick.
        ViewInflater.inflateAsync(binding.llTags,
            bean.category,
            object : MainTagBinder() {
                override fun onTagClick(domain: MainRecommendDomain) {
                    this@SiteIndexBinder.onCategoryClick(domain)
                }
            })
    }

}
