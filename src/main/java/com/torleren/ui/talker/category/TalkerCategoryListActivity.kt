/*
 * Hosts TalkerCategoryListFragment beneath a category and sub-category tab selector. Picking a
 * sub-category writes both ids into the fragment and forces a refreshing reload. The viewBinding
 * assigned in initLayout is read right after super.onCreate, so it must be set by then. A search
 * menu item opens the search route.
 */
package com.torleren.ui.talker.category

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.talker.TalkerCategory
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerCategoryListBinding
import com.torleren.util.kotlin.bindActivityWithBlock
import router.Router

/**
 * ```
 * 类型
 *     + 频道
 * ```
 */
@Route(path = "/talker/categories")
class TalkerCategoryListActivity : BaseFragmentContentActivity<TalkerCategoryListFragment>(){

    lateinit var viewBinding: ActivityTalkerCategoryListBinding

    private lateinit var categorySelector: TalkerCategoryTabs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The selector works on the radio group and tab views from viewBinding. Its callback is
        // the only place the fragment's filter ids change.
        categorySelector = object : TalkerCategoryTabs(this, viewBinding.rgTab, viewBinding.tabs) {
            override fun onSubCategorySelected(category: TalkerCategory, subCategory: TalkerCategory?) {
                mFragment.categoryId = category.id
                // With no sub-category, 0 is sent, which matches the fragment's default.
                mFragment.subCategoryId = subCategory?.id ?: 0
                // Passing true restarts paging at page 1, so items from the previous category are
                // replaced rather than appended.
                mFragment.refresh(true)
            }
        }

        // Categories are requested only after the selector and its callback exist, so the first
        // selection can reach the fragment.
        categorySelector.loadCategories()

    }

    /**
     * 创建fragment.
     */
    override fun createFragment(): TalkerCategoryListFragment = TalkerCategoryListFragment()

    override fun initLayout() {
        viewBinding = bindActivityWithBlock(
            R.layout.activity_talker_category_list,
            ActivityTalkerCategoryListBinding::bind
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // Returning true makes the inflated search menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_search -> {
                Router.getInstance().build("/search/search").navigation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
