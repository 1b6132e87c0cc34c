/*
 * A list item holder for the video feed that exposes the cover image and toggles the play badge
 * icon shown over it.
 */
package com.torleren.ui.base.tiktok

import android.view.View
import android.widget.ImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.component_tiktok.databinding.ItemMainTabMainTiktokBinding

open class TiktokViewHolder<TikTokVideoInfo : BaseTikTokVideoInfo>(viewBinding: ItemMainTabMainTiktokBinding) :
    ViewBindingHolder<TikTokVideoInfo, ItemMainTabMainTiktokBinding>(viewBinding) {

    val cover: ImageView = viewBinding.coverImage

    fun showBadge() {
        // showBadge and hideBadge flip between VISIBLE and GONE, so a hidden badge takes no layout
        // space.
        binding.playImage.visibility = View.VISIBLE
    }

    fun hideBadge() {
        binding.playImage.visibility = View.GONE
    }
}
