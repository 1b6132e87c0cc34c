/*
 * Search screen that owns the search box and sends results to a SearchTabHostFragment held as
 * mFragment. Pressing the keyboard's search action logs an analytics event and calls
 * mFragment.search. Clear and back both reset the search with null, and back closes the screen
 * only when no keyword is active. Result fragments ask for tab changes through onIndexSelected,
 * which forwards to the tab host; that host is captured when it attaches, or found by tag after a
 * restore.
 */
package com.torleren.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySearchBinding
import com.torleren.util.kotlin.bindActivityWithBlock
import analytics.Analytics
import keyword.KeywordCallback
import java.util.Collections

@Route(path = "/search/search")
class SearchActivity : BaseFragmentContentActivity<SearchTabHostFragment>(), KeywordCallback, IndexSelectionListener {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SearchActivity::class.java)
    }

    override fun createFragment(): SearchTabHostFragment = SearchTabHostFragment()

    internal lateinit var viewBinding: ActivitySearchBinding

    /**
     * Shows the keyword in the box and the title, removes focus and hides the soft keyboard, but
     * does not start a search itself.
     */
    fun setKeyword(keyword: String?) {

        viewBinding.search.setText(keyword)
        viewBinding.search.clearFocus()
        title = keyword
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(viewBinding.search.applicationWindowToken, 0)

    }

    private fun submitSearch(keyword:String) {
        Analytics.onEvent("ClickSearch_fromSearch", Collections.singletonMap("keyword", keyword))
        mFragment.search(keyword, null)
    }

    private var tabHost: IndexSelectionListener? = null

    override fun onIndexSelected(index: Int) {
        tabHost?.onIndexSelected(index)
    }

    override fun getKeyword(): String? = mFragment.keyword

    override fun onBackPressed() {

        val keyword = mFragment.keyword

        // With a keyword, the first back press clears the search and the title instead of closing.
        // A blank keyword lets the activity handle back as usual.
        if (!keyword.isNullOrBlank()) {
            mFragment.search(null, null)
            title = null

        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = bindActivityWithBlock(this, R.layout.activity_search, ActivitySearchBinding::bind)

        viewBinding.cancel.setOnClickListener {
            finish()
        }

        viewBinding.clean.setOnClickListener {
            viewBinding.search.setText(null)
            mFragment.search(null, null)
        }
        title = null

        viewBinding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && viewBinding.search.length() > 0) {
                submitSearch(viewBinding.search.text.toString())
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }



        // 拿到记录tableHost
        supportFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            if (childFragment is SearchTabHostFragment) {
                tabHost = childFragment
            }
        }
        // A tab host restored with the activity attached during super.onCreate, before the listener.
        tabHost = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? SearchTabHostFragment
    }
}
