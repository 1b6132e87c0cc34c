/*
 * Runs the search screen. Before a keyword is entered it shows recommended keywords, the stored
 * search history and a list of comprehensive results; once a keyword is entered it shows a tab
 * pager of result pages instead. search() records the keyword, saves it to history, passes it to
 * the host SearchActivity and pushes it to every attached result fragment. onAttachFragment pushes
 * the same keyword to result fragments that attach later. The history store is created in onAttach
 * and the binding in onCreateView, and the tab list is chosen by package name in two places that
 * must agree for onIndexSelected to map codes to the right positions.
 */
package com.torleren.ui.search

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import search.SearchCommendBinder
import binder.SearchHistoryBinder
import com.torleren.base.app.AppConstants
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.search.SearchCommend
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentSearchTabHostBinding
import com.torleren.module.SearchCommendCache
import com.torleren.module.SearchHistoryStore
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.view.asyncinflater.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTabHostFragment : BaseFragment(), IndexSelectionListener {

    private lateinit var viewBinding: FragmentSearchTabHostBinding
    private lateinit var searchHistorySaver: SearchHistoryStore

    /**
     * Holds the last keyword passed to search(); it starts as null, so result fragments that
     * attach before any search receive a null keyword.
     */
    var keyword: String? = null
        private set

    private var keywordId: String? = null

    /**
     * Does nothing while detached. Otherwise it draws the cached list at once and then the freshly
     * loaded list, both on the main thread, so the loaded list is applied last.
     */
    fun loadCommends() {
        val ctx = context ?: return
        coroutineScope().launch(Dispatchers.Main) {
            // Show the cached commends first, then the freshly loaded ones
            updateCommendList(ctx, SearchCommendCache.getCachedSearchCommends(ctx))
            updateCommendList(ctx, SearchCommendCache.loadSearchCommends(ctx))
        }
    }

    private fun updateCommendList(ctx: Context, searchCommends: List<SearchCommend>?) {
        // A null or empty list hides both the flexbox and its title instead of leaving an empty
        // section.
        val visibility = if (searchCommends.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.recommendFlexbox.visibility = visibility
        viewBinding.recommendTitleText.visibility = visibility
        ViewInflater.inflate(viewBinding.recommendFlexbox, searchCommends, object : SearchCommendBinder() {
            override fun onBeanClick(commend: SearchCommend) {
                // A commend without a page is searched, otherwise its page is opened
                if (commend.page.isNullOrBlank()) {
                    search(commend.name, commend.id)
                } else {
                    WebSettingUtil.openWebPage(ctx, commend.name, "", commend.page)
                }
            }
        })
    }

    fun refreshHistory() {
        // Skips all work until a view exists, because viewBinding is assigned only in
        // onCreateView; clearSearchHistory and search both call this method.
        if (view == null) return
        val searchHistory = searchHistorySaver.searchHistory
        viewBinding.historyEmptyText.visibility = if (searchHistory.isEmpty()) View.VISIBLE else View.GONE
        viewBinding.historyCleanText.visibility = if (searchHistory.isEmpty()) View.GONE else View.VISIBLE
        ViewInflater.inflate(viewBinding.historyFlexbox, searchHistory, object : SearchHistoryBinder() {
            override fun onBeanClick(s: String) {
                search(s)
            }
        })

        // Re-anchors the result list under whichever history view is visible, the empty text or
        // the flexbox. The cast requires the list's parent to be a RelativeLayout.
        val layoutParams = viewBinding.moreSearchRecyclerView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(
            RelativeLayout.BELOW,
            if (searchHistory.isEmpty()) viewBinding.historyEmptyText.id else viewBinding.historyFlexbox.id
        )
        // Assigning the params back is what makes the view apply the changed rule.
        viewBinding.moreSearchRecyclerView.layoutParams = layoutParams
    }

    fun loadSearchResult() {
        coroutineScope().launch {
            // Requests page 1 of comprehensive results with both middle arguments null, and stops
            // silently if no content comes back.
            val searchResult = AppServiceLocator.mainApi.searchHome(SearchTabConfig.TYPE_COMPREHENSIVE, null, null, 1).awaitLocalContent() ?: return@launch
            viewBinding.moreSearchRecyclerView.setHasFixedSize(true)
            // Each call builds a new AllResultsSearchAdapter bound to the list and hands it the
            // result with refresh set to true.
            AllResultsSearchAdapter(requireContext(), viewBinding.moreSearchRecyclerView).onSearchResult(
                true,
                searchResult
            )
        }
    }

    private fun showClearHistoryDialog(view: View) {
        AlertDialog.Builder(view.context)
            .setMessage(R.string.search_placeHolder_historyClean_msg)
            .setPositiveButton(android.R.string.ok, this::clearSearchHistory)
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * The signature matches DialogInterface.OnClickListener so the method can be passed as a
     * reference. It clears the store, persists the change with apply, and redraws the history in
     * its empty state.
     */
    private fun clearSearchHistory(dialog: DialogInterface, which: Int) {
        searchHistorySaver.clear()
        searchHistorySaver.apply()
        refreshHistory()
    }

    /**
     * Also runs for a null or blank keyword, which returns the screen to its empty state; the
     * pager is reset to the first tab every time.
     */
    fun search(keyword: String?, keywordId: String? = null) {
        this.keyword = keyword
        this.keywordId = keywordId

        viewBinding.viewPager.currentItem = 0

        // Only a non-blank keyword is saved. The history view is redrawn only in the other branch,
        // because a saved keyword hides the empty state anyway.
        if (!keyword.isNullOrBlank()) {
            searchHistorySaver.addSearchHistory(keyword)
        } else {
            refreshHistory()
        }
        (requireActivity() as SearchActivity).setKeyword(keyword)

        // Result fragments that are already attached get the new keyword here; fragments attached
        // later get it from onAttachFragment.
        childFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is SearchResultFragment -> fragment.search(keyword, keywordId)
                is SearchResultAllFragment -> fragment.search(keyword, keywordId)
            }
        }
        // This check uses isNullOrEmpty while the history check uses isNullOrBlank, so a keyword
        // made only of spaces shows the result layout without being saved.
        val hasKey = !keyword.isNullOrEmpty()
        viewBinding.emptyScrollView.visibility = if (hasKey) View.GONE else View.VISIBLE
        viewBinding.resultLayout.visibility = if (hasKey) View.VISIBLE else View.GONE
    }

    /**
     * Maps a search type code to the first tab with that code, in the same list onViewCreated
     * built. An unknown code gives -1 and leaves the pager where it is.
     */
    override fun onIndexSelected(index: Int) {
        val tabs =
            if (!AppConstants.LITE_PACKAGE_NAMES.contains(requireContext().packageName)) SearchTabConfig.allTabs
            else SearchTabConfig.liveTabs
        val position = tabs.indexOfFirst { config ->
            config.searchTypeCode == index
        }
        if (position >= 0) {
            viewBinding.viewPager.currentItem = position
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so the store exists before onViewCreated calls refreshHistory and before
        // any search is run.
        searchHistorySaver = SearchHistoryStore(requireContext())
    }

    /**
     * Result fragments that the pager creates later receive the current keyword as soon as they
     * attach.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when (fragment) {
            is SearchResultFragment -> fragment.search(keyword, keywordId)
            is SearchResultAllFragment -> fragment.search(keyword, keywordId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentSearchTabHostBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.historyCleanText.setOnClickListener(this::showClearHistoryDialog)

        // These three loads run before the pager is set up. refreshHistory finishes immediately,
        // while the other two launch coroutines.
        loadCommends()
        refreshHistory()
        loadSearchResult()

        val fragmentInstancePagerAdapter = FragmentInstancePagerAdapter(childFragmentManager)
        val tabs =
            if (!AppConstants.LITE_PACKAGE_NAMES.contains(requireContext().packageName)) SearchTabConfig.allTabs
            else SearchTabConfig.liveTabs
        // Each page is registered with a factory, so the pager creates the tab's fragment from its
        // config, with a title taken from the config's string resource.
        tabs.forEach { tab ->
            fragmentInstancePagerAdapter.appendPage(Fragment::class.java, getString(tab.titleResId)) { tab.createFragment() }
        }
        viewBinding.viewPager.adapter = fragmentInstancePagerAdapter
        // A limit equal to the page count keeps every page alive, so all result fragments stay
        // attached where search() can reach them through childFragmentManager.
        viewBinding.viewPager.offscreenPageLimit = fragmentInstancePagerAdapter.count
        viewBinding.smartTabLayout.setViewPager(viewBinding.viewPager)
    }
}
