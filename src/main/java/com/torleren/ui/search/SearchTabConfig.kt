/*
 * Builds the search screen's tab configurations, each pairing a title string resource, a search
 * type code, a function that picks one list out of a SearchResult, and a factory that turns
 * (column count, computed margins, item index) into per-item LayoutParams. createFragment chooses
 * which fragment hosts a tab from its type code alone. The companion object holds the type code
 * constants and one prebuilt config per tab. The tab for type 7 is the only one whose layout
 * depends on the item's column position. allTabs and liveTabs group the prebuilt configs for
 * callers.
 */
package com.torleren.ui.search

import android.graphics.Rect
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.search.SearchResult
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_list.R
import com.torleren.ui.v9.MainV9TextBinder
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import search.SearchCourseBinder
import search.SearchLiveBinder
import search.SearchNormalSpeechBinder
import search.SearchPublisherBinder
import search.SearchRecommendSpeechBinder
import search.SearchVideoBinder
import search.TalkerBinder
import search.TiktokBinder
import search.VideoBinder

/**
 * 搜索Tab配置
 * @param title tab 标题
 * @param searchType 搜索类型，0 为综合。
 * @param value 从结果[SearchResult]中选取列表
 * @property layoutParamsCreator 根据(此Tab总共支持的列数, 列表计算好的边距, 列表index)创建[SearchTabConfig.LayoutParams]
 * @see SearchResultAllFragment
 * @see SearchResultFragment
 */
