/*
 * Adapts search results into a two-span grid where each data class is drawn by its own binder, and
 * routes every item click to one of the abstract callbacks that a concrete subclass implements.
 * The init block registers the binders. SearchResultDetail and LiveSpeechInfo each get several, so
 * the delegate class that toLayoutParamsCreator puts into an item's layout params is how a tab
 * config can choose among them. A subclass receives data through onSearchResult and adds rows with
 * addSingleItem, or with addListItemsWithParams plus a creator built from a SearchTabConfig.
 */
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
import search.VideoBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.search.SearchResult
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.ui.v9.MainV9TextBinder
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import density.DensityUtils

abstract class SearchResultListAdapter(context: Context, contentView: RecyclerView) : TypedGridSpanBinding(contentView, 2) {

    companion object {
        /**
         * Equals the span count of 2 passed to the base constructor, but the two values are
         * separate, so changing one leaves the other as it is.
         */
        const val SPAN_COUNT = 2
    }

    /**
     * Publicly reassignable; itemSpacing is computed once from the constructor's context, so
     * replacing this field does not change the spacing.
     */
    var context: Context = context

    /**
     * A horizontal inset of 16 dp on each side and none above or below, converted to pixels once
     * at construction and passed to every layoutFactory call.
     */
    private val itemSpacing: Rect = Rect(
        DensityUtils.dip2px(context, 16f), 0,
        DensityUtils.dip2px(context, 16f), 0
    )

    init {
        // The SearchResult class itself is drawn by the empty-result binder, and plain strings are
        // drawn as section titles.
        adapter.register(SearchResult::class.java, SearchEmptyBinder())
        adapter.register(String::class.java, TitleBinder())
        adapter.register(V9MainSection::class.java, object : MainV9TextBinder() {
            override fun onBeanClick(bean: MainSectionBean) {
                onMainSectionClick(bean)
            }
        })

        // Several binders share SearchResultDetail. Every one except the live binder forwards to a
        // callback named after its kind, and both SearchVideoBinder and VideoBinder go to
        // onVideoClick.
        adapter.registerBinders(
            SearchResultDetail::class.java, arrayOf(
            object : SearchPublisherBinder() {
                override fun onBeanClick(detail: SearchResultDetail) {
                    onPublisherClick(detail)
                }
            },
            object : SearchVideoBinder() {
                override fun onBeanClick(detail: SearchResultDetail) {
                    onVideoClick(detail)
                }
            },
            object : VideoBinder() {
                override fun onBeanClick(detail: SearchResultDetail) {
                    onVideoClick(detail)
                }
            },
            object : SearchLiveBinder() {
                override fun onBeanClick(detail: SearchResultDetail) {
                    // 直播与推荐的直播同样按action打开
                    onRecommendClick(detail)
                }
            },
            object : SearchCourseBinder() {
                override fun onBeanClick(detail: SearchResultDetail) {
                    onCourseClick(detail)
                }
            },
            object : TalkerBinder() {
                override fun onBeanClick(detail: SearchResultDetail) {
                    onTalkerClick(detail)
                }
            },
            object : TiktokBinder() {
                override fun onBeanClick(detail: SearchResultDetail) {
                    onTiktokClick(detail)
                }
            })
        )

        // All three speech binders send clicks to the same onLiveSpeechClick, so the callback
        // cannot tell which layout was tapped.
        adapter.registerBinders(
            LiveSpeechInfo::class.java, arrayOf(
            object : SearchLiveSpeechBinder() {
                override fun onBeanClick(info: LiveSpeechInfo) {
                    onLiveSpeechClick(info)
                }
            },
            object : SearchNormalSpeechBinder() {
                override fun onBeanClick(info: LiveSpeechInfo) {
                    onLiveSpeechClick(info)
                }
            },
            object : SearchRecommendSpeechBinder() {
                override fun onBeanClick(info: LiveSpeechInfo) {
                    onLiveSpeechClick(info)
                }
            })
        )

        adapter.register(SearchEntry::class.java, object : SearchEntryBinder() {
            override fun onBeanClick(entry: SearchEntry) {
                onEntryClick(entry)
            }
        })
        adapter.register(search.SearchConfig::class.java, search.SearchSegmentationBinder())//分隔View
        adapter.register(SearchMoreSection::class.java, object : SearchMoreBinder() {
            override fun onBeanClick(bean: SearchMoreSection) {
                onMoreClick(bean)
            }
        })
    }

    /**
     * Returns a creator that asks the config's layoutFactory for each position, using the
     * adapter's span count and itemSpacing, then rewraps the answer as TypedLayoutParams. The
     * unchecked cast widens the delegate class to fit the Any-typed adapter, and a null class
     * passes through as null.
     */
    @Suppress("UNCHECKED_CAST")
    fun toLayoutParamsCreator(config: SearchTabConfig<*>): (Int, Any) -> TypedGridSpanBinding.TypedLayoutParams<Any> {
        return { itemPosition, data ->
            val layoutParams = config.layoutFactory(this@SearchResultListAdapter.spanCount, itemSpacing, itemPosition)
            TypedGridSpanBinding.TypedLayoutParams(layoutParams.spanCount, layoutParams.marginRect, layoutParams.viewDelegateClass as Class<out ItemViewDelegate<Any, *>>?)
        }
    }

    /** 添加一项，占满一行 */
    fun addSingleItem(item: Any) = addTypedSingleItem(item = item)

    /** 添加[list]，每项的布局参数由[layoutParamsCreator]生成 */
    fun addListItemsWithParams(list: List<Any>, layoutParamsCreator: (Int, Any) -> TypedGridSpanBinding.TypedLayoutParams<Any>) =
        addTypedListItems(list = list, layoutParamsGenerator = layoutParamsCreator)

    /** "查看更多"被点击 */
    abstract fun onMoreClick(section: SearchMoreSection)

    /**
     * The host fragment calls this with refresh true after it loads the first page of
     * comprehensive results.
     */
    abstract fun onSearchResult(refresh: Boolean, result: SearchResult)

    abstract fun onLiveSpeechClick(info: LiveSpeechInfo)

    abstract fun onCourseClick(detail: SearchResultDetail)

    abstract fun onMainSectionClick(bean: MainSectionBean)

    /**
     * Also receives clicks from SearchLiveBinder, so an implementation must handle live entries as
     * well as recommendations.
     */
    abstract fun onRecommendClick(detail: SearchResultDetail)

    abstract fun onEntryClick(entry: SearchEntry)

    abstract fun onPublisherClick(detail: SearchResultDetail)

    abstract fun onTalkerClick(detail: SearchResultDetail)

    abstract fun onTiktokClick(detail: SearchResultDetail)

    abstract fun onVideoClick(detail: SearchResultDetail)
}
