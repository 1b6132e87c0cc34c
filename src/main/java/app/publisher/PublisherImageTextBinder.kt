/*
 * Binds a PublisherImageText into an image-text cell and routes two kinds of taps to subclass
 * hooks. A tap on the row goes to onPublisherItemClick. Category tags are passed with a
 * MainTagBinder to ViewInflater, and a tap on a tag is forwarded to onRecommendDomainClick.
 */
package app.publisher

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.publisher.PublisherImageText
import com.torleren.binder.MainTagBinder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPublisherImageTextBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 主播图文
 */
abstract class PublisherImageTextBinder : ViewBindingItemBinder<PublisherImageText, ItemPublisherImageTextBinding>(ItemPublisherImageTextBinding::inflate) {

    /**
     * Receives the item bound to the row at the moment of the tap.
     */
    abstract fun onPublisherItemClick(item: PublisherImageText)

    abstract fun onRecommendDomainClick(domain: MainRecommendDomain)

    //标签点击转给 onRecommendDomainClick
    private val listener = object : MainTagBinder() {
        // A single listener instance is shared by every row this binder creates.
        override fun onTagClick(domain: MainRecommendDomain) = onRecommendDomainClick(domain)
    }

    override fun bindItem(
        holder: ViewBindingHolder<PublisherImageText, ItemPublisherImageTextBinding>,
        item: PublisherImageText
    ) {
        holder.binding.run {
            setImageUrlOrRes(coverImage, item.cover, R.drawable.video_detail_recommend)
            titleText.text = item.title
            // Tag views for category_tags are handed to ViewInflater.inflateAsync together with
            // the shared listener.
            ViewInflater.inflateAsync(tagsLayout, item.category_tags, listener)
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<PublisherImageText, ItemPublisherImageTextBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // This is set once when the holder is created. holder.item is read at tap time, so a
        // reused holder reports its current item, and a null item is ignored.
        holder.itemView.setOnClickListener { holder.item?.let { onPublisherItemClick(it) } }
    }
}