data class SearchTabConfig<T>(
        @StringRes val titleResId: Int,
        val searchTypeCode: Int,
        val resultMapper:(SearchResult) -> List<T>?,
        val layoutFactory:(Int, Rect, Int) -> LayoutParams<T>) {

    /**
     * 创建Fragment。
     */
    fun createFragment():Fragment {
        // Only code 0 maps to the combined-results fragment, which takes no arguments. Every other
        // code is forwarded unchanged to SearchResultFragment. That includes -1 on
        // liveSpeechTitleTab, which matches no TYPE_ constant.
        return when (searchTypeCode) {
            TYPE_COMPREHENSIVE -> SearchResultAllFragment.newInstance() //全部结果由[SearchResultAllFragment]负责
            else -> SearchResultFragment.newInstance(searchTypeCode) //具体分类由[SearchResultFragment]负责。
        }
    }

    /**
     * Describes how one list item is laid out: how many columns it spans, its margin rectangle,
     * and the ItemViewDelegate class that renders it. viewDelegateClass is null for
     * comprehensiveTab. Every factory except the tiktok one ignores the margin and index
     * arguments, passes the span count straight through, and uses
     * AbsGridSpanRecyclerViewBinding.fillReviseSpan() for margins.
     */
    data class LayoutParams<T>(val spanCount:Int, val marginRect:Rect, val viewDelegateClass:Class<out ItemViewDelegate<T, *>>?)

    /**
     * Type codes run from 0 to 10. allTabs holds 11 configs: every prebuilt tab except
     * liveSpeechTitleTab. Its order does not follow the numeric codes, since liveTab (3) comes
     * before liveSpeechTab (2). liveTabs is a subset of allTabs holding only the live-class and
     * course tabs.
     */
    companion object {
        /**
         * 综合
         */
        const val TYPE_COMPREHENSIVE = 0

        /**视频*/
        const val TYPE_VIDEO = 1
        /**直播音频*/
        const val TYPE_LIVE_SPEECH = 2
        /**直播课*/
        const val TYPE_LIVE = 3
        /**微课堂*/
        const val TYPE_COURSE = 4
        /**达人*/
        const val TYPE_TALKER = 5
        /**机构*/
        const val TYPE_PUBLISHER = 6
        /**动态*/
        const val TYPE_TIKTOK = 7
        /**Roadshow*/
        const val TYPE_ROADSHOW = 8
        /**图文*/
        const val TYPE_IMAGE_TEXT = 9
        /**慧报*/
        const val TYPE_REPORT = 10
        /**
         * 报告列表配置
         */
        val reportTab = SearchTabConfig(titleResId = R.string.search_report_title, searchTypeCode = TYPE_REPORT, SearchResult::speech_files) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), MainV9TextBinder::class.java)}

        /**
         * 图文列表配置
         */
        val imageTextTab = SearchTabConfig(titleResId = R.string.search_image_text, searchTypeCode = TYPE_IMAGE_TEXT, SearchResult::image_texts) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), MainV9TextBinder::class.java)}

        /**
         * 综合内容配置
         */
        val comprehensiveTab = SearchTabConfig<Any>(titleResId = R.string.search_ComprehensiveTitle, searchTypeCode = TYPE_COMPREHENSIVE, {null}) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), null)}

        /**
         * 视频列表配置
         */
        val videoTab = SearchTabConfig(titleResId = R.string.search_videoTitle, searchTypeCode = TYPE_VIDEO, SearchResult::video) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), VideoBinder::class.java)}

        /**
         * 直播音频列表配置
         */
        val liveSpeechTab = SearchTabConfig(titleResId = R.string.search_liveSpeechTitle, searchTypeCode = TYPE_LIVE_SPEECH, SearchResult::speech) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), SearchNormalSpeechBinder::class.java)}

        /**
         * 直播课列表配置
         */
        val liveTab = SearchTabConfig(titleResId = R.string.search_liveTitle, searchTypeCode = TYPE_LIVE, SearchResult::live) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), SearchLiveBinder::class.java)}

        /**
         * 微课列表配置
         */
        val courseTab = SearchTabConfig(titleResId = R.string.search_courseTitle, searchTypeCode = TYPE_COURSE, SearchResult::course) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), SearchCourseBinder::class.java)}

        /**
         * 达人列表配置
         */
        val talkerTab = SearchTabConfig(titleResId = R.string.search_talkerTitle, searchTypeCode = TYPE_TALKER, SearchResult::talker) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), TalkerBinder::class.java) }

        /**
         * 动态列表配置
         */
        val tiktokTab = SearchTabConfig(titleResId = R.string.search_tiktokTitle, searchTypeCode = TYPE_TIKTOK, SearchResult::motto) { column, margins, index ->
            val restIndex = index % column
            // Every tiktok item spans exactly 1 column, and restIndex is its column position
            // within its row. For example, with column = 2, index 5 gives restIndex 1, which is
            // column - 1, so the right-edge branch applies. With column = 1, restIndex is always
            // 0, so the first branch always wins and the right-edge branch is never reached. A
            // column count of 0 would make the % operator throw ArithmeticException.
            LayoutParams(1, when (restIndex) {
                // Items in the left column copy the incoming margins instead of changing the
                // caller's Rect. The right margin is cleared, and the left margin shrinks by
                // TiktokBinder.radiusPx.
                0 -> android.graphics.Rect(margins).apply { right = 0; left -= TiktokBinder.radiusPx }
                // Items in the right column mirror the left-column rule: the left margin is
                // cleared and the right margin shrinks by radiusPx. Middle columns fall through to
                // fillReviseSpan().
                column - 1 -> android.graphics.Rect(margins).apply { left = 0; right -= TiktokBinder.radiusPx }
                else -> AbsGridSpanRecyclerViewBinding.fillReviseSpan()
            },
                    TiktokBinder::class.java)}

        /**
         * Roadshow列表配置
         */
        val roadshowTab = SearchTabConfig(titleResId = R.string.search_roadshowTitle, searchTypeCode = TYPE_ROADSHOW, SearchResult::roadshow_video) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), SearchVideoBinder::class.java)}

        /**
         * 机构列表配置
         */
        val publisherTab = SearchTabConfig(titleResId = R.string.search_publisherTitle, searchTypeCode = TYPE_PUBLISHER, SearchResult::publish) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), SearchPublisherBinder::class.java)}

        /**
         * 推荐音频列表配置
         */
        val liveSpeechTitleTab = SearchTabConfig(titleResId = R.string.search_liveSpeechTitle, searchTypeCode = -1, SearchResult::recommend_speech) {spanCount, _, _ -> LayoutParams(spanCount, AbsGridSpanRecyclerViewBinding.fillReviseSpan(), SearchRecommendSpeechBinder::class.java)}

        /**
         * 全部的tab类型
         */
        val allTabs: Array<SearchTabConfig<out Any>> = arrayOf(comprehensiveTab, videoTab, liveTab, liveSpeechTab, courseTab, roadshowTab, tiktokTab, talkerTab, publisherTab, imageTextTab, reportTab)

        /**
         * 直播的tab类型
         */
        val liveTabs = arrayOf(liveTab, courseTab)
    }
}
