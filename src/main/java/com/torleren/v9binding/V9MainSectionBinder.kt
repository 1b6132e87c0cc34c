/*
 * Adds ads to the V9 component list binder. Every section that super.bindSection accepts gets an
 * ad placeholder, and ads inserted for a section are added as typed single items at the given
 * position. flashAdapter wraps the section ad binder for FlashSectionMap flash lists and is
 * exposed to callers.
 */
package com.torleren.v9binding

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.ViewAd
import com.torleren.bean.main.V9MainSection
import com.torleren.util.recyclerview.FlashAdBinder
import com.torleren.util.recyclerview.SpanAdBinder
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import app.section.SectionInserter

/**
 * V9通用组件列表的基础Binder
 */
abstract class V9MainSectionBinder(activity: Activity, contentView: RecyclerView) : BaseV9ComponentBinder(activity, contentView) {

    private inner class AdClickListener : SectionInserter<V9MainSection, ViewAd>(this@V9MainSectionBinder) {

        override fun onInsert(position: Int, section: V9MainSection, ad: ViewAd) {
            addTypedSingleItem(position, ad)
        }
    }

    /**
     * This must stay declared before sectionAdapter, which receives it during construction.
     * Property initializers run in declaration order.
     */
    private val adClickListener = AdClickListener()
    private val sectionAdapter = SpanAdBinder<V9MainSection, TypedGridSpanBinding.TypedLayoutParams<*>>(activity, this, adClickListener)
    private val flashAdapter = FlashAdBinder(
            sectionAdapter,
            FlashSectionMap::class.java,
            FlashSectionMap::flashIds
    )

    override fun bindSection(position: Int, section: V9MainSection, titleSection: V9SectionItem): Boolean {
        val result = super.bindSection(position, section, titleSection)
        if (result) {
            sectionAdapter.addAdPlaceholder(section)
        }
        return result
    }

    fun getFlashAdapter() = flashAdapter
}
