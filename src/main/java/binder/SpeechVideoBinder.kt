/*
 * Binds one row of a speaker's videos: Glide loads the cover, and the duration and title texts are
 * set as given. A tap reaches onBeanClick in the base class, which passes the video on to the
 * abstract onItemClick.
 */
package binder

import com.bumptech.glide.Glide
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveSpeechVideoInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailTalkerVideoBinding

/**
 * 演讲详情-演讲人的视频：封面、时长、标题，点击交给[onItemClick]。
 */
abstract class SpeechVideoBinder : ClickableViewBindingBinder<LiveSpeechVideoInfo, ItemLiveSpeechDetailTalkerVideoBinding>(ItemLiveSpeechDetailTalkerVideoBinding::inflate) {

    abstract fun onItemClick(info: LiveSpeechVideoInfo)

    override fun onBeanClick(bean: LiveSpeechVideoInfo) = onItemClick(bean)

    override fun bindViewBinding(holder: ViewBindingHolder<LiveSpeechVideoInfo, ItemLiveSpeechDetailTalkerVideoBinding>, viewBinding: ItemLiveSpeechDetailTalkerVideoBinding, item: LiveSpeechVideoInfo) {
        // Tying the request to the image view lets Glide cancel an earlier load into that view
        // when the row is recycled.
        Glide.with(viewBinding.ivCover).load(item.cover).into(viewBinding.ivCover)
        viewBinding.tvDuration.text = item.duration
        viewBinding.tvTitle.text = item.title
    }
}
