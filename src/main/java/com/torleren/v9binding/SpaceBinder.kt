/*
 * Renders a V9SectionItem as an empty Space view built in code, with no layout to inflate and
 * nothing to bind; the Space uses the parent's context.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import com.torleren.adapter.ViewHolder
import com.torleren.binder.FinalHolderBinder

class SpaceBinder : FinalHolderBinder<V9SectionItem>() {

    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<V9SectionItem> {
        return ViewHolder(Space(parent.context))
    }
}
