/*
 * Binds a session entry in the speaker detail list. It fills the cover, title, start time, address
 * and an optional scene label, loads the category tags asynchronously into a container, and shows
 * the price followed by a smaller styled suffix. Tapping a tag hands that tag's domain object to
 * the router under the key "detail".
 */
package com.torleren.ui.talker.detail

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGoSiteBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes
import router.Router
import com.torleren.viewModel.appendWithSpans

/**
 * 讲者详情中场次条目的Binder
 */
abstract class TalkerDetailSiteBinder : ClickableViewBindingBinder<TalkerDetailSectionBean, ItemGoSiteBinding>({ inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
    ItemGoSiteBinding.inflate(inflater, parent, attachToParent)
}) {

    override fun bindItem(holder: ViewBindingHolder<TalkerDetailSectionBean, ItemGoSiteBinding>, data: TalkerDetailSectionBean) {
        with(holder.binding) {
            ivCover.setImageUrlOrRes(data.cover, R.drawable.site_detail_recommend_2_3)
            tvTitle.text = data.title
            tvStartTime.text = data.begin_date
            tvLocation.text = data.address
            tvSceneShow.apply {
                text = data.scene_show
                // The scene label takes no space when scene_show is null or empty, so rows without
                // it close the gap.
                visibility = if (data.scene_show.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // Tags are inflated asynchronously rather than during the bind call, and each tag
            // click goes through a new DetailNavigationCallback.
            ViewInflater.inflateAsync(llTags, data.category, DetailNavigationCallback())
            tvPrice.text = SpannableStringBuilder("${data.price}").apply {
                // The appended text is drawn in the subTitle colour, at normal weight and at 80%
                // of the price size, so it reads as secondary to the number.
                appendWithSpans(this, "", ForegroundColorSpan(holder.getColor(R.color.subTitle)), StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.80f))
            }
        }
    }

    /**
     * 点击分类标签后跳转详情。
     */
    class DetailNavigationCallback : MainTagBinder() {

        override fun onTagClick(domain: MainRecommendDomain) {
            Router.getInstance().build("").withParcelable("detail", domain).navigation()
        }

    }
}
