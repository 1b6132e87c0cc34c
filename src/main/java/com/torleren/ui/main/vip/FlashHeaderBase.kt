package com.torleren.ui.main.vip

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.util.recyclerview.AdListManager
import com.torleren.util.recyclerview.FlashAdBinder

/**
 * 含flash列表的Header基类
 */
abstract class FlashHeaderBase internal constructor(
    context: Activity, contentView: RecyclerView,
    title: String, sub_title: String, subtitle_colouredstring: String?
) : VipFeaturedAdapter(context, contentView, title, sub_title, subtitle_colouredstring) {

    /**
     * This must be declared before flashAdBinder, because property initializers run in order and
     * flashAdBinder uses it.
     */
    private val listDelegate: AdListManager = AdListManager(context, this)

    /**
     * Binds the flash list of a FlashRecommendHeader through listDelegate.
     */
    val flashAdBinder: FlashAdBinder<FlashRecommendHeader> = FlashAdBinder(
        listDelegate, FlashRecommendHeader::class.java,
        FlashRecommendHeader::flash)
}
