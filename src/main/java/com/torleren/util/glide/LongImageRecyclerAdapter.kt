/*
 * Shows each page bitmap of a long image as one full-width ImageView row in a RecyclerView, in
 * list order, using a single view type.
 */
package com.torleren.util.glide

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

//简单的用于显示长图的RecyclerAdapter
class LongImageRecyclerAdapter(private val bitmaps: List<Bitmap>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return bitmaps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AppCompatImageView items.
        val view = holder.itemView as ImageView
        view.setImageBitmap(bitmaps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AppCompatImageView(parent.context)
        // With match_parent width and wrap_content height, adjustViewBounds makes each row as tall
        // as its bitmap's aspect ratio needs at that width.
        view.adjustViewBounds = true
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }
}
