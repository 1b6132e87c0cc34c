/*
 * Shows ad items in a list. Each holder is a bare FrameLayout, and on every bind the ad adds its
 * own view into it. A dislike callback tied to each holder removes the ad that holder currently
 * shows from the binder's item list and notifies the adapter. On attach the container is stretched
 * to the parent's width, and also to its height in full-screen mode.
 */
package com.torleren.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torleren.adapter.ViewHolder
import com.torleren.bean.ViewAd
import com.torleren.component_base.R
import com.torleren.util.kotlin.getOrCreateTag

internal class AdItemBinder(val activity: Activity, private val isFullScreen: Boolean = false) :
    BaseBinder<ViewAd, ViewHolder<ViewAd>>() {

    /**
     * Ignores the ad it is passed and uses the holder's current item, so after the holder is
     * rebound it removes the new item. If the item list is not mutable, or no longer holds the
     * item (indexOf gives a value below 0), nothing changes.
     */
    private class DislikeCallback(
        private val viewHolder: ViewHolder<ViewAd>,
        private val binder: AdItemBinder,
    ) : (ViewAd) -> Unit {
        override fun invoke(ad: ViewAd) {
            val item = viewHolder.item?:return
            val collection = binder.adapterItems as? MutableList<in ViewAd>
            collection?.apply {
                val index = indexOf(item)
                if (index < 0) return
                removeAt(index)
                binder.adapter.notifyItemRemoved(index)
            }
        }
    }

    /**
     * Read from the item view's adDislikeListener tag, with a new DislikeCallback for this holder
     * as the builder when the tag has none.
     */
    private val ViewHolder<ViewAd>.dislikeListener: (ViewAd) -> Unit
        get() = itemView.getOrCreateTag(R.id.adDislikeListener) { DislikeCallback(this, this@AdItemBinder) }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<ViewAd> = ViewHolder(FrameLayout(parent.context))

    override fun onBindViewHolder(holder: ViewHolder<ViewAd>, item: ViewAd) {
        val itemView = (holder.itemView as FrameLayout)
        // Clears the previous ad's view first, since the same container is reused for other ads.
        itemView.removeAllViews()
        item.setDislikeListener(activity, holder.dislikeListener)
        item.addToParent(itemView)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<ViewAd>) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        val lp = itemView.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (isFullScreen) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        itemView.layoutParams = lp
    }

}
