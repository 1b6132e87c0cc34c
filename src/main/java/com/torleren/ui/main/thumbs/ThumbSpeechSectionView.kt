/*
 * Extends the thumbs section adapter so that ads are placed among the speech sections. A
 * SpanAdBinder places the ads, a SectionInserter turns each insertion into a single view-ad call,
 * and a FlashAdBinder built on the same binder reads flash lists from ThumbSpeechHeader items.
 */
package com.torleren.ui.main.thumbs

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.ViewAd
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.util.recyclerview.FlashAdBinder
import com.torleren.util.recyclerview.SpanAdBinder
import app.section.SectionInserter
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding

abstract class ThumbSpeechSectionView(
    activity: Activity,
    contentView: RecyclerView,
) : ThumbsSectionAdapter(activity, contentView) {

    /**
     * This listener is declared before adBinder because adBinder's constructor takes it. Its
     * onInsert reads adBinder only when an insertion actually happens, and the ad goes in at the
     * position the inserter reports.
     */
    private val sectionListener: SectionInserter<ThumbSpeechSection, ViewAd> = object : SectionInserter<ThumbSpeechSection, ViewAd>(this) {
        override fun onInsert(
            position: Int,
            section: ThumbSpeechSection,
            ad: ViewAd,
        ) {
            adBinder.addSingleViewAd(
                position, ad
            )
        }
    }
    private val adBinder: SpanAdBinder<ThumbSpeechSection, TypedGridSpanBinding.TypedLayoutParams<*>> = SpanAdBinder(activity, this, sectionListener)
    /**
     * The flash adapter shares adBinder, so banner ads and section ads go through one binder.
     */
    val flashAdapter = FlashAdBinder(adBinder, ThumbSpeechHeader::class.java, ThumbSpeechHeader::flash)

    /**
     * The base dispatch runs first, and only then is the bean's ad_id handed to adBinder for the
     * same section.
     */
    override fun dispatchSection(bean: ThumbSpeechBean, section: ThumbSpeechSection) {
        super.dispatchSection(bean, section)
        adBinder.addAdIfShown(bean.ad_id, section)
    }
}
