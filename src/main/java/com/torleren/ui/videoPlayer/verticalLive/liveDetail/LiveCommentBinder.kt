/*
 * Builds each chat row as one styled text: an optional badge image picked from item.mid, then the
 * username with a fixed foreground color span, then the message.
 */
package com.torleren.ui.videoPlayer.verticalLive.liveDetail

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.live.LiveComment
import com.torleren.bean.vip.User
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ItemVerticalLiveChatRoomBinding
import com.torleren.util.kotlin.appendImage

internal class LiveCommentBinder : ViewBindingItemBinder<LiveComment, ItemVerticalLiveChatRoomBinding>(ItemVerticalLiveChatRoomBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<LiveComment, ItemVerticalLiveChatRoomBinding>, item: LiveComment) {
        with(holder) {
            // The root view's text is replaced on every bind, so a recycled holder never keeps the
            // spans of an earlier item.
            binding.root.text = SpannableStringBuilder().apply {

                // 提供对vip权限标志符
                val iconId = when (item.mid) {
                    in User.BAIFUZHANG_NONE_VIP -> null
                    in User.YINYIQISHI -> R.mipmap.ic_live_chat_room_vertical_yinyiqishi
                    in User.PLATINUM -> R.mipmap.ic_live_chat_room_vertical_bojinjuesi
                    in User.HEIZUANXINGSHI -> R.mipmap.ic_live_chat_room_vertical_heizuan
                    in User.ZHIHUIYUANLAO -> R.mipmap.ic_live_chat_room_vertical_zhihuizhanglao
                    else -> null
                }

                // The when branches are checked in order, so a mid in BAIFUZHANG_NONE_VIP gets no
                // badge even if it also falls in a later group; a null iconId skips both the image
                // and the margin span.
                iconId?.let {
                    // appendImage is given the holder's context, which it needs to load the mipmap
                    // resource.
                    appendImage(holder.context, it)
                    append("", LeadingMarginSpan.Standard(DensityUtils.dp2px(holder.context, 2f)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // 用户名
                append("${item.username}", ForegroundColorSpan(0xFFFFCE16.toInt()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append("", ForegroundColorSpan(0xFFFFCE16.toInt()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The username was inserted through a string template, so a null username shows as
                // the text null; the message is appended without a span and takes the view's
                // default text color.
                append(item.msg)
            }
        }
    }

}
