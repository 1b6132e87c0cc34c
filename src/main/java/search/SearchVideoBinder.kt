/*
 * Binds a video result from SearchResultDetail: cover, duration, title, speaker name, play count,
 * and a badge driven by payType. A payType of 1 or 2 sets its own text and background tint
 * resource and shows the badge; 0 hides it. The private inflater object builds the binding for the
 * clickable base class.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchVideoBinding
import com.torleren.viewModel.setBackgroundTintRes
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 搜索结果-视频Binder。
 */
abstract class SearchVideoBinder :
    ClickableViewBindingBinder<SearchResultDetail, ItemSearchVideoBinding>(SearchVideoInflater) {

    override fun bindItem(holder: ViewBindingHolder<SearchResultDetail, ItemSearchVideoBinding>, item: SearchResultDetail) {
        holder.binding.apply {
            cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            duration.text = item.duration
            title.text = item.title
            talkerName.text = item.talkerName
            playCount.text = item.play_count
            vipBadge.apply {
                // Any payType other than 0, 1 or 2 leaves the badge's visibility, text and tint as
                // they were.
                when (item.payType) {
                    0 -> {
                        visibility = View.GONE
                    }
                    1 -> {
                        setText(R.string.live_index_vip)
                        // Text, tint and visibility are all set in each shown case, so a view last
                        // bound to the other case is fully overwritten.
                        setBackgroundTintRes(R.color.livePayType_vip)
                        visibility = View.VISIBLE
                    }
                    2 -> {
                        setText(R.string.live_index_pay)
                        setBackgroundTintRes(R.color.livePayType_allPay)
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private object SearchVideoInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchVideoBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchVideoBinding =
            ItemSearchVideoBinding.inflate(inflater, parent, attachToParent)
    }
}
