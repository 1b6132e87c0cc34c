/*
 * Row click listener for live items. Whatever row is clicked, the callback receives the info given
 * at construction.
 */
package com.torleren.widget.video

import com.torleren.bean.video.LiveDetailInfo

import com.torleren.util.lambdaFunction.Action1
import com.torleren.binder.ItemClickListener

class LiveDetailClickCallback(private val callback: Action1<LiveDetailInfo>, private val info: LiveDetailInfo, content: LiveDetailInfo) : ItemClickListener<LiveDetailInfo>(content) {
    override fun onItemClick(item: LiveDetailInfo) {
        callback.onResult(info)
    }
}
