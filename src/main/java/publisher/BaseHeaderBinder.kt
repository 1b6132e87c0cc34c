/*
 * Fills the publisher page's app bar in two passes. bindPublisher shows the routed summary at
 * once, and bindSection overwrites the same fields with the detail and adds the description,
 * follower count and background. Both set the toolbar title along with the name.
 */
package publisher

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherDetailSection
import com.torleren.component_list.databinding.ActivityPublisherNewBinding

/**
 * 服务号首页的头部(AppBar)数据绑定：先用路由带来的服务号显示名称与头像，详情到达后补全背景、描述、关注人数。
 */
open class BaseHeaderBinder(val binding: ActivityPublisherNewBinding) {

    /** 服务号的名称、标语与头像(详情未到时先显示) */
    fun bindPublisher(publisher: Publisher) {
        binding.name.text = publisher.source_name
        binding.summary.text = publisher.slogan
        binding.toolbar.title = publisher.source_name
        loadImage(binding.ivHeader, publisher.icon)
    }

    /** 服务号详情：名称、标语、描述、关注人数、头像与背景 */
    fun bindSection(section: PublisherDetailSection) {
        binding.name.text = section.name
        binding.toolbar.title = section.name
        binding.summary.text = section.slogan
        binding.description.text = section.description
        binding.attentionNum.text = section.follow
        loadImage(binding.ivHeader, section.avatar)
        loadImage(binding.ivBg, section.background)
    }

    private fun loadImage(view: ImageView, url: String?) {
        // A null or empty address leaves the previous image in place, so a detail without an
        // avatar keeps the one set by bindPublisher.
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(url).into(view)
    }
}
