/*
 * Binds a LiveSpeechHeader into an inflated header layout and delegates its nested category
 * section to a LiveSpeechCategoryBinder child. Concrete subclasses receive category selections
 * through onCategoryClicked.
 */
package com.torleren.ui.liveDetail.speech.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LiveSpeechCategory
import com.torleren.bean.LiveSpeechHeader
import com.torleren.binder.CompositeBinder
import com.torleren.component_main.databinding.IncludeLiveSpeechCategoryBinding
import com.torleren.component_main.databinding.IncludeLiveSpeechHeaderBinding

abstract class IncludeLiveSpeechHeaderBinder : CompositeBinder<LiveSpeechHeader, IncludeLiveSpeechHeaderBinder.LiveSpeechHeaderViewHolder>() {

    init {
        // The first lambda passes the header item through unchanged and the second picks
        // categoryHolder, so the child binder works on the included category views with the same
        // header data.
        addChildBinder(
            {
                it
            }, {
                it.categoryHolder
            }, object : LiveSpeechCategoryBinder() {

                override fun onCategorySelected(category: LiveSpeechCategory) {
                    // Forwards the child's selection to the outer binder's abstract hook, so
                    // subclasses handle clicks without subclassing the category binder.
                    this@IncludeLiveSpeechHeaderBinder.onCategoryClicked(category)
                }
            }
        )

    }

    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LiveSpeechHeaderViewHolder {
        // attachToParent is false because the parent only supplies layout params here; the
        // holder's view is attached later by its container.
        val viewBinding = IncludeLiveSpeechHeaderBinding.inflate(inflater, parent, false)
        return LiveSpeechHeaderViewHolder(viewBinding)
    }

    abstract fun onCategoryClicked(category: LiveSpeechCategory)

    class LiveSpeechHeaderViewHolder(viewBinding: IncludeLiveSpeechHeaderBinding) :
        ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechHeaderBinding>(viewBinding) {
        // Wraps the included category binding but keeps LiveSpeechHeader as its item type, so the
        // category child sees the whole header.
        val categoryHolder: ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding> =
            ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>(viewBinding.includeCategory)
    }
}
