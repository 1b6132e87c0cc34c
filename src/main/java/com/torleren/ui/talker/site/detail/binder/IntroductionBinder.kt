/*
 * Draws a String item as a column of bitmaps. The string is split on commas, only the first piece
 * is handed to LongImageLoader, and the bitmaps it returns are inflated into the content container
 * with BitmapBinder.
 */
package com.torleren.ui.talker.site.detail.binder

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BitmapBinder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.databinding.ItemGoSiteBottomIntroductionBinding
import com.torleren.util.glide.LongImageLoader
import com.torleren.view.asyncinflater.ViewInflater

class IntroductionBinder(private val fragmentManager: FragmentManager) : ViewBindingItemBinder<String, ItemGoSiteBottomIntroductionBinding>(
    ItemGoSiteBottomIntroductionBinding::inflate) {
    override fun bind(holder: ViewBindingHolder<String, ItemGoSiteBottomIntroductionBinding>, item: String) {
        // A blank item clears the holder's content and returns early.
        if (item.isBlank()) {
            holder.binding.content.removeAllViews()
            return
        }

        val urls = item.split(",")
        if (urls.isEmpty()) return

        val splitBitmaps = mutableListOf<Bitmap>()
        LongImageLoader.load(fragmentManager, urls[0]) {
            // The load finishes later; if the holder has been rebound to another item in the
            // meantime, the result is dropped so it cannot fill the wrong row.
            if (holder.item != item) return@load
            splitBitmaps.addAll(it)
            ViewInflater.inflateAsync(holder.binding.content, splitBitmaps, BitmapBinder())
        }
    }

}
