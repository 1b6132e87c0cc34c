package com.torleren.ui.publisher.search

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.search.SearchResult
import com.torleren.bean.search.SearchResultDetail
import com.torleren.component_list.databinding.FragmentPublisherSearchBinding
import search.SearchLiveBinder
import search.VideoBinder

/**
 * Results of a search inside one publisher's column: its videos, then its lives, in one list. A video opens
 * through [onDetailOpen], a live through [onDetailFollow]; an empty result shows the server's tips in the hint.
 */
abstract class PublisherSearchResultAdapter(
    private val binding: FragmentPublisherSearchBinding,
    activity: FragmentActivity
) {

    private val items = ArrayList<Any>()

    /** Lives of the shown result, told apart from videos (both are SearchResultDetail). */
    private val lives = HashSet<SearchResultDetail>()

    private val adapter = MultiTypeAdapter(items)

    /** Whether a further page may follow; set by the fragment after each load. */
    var loadMoreEnabled = false
        private set

    init {
        adapter.register(SearchResultDetail::class).to(
            object : VideoBinder() {
                override fun onBeanClick(detail: SearchResultDetail) = onDetailOpen(detail)
            },
            object : SearchLiveBinder() {
                override fun onBeanClick(detail: SearchResultDetail) = onDetailFollow(detail)
            }
        ).withLinker { _, item -> if (lives.contains(item)) 1 else 0 }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    /** Empties the list before a new search. */
    fun reload() {
        items.clear()
        lives.clear()
        binding.hintText.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    /** A refresh replaces the list; a later page is appended. */
    fun onSearchResult(refresh: Boolean, result: SearchResult) {
        if (refresh) {
            items.clear()
            lives.clear()
        }
        result.video?.let { items.addAll(it) }
        result.live?.let {
            lives.addAll(it)
            items.addAll(it)
        }
        val empty = items.isEmpty()
        binding.hintText.text = if (empty) result.tips else null
        binding.hintText.visibility = if (empty) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    fun setLoadMoreEnabled(enable: Boolean) {
        loadMoreEnabled = enable
    }

    abstract fun onDetailOpen(detail: SearchResultDetail)

    abstract fun onDetailFollow(detail: SearchResultDetail)
}
