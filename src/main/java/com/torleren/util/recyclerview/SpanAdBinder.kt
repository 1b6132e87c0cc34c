/*
 * Extends AdListManager for section-based lists: when a loaded ad targets a placeholder, the
 * section inserter builds the ad's section instead of the in-place swap the base class performs.
 */
package com.torleren.util.recyclerview

import android.app.Activity
import com.torleren.bean.ViewAd
import com.torleren.bean.ViewAdPlaceHolder
import app.section.SectionInserter

/**
 * 带[Section]的Adapter ad管理。
 */
class SpanAdBinder<Section, LP : AbsLpRecyclerViewAdapter.LayoutParams>(
    context: Activity,
    binding: AbsLpRecyclerViewAdapter<LP>,
    private val sectionInserter: SectionInserter<Section, ViewAd>,
) : AdListManager(context, binding) {


    /**
     * 尝试替换[viewAdPlaceHolderIndex]为[ViewAd]。
     * 如果位置是占位则调用[SectionInserter]更新Ad，
     * 否则直接替换item。
     * @return 返回操作是否成功。当[viewAdPlaceHolderIndex]超出[items]范围时返回false。
     */
    override fun replaceWithViewAd(viewAdPlaceHolderIndex: Int, realViewAd: ViewAd): Boolean {
        if (viewAdPlaceHolderIndex >= items.size) {
            return false
        }
        // Items other than placeholders fall back to the base swap, which types the ad after the
        // preceding item.
        val placeholder = items[viewAdPlaceHolderIndex] as? ViewAdPlaceHolder<*>
        if (placeholder == null) {
            super.replaceWithViewAd(viewAdPlaceHolderIndex, realViewAd)
        } else {

            // The placeholder's index and wrapped holder are handed over; both branches report
            // success whenever the index is in range.
            sectionInserter.insertSection(viewAdPlaceHolderIndex,
                placeholder.holder as Section, realViewAd)
        }
        return true
    }
}
