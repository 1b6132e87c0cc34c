/*
 * Binds a recommended video card with its cover, title, duration, pay badge and category tags. Tag
 * taps become onRecommendDomainClick calls for the subclass. One MainTagBinder instance is shared
 * by every row, so tag clicks from any card pass through the same listener.
 */
package videodetail

import android.view.ViewGroup
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.RecommendVideoInfo
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoDetailRecommendBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

/** 推荐视频Binder  */
abstract class VideoDetailRecommendBinder :
    ClickableViewBindingBinder<RecommendVideoInfo, ItemVideoDetailRecommendBinding>(
        { inflater, parent, attachToParent ->
            ItemVideoDetailRecommendBinding.inflate(inflater, parent, attachToParent)
        }) {
    // Anonymous MainTagBinder whose onTagClick forwards to the outer binder. The qualified this is
    // needed because a plain this would mean the MainTagBinder itself.
    private val categoryListener = object : MainTagBinder() {

        override fun onTagClick(categoryTag: MainRecommendDomain) {
            this@VideoDetailRecommendBinder.onRecommendDomainClick(categoryTag)
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<RecommendVideoInfo, ItemVideoDetailRecommendBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        with(holder.itemView) {
            // Rounds the card to 8dp and clips its contents to that outline, once per holder
            // rather than on each bind.
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(holder.context, 8f))
            clipToOutline = true
        }
    }
    override fun bindItem(
        holder: ViewBindingHolder<RecommendVideoInfo, ItemVideoDetailRecommendBinding>,
        info: RecommendVideoInfo
    ) {
        val binding = holder.binding
        binding.cover.setImageUrlOrRes(info.cover, R.drawable.video_detail_recommend)
        binding.title.text = info.title
        binding.duration.text = info.duration
        CellBinders.bindPayType(holder, binding.vipBadge, info)
        // Fills categoryTags from info.category_tags through the async inflater and passes the
        // shared categoryListener along.
        ViewInflater.inflateAsync(binding.categoryTags, info.category_tags, categoryListener)
    }
    abstract fun onRecommendDomainClick(categoryTag: MainRecommendDomain) // 点击分类标签
}
