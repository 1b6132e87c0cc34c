/*
 * Lists publishers in a RecyclerView, either as a flat subscribed list or grouped under letter
 * headers A to Z and '#'. Rows are added through the MultiTypeLpRecyclerViewAdapter helpers, each
 * with a StickyHeaderItem whose binder class picks which registered Publisher binder draws it.
 * Clicks and follow requests are forwarded to abstract methods that a subclass implements. A
 * follow made from a waiting row is wrapped so that, once it finishes, its state is copied to
 * every other row for the same publisher. A scroll listener asks each position's layout params
 * whether that row should stick to the top.
 */
package com.torleren.ui.publisher.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.TalkerCharBinder
import com.torleren.binder.TalkerPinyin
import com.torleren.ui.publisher.list.binder.PublisherWaitBinder
import com.torleren.ui.publisher.list.binder.StringBinder
import com.torleren.ui.publisher.list.binder.SubscribeBinder
import com.torleren.util.recyclerview.MultiTypeLpRecyclerViewAdapter
import com.torleren.util.recyclerview.MultiTypeLpRecyclerViewAdapter.BinderLayoutParams

abstract class PublisherIndexAdapter(
        contentView: RecyclerView,
        stickyViewGroup: ViewGroup
) : MultiTypeLpRecyclerViewAdapter<PublisherIndexAdapter.StickyHeaderItem<*>>(contentView) {

    /**
     * Holds 27 headers, 'A' through 'Z' and then '#', and this order sets the header order in
     * addIndexedPublishers.
     */
    val indexItems: List<TalkerPinyin> = ('A'..'Z').map(::TalkerPinyin) + TalkerPinyin('#')

    /**
     * With append false the list is rebuilt from scratch. Each publisher is marked subscribed and
     * drawn by SubscribeBinder as a non-sticky row, then the whole list is refreshed.
     */
    fun addSubscribedPublishers(subscribed: List<Publisher>, append: Boolean) {
        if (!append) clearItems()
        subscribed.forEach {
            it.setSubscribed(true)
            addSingleItem(item = it, layoutParams = StickyHeaderItem(false, SubscribeBinder::class.java))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Always clears first. The rows are one sticky message row, then for each index char its
     * header followed by that char's publishers. For example {'B': [p1, p2]} gives message, A, B,
     * p1, p2, C, …, '#'. Every header is added even when it has no publishers.
     */
    fun addIndexedPublishers(indexed: Map<Char, List<Publisher>>) {
        clearItems()

        addSingleItem(item = "笃实好学的您，还未订阅专栏号哦~\n在专栏号头像后点击“+订阅”即可订阅该专栏号", layoutParams = StickyHeaderItem<String>(true))

        indexItems.forEach {
            addSingleItem(item = it)
            // Chars missing from the map add no publisher rows, and map keys outside indexItems
            // are never shown.
            indexed[it.indicatorChar]?.also { value ->
                addListItems(list = value) { _, _ ->
                    StickyHeaderItem(false, PublisherWaitBinder::class.java)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The scroll listener reads sticky. binderClazz selects which of the binders registered for
     * the item's class draws it.
     */
    class StickyHeaderItem<T>(val sticky: Boolean, binderClazz: Class<out ItemViewDelegate<T, *>>? = null) : BinderLayoutParams<T>(binderClazz)

    /**
     * Runs the caller's finish action first. It then copies is_follow and follow from the followed
     * publisher to every other Publisher row with the same id, refreshing each changed position.
     * The identity check skips the row that started the follow.
     */
    private class PublisherIndexFollowSync(
            private val onFinish: () -> Unit,
            private val adapter: PublisherIndexAdapter,
            private val publisher: Publisher
    ) : () -> Unit {
        override fun invoke() {
            onFinish()

            adapter
                    .items
                    .forEachIndexed { index, any ->
                        if (any is Publisher && any !== publisher && any.id == publisher.id) {
                            any.set_follow(publisher.is_follow())
                            any.follow = publisher.follow
                            adapter.adapter.notifyItemChanged(index)
                            // 不return可以应用到所有同id 项
                        }
                    }
        }
    }

    abstract fun onPublisherClick(publisher: Publisher, view: View)

    abstract fun onPublisherFollow(publisher: Publisher, onFinish: () -> Unit)

    abstract fun onVideoDetailClick(detailInfo: VideoDetailInfo)

    init {
        contentView.layoutManager = LinearLayoutManager(contentView.context)

        adapter.register(TalkerPinyin::class.java, TalkerCharBinder())
        adapter.register(String::class.java, StringBinder())

        // Two binders share Publisher. SubscribeBinder passes the follow action on directly, while
        // PublisherWaitBinder wraps it in PublisherIndexFollowSync.
        adapter.registerBinders(Publisher::class.java, arrayOf(

                object : SubscribeBinder() {
                    override fun onPublisherClick(publisher: Publisher, coverView: View) {
                        this@PublisherIndexAdapter.onPublisherClick(publisher, coverView)
                    }

                    override fun subscribe(publisher: Publisher, action: () -> Unit) {
                        onPublisherFollow(publisher, action)
                    }

                    override fun onVideoItemClick(bean: VideoDetailInfo) {
                        onVideoDetailClick(bean)
                    }
                },

                object : PublisherWaitBinder(false) {
                    override fun onPublisherClick(publisher: Publisher, coverView: View) {
                        this@PublisherIndexAdapter.onPublisherClick(publisher, coverView)
                    }

                    override fun subscribe(publisher: Publisher, action: () -> Unit) {
                        onPublisherFollow(publisher, PublisherIndexFollowSync(action, this@PublisherIndexAdapter, publisher))
                    }
                }
        ))

        // The predicate is true only when the item at that position has params in layoutParamsMap
        // with sticky set. A missing entry counts as not sticky.
        contentView.addOnScrollListener(StickyRecyclerViewScrollListener(stickyViewGroup) { position ->
            // 黏
            return@StickyRecyclerViewScrollListener layoutParamsMap[items[position]]?.sticky == true
        })
    }

    /**
     * Default params are non-sticky and name no binder class.
     */
    override fun createLayoutParams() = StickyHeaderItem<Any>(false)


}
