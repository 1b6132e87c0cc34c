/*
 * Binds one short video row: Glide loads the cover and the title text is set. A tap reaches
 * onBeanClick, which forwards the video to the abstract onItemClick that a subclass supplies.
 */
package binder

import com.bumptech.glide.Glide
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailTiktokBinding

/**
 * 演讲详情-金句短视频：封面与标题，点击交给[onItemClick]。
 */
abstract class TikTokVideoBinder : ClickableViewBindingBinder<TikTokVideoInfo, ItemLiveSpeechDetailTiktokBinding>(ItemLiveSpeechDetailTiktokBinding::inflate) {

    abstract fun onItemClick(info: TikTokVideoInfo)

    override fun onBeanClick(bean: TikTokVideoInfo) = onItemClick(bean)

    override fun bindViewBinding(holder: ViewBindingHolder<TikTokVideoInfo, ItemLiveSpeechDetailTiktokBinding>, viewBinding: ItemLiveSpeechDetailTiktokBinding, item: TikTokVideoInfo) {
        // Loading into the cover view lets Glide replace the earlier request when the row is
        // recycled.
        Glide.with(viewBinding.cover).load(item.cover).into(viewBinding.cover)
        viewBinding.title.text = item.title
    }
}
