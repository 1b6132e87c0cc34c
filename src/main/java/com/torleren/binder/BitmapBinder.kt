/*
 * Shows a Bitmap list item: the holder wraps a bare AppCompatImageView built in code with no
 * layout resource, and each bind hands the item's bitmap to that view.
 */
package com.torleren.binder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.torleren.adapter.ViewHolder

/**
 *  展示Bitmap的 binder
 */
class BitmapBinder : BaseBinder<Bitmap, ViewHolder<Bitmap>>() {

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<Bitmap> {
        val imageView = AppCompatImageView(parent.context)
        // Lets the view size its bounds to keep the bitmap's aspect ratio.
        imageView.adjustViewBounds = true
        return ViewHolder(imageView)
    }

    override fun bindItem(holder: ViewHolder<Bitmap>, data: Bitmap) {
        (holder.itemView as ImageView).setImageBitmap(data)
    }
}
