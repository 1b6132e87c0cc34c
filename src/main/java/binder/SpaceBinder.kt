/*
 * Binds an integer item as a vertical gap: the item's value becomes the row's height in pixels.
 */
package binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailDividerBinding

/**
 * 演讲详情-竖向间隔：项的值即间隔高度（px）。
 */
class SpaceBinder : ViewBindingItemBinder<Int, ItemLiveSpeechDetailDividerBinding>(ItemLiveSpeechDetailDividerBinding::inflate) {

    override fun bindViewBinding(holder: ViewBindingHolder<Int, ItemLiveSpeechDetailDividerBinding>, viewBinding: ItemLiveSpeechDetailDividerBinding, item: Int) {
        // Changes the existing layout params and assigns them back, which makes the view request a
        // new layout. The root must already have params from inflation.
        viewBinding.root.layoutParams = viewBinding.root.layoutParams.apply { height = item }
    }
}
