package com.torleren.ui.search

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import search.SearchCourseBinder
import search.SearchEmptyBinder
import binder.SearchEntry
import binder.SearchEntryBinder
import search.SearchLiveBinder
import search.SearchLiveSpeechBinder
import search.SearchMoreBinder
import search.SearchMoreSection
import search.SearchNormalSpeechBinder
import search.SearchPublisherBinder
import search.SearchRecommendBinder
import search.SearchRecommendSpeechBinder
import search.SearchVideoBinder
import search.TalkerBinder
import search.TiktokBinder
import search.TitleBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.search.SearchResult
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.ui.v9.MainV9TextBinder
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import display.DensityUtils

/**
 * Two-column typed grid. Subclasses fill it through onSearchResult and handle item clicks.
 */
abstract class SearchResultListAdapter(context: Context, contentView: RecyclerView) : TypedGridSpanBinding(contentView, 2) {

    companion object {
        /**
         * Must match the span count of 2 given to TypedGridSpanBinding.
         */
        const val SPAN_COUNT = 2
    }

    var context: Context = context

    /**
     * 16dp inset on left and right, none on top or bottom, shared by every tab layout.
     */
    private val itemSpacing: Rect = Rect(
        DensityUtils.dip2px(context, 16f), 0,
        DensityUtils.dip2px(context, 16f), 0
    )

    init {
        adapter.register(SearchResult::class.java, SearchEmptyBinder())
        adapter.register(String::class.java, TitleBinder())
        adapter.register(V9MainSection::class.java, object : MainV9TextBinder() {
            override fun onItemClick(bean: MainSectionBean) {
                onMainSectionClick(bean)
            }
        })

        // Several binders share SearchResultDetail, so the binder for an item is picked by the
        // viewDelegateClass returned from toLayoutParamsCreator.
        registerBinders(
            adapter,
            SearchResultDetail::class.java,
            object : SearchPublisherBinder() {
                override fun onItemClick(detail: SearchResultDetail) {
                    onPublisherClick(detail)
                }
            },
            object : SearchVideoBinder() {
                override fun onItemClick(detail: SearchResultDetail) {
                    onVideoClick(detail)
                }
            },
            object : SearchRecommendBinder() {
                override fun onItemClick(detail: SearchResultDetail) {
                    onRecommendClick(detail)
                }
            },
            object : SearchCourseBinder() {
                override fun onItemClick(detail: SearchResultDetail) {
                    onCourseClick(detail)
                }
            },
            object : TalkerBinder() {
                override fun onItemClick(detail: SearchResultDetail) {
                    onTalkerClick(detail)
                }
            },
            object : TiktokBinder() {
                override fun onItemClick(detail: SearchResultDetail) {
                    onTiktokClick(detail)
                }
            },
            object : SearchNormalSpeechBinder() {
                override fun onItemClick(detail: SearchResultDetail) {
                    // Normal speech items open through the same handler as videos.
                    onVideoClick(detail)
                }
            }
        )

        // All three live binders route to onLiveSpeechClick, whatever their layout.
        registerBinders(
            adapter,
            LiveSpeechInfo::class.java,
            object : SearchLiveSpeechBinder() {
                override fun onItemClick(info: LiveSpeechInfo) {
                    onLiveSpeechClick(info)
                }
            },
            object : SearchLiveBinder() {
                override fun onItemClick(info: LiveSpeechInfo) {
                    onLiveSpeechClick(info)
                }
            },
            object : SearchRecommendSpeechBinder() {
                override fun onItemClick(info: LiveSpeechInfo) {
                    onLiveSpeechClick(info)
                }
            }
        )

        adapter.register(SearchEntry::class.java, object : SearchEntryBinder() {
            override fun onItemClick(entry: SearchEntry) {
                onEntryClick(entry)
            }
        })
        adapter.register(SearchMoreSection::class.java, SearchMoreBinder())
    }

    /**
     * Adapts a tab's layoutFactory to the grid. It passes this adapter's spanCount and shared
     * spacing, and picks layout from position alone, ignoring data.
     */
    fun <T> SearchTabConfig<T>.toLayoutParamsCreator(): (Int, T) -> TypedGridSpanBinding.TypedLayoutParams<T> {
        return { itemPosition, data ->
            val layoutParams = layoutFactory(this@SearchResultListAdapter.spanCount, itemSpacing, itemPosition)
            TypedGridSpanBinding.TypedLayoutParams(layoutParams.spanCount, layoutParams.marginRect, layoutParams.viewDelegateClass)
        }
    }

    override fun release() {
        super.release()
    }

    /**
     * The host fragment calls this with refresh = true for its first load.
     */
    abstract fun onSearchResult(refresh: Boolean, result: SearchResult)

    abstract fun onLiveSpeechClick(info: LiveSpeechInfo)

    abstract fun onCourseClick(detail: SearchResultDetail)

    abstract fun onMainSectionClick(bean: MainSectionBean)

    abstract fun onRecommendClick(detail: SearchResultDetail)

    abstract fun onEntryClick(entry: SearchEntry)

    abstract fun onPublisherClick(detail: SearchResultDetail)

    abstract fun onTalkerClick(detail: SearchResultDetail)

    abstract fun onTiktokClick(detail: SearchResultDetail)

    abstract fun onVideoClick(detail: SearchResultDetail)
}
