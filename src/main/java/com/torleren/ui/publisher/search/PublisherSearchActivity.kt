/*
 * A search screen that holds a PublisherSearchFragment and passes it the column id read from the
 * intent. A search-key press on the keyboard with non-empty text logs an analytics event and calls
 * the fragment's search. The fragment then calls showSearchText back here to fill the box, set the
 * title and hide the keyboard. The clear button and the first back press each run a search with a
 * null key, and that resets the screen. The activity also keeps the latest attached
 * SearchTabHostFragment so that tab index selections can be forwarded to it.
 */
package com.torleren.ui.publisher.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySearchBinding
import com.torleren.ui.search.IndexSelectionListener
import com.torleren.ui.search.SearchTabHostFragment
import com.torleren.util.kotlin.bindActivityWithBlock
import analytics.Analytics
import keyword.KeywordCallback
import java.util.Collections

@Route(path = "/search/publisher")
class PublisherSearchActivity : BaseFragmentContentActivity<PublisherSearchFragment>(),
    KeywordCallback, IndexSelectionListener {

    /**
     * Set in onCreate; the click, editor and display methods all read it.
     */
    lateinit var viewBinding: ActivitySearchBinding

    /** 选择的标签id*/
    private var columnId: Int = 0

    /** 搜索tab宿主*/
    private var tabHost: IndexSelectionListener? = null

    /**
     * Uses whatever columnId holds when the base class asks for the fragment.
     */
    override fun createFragment() = PublisherSearchFragment.newInstance(columnId)


    /**
     * With a null key, the fragment stores the empty search, skips loading and calls
     * showSearchText(null) back here.
     */
    fun onClearClick(view: View) {
        viewBinding.search.setText(null)
        mFragment.search(null, null, columnId)
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Only the search action with text in the box starts a search; the method returns false in
     * every case.
     */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //确认键搜索关键词 (仅在输入框有字符时触发)
            if (viewBinding.search.length() > 0) {
                search(viewBinding.search.text.toString())
            }
            return false
        }
        return false
    }

    /**
     * Registered in onCreate; only SearchTabHostFragment instances are kept, and a later one
     * replaces an earlier one.
     */
    private fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is SearchTabHostFragment) {
            tabHost = fragment
        }
    }

    /**
     * 展示输入文字
     */
    fun showSearchText(text: String?) {
        viewBinding.search.setText(text)
        // Focus is cleared and the keyboard hidden after the text is set, so the results are not
        // covered.
        viewBinding.search.clearFocus()
        title = text

        val imm: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.search.applicationWindowToken, 0)
    }

    /**
     * 搜索关键词
     */
    private fun search(key: String?) {
        // The event is logged with the keyword before the fragment search runs.
        Analytics.onEvent(
            "ClickSearch_fromSearch",
            Collections.singletonMap("keyword", key)
        )

        mFragment.search(key, null, columnId)
    }

    override fun onIndexSelected(index: Int) {
        // This needs a tab host to have attached first.
        tabHost!!.onIndexSelected(index)
    }

    override fun getKeyword(): String? {
        return mFragment.searchKey
    }

    override fun onBackPressed() {
        // While a keyword is active, back clears the search and the title instead of closing; a
        // second press with an empty key finishes normally.
        if (!TextUtils.isEmpty(mFragment.searchKey)) {
            mFragment.search(null, null, columnId)
            title = null
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindActivityWithBlock(this, R.layout.activity_search, ActivitySearchBinding::bind)
        // Falls back to 0 when the extra is absent.
        columnId = intent.getIntExtra("columnId", 0)
        viewBinding.clean.setOnClickListener(this::onClearClick)
        viewBinding.cancel.setOnClickListener(this::onBackClick)
        title = null
        viewBinding.search.setOnEditorActionListener(this::onEditorAction)
        supportFragmentManager.addFragmentOnAttachListener { fm, fragment ->
            onFragmentAttached(fm, fragment)
        }
    }
}
