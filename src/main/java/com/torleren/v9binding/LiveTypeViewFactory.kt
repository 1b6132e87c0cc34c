/*
 * Creates and fills child views of a RadioGroup for AsyncViewInflater. createView must run on a
 * view before bind, because bind reads back the binding that createView stores in the view's tag.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveCalendarTypeBinding
import com.torleren.view.asyncinflater.AsyncViewInflater

class LiveTypeViewFactory : AsyncViewInflater.InflatingAdapter<RadioGroup, SpeechNewInfo> {
    override fun createView(inflater: LayoutInflater, container: RadioGroup): View {
        val viewBinding = ItemMainV9LiveCalendarTypeBinding.inflate(inflater, container, false)
        // The view is inflated unattached, so the id is the group's child count before adding: 0
        // for the first view, 1 for the second.
        viewBinding.root.id = container.childCount
        viewBinding.root.setTag(R.id.viewTag_dataBinding, viewBinding)
        return viewBinding.root
    }

    override fun bind(view: View, item: SpeechNewInfo) {
        // Throws if the view lacks the tag set by createView.
        val viewBinding = view.getTag(R.id.viewTag_dataBinding) as ItemMainV9LiveCalendarTypeBinding
        viewBinding.root.text = item.title
    }
}
