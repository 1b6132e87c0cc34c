/*
 * Adapts ItemMainV9RoadshowCoverBinding.inflate to a plain function type so RoadshowCoverBinder
 * can take it as its inflater. invoke passes the inflater, the optional parent and the attach flag
 * straight through.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_main.databinding.ItemMainV9RoadshowCoverBinding

object RoadshowCoverInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemMainV9RoadshowCoverBinding {

    fun inflateRoadshowCover(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemMainV9RoadshowCoverBinding {
        return ItemMainV9RoadshowCoverBinding.inflate(inflater, parent, attachToParent)
    }

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemMainV9RoadshowCoverBinding = inflateRoadshowCover(p1, p2, p3)
}
