/*
 * Receives split bitmaps as a function callback, appends them to the list the SplitBitmapAdapter
 * also holds, then notifies that adapter that its data changed.
 */
package com.torleren.ui.liveDetail.prologue

import android.graphics.Bitmap
import lib.app.image.split.SplitBitmapAdapter

internal class SplitBitmapsLoader(
        private val splitBitmaps: ArrayList<Bitmap>,
        private val adapter: SplitBitmapAdapter
) : (List<Bitmap>) -> Unit {

    fun addSplitBitmaps(data: List<Bitmap>) {
        splitBitmaps.addAll(data)
        adapter.notifyDataChanged()
    }

    override fun invoke(bitmaps: List<Bitmap>) {
        addSplitBitmaps(bitmaps)
    }
}
