/*
 * Base activity for a ViewPager with a tab strip, where the constructor's tabMode picks one of two
 * tab views. onCreate runs in a fixed order: it sets the layout, calls the pre-bind hook, looks up
 * views, builds the adapter via createAdapter and attaches it, then wires and shows only the
 * chosen tab view. bindPageFabVisibility uses mContent and mFab, so it may only be called after
 * onCreate and only when the layout has fab_add.
 */
package com.torleren.base.activity

import android.database.DataSetObserver
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.torleren.base.pager.FabVisibilityRule
import com.torleren.component_base.R
import com.torleren.widget.ViewPagerFlycoTabLayout

/**
 * tabMode must be TabLayout.MODE_FIXED or MODE_SCROLLABLE; any other value makes onCreate throw
 * IllegalArgumentException.
 */
abstract class FlycoTabPagerActivity<Adapter : PagerAdapter>(private val tabMode: Int) : BaseActivity() {
    lateinit var mContent: ViewPager
    lateinit var mTabFixedLayout: ViewPagerFlycoTabLayout
    lateinit var mTabLayout: SlidingTabLayout
    lateinit var mFab: FloatingActionButton
    lateinit var mAdapter: Adapter

    /**
     * Overrides must inflate a layout with vp_content, tabs_fixed and tabs; fab_add is optional.
     */
    open fun initContentView(){
        setContentView(R.layout.activity_tab_pager_flyco)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        // Runs before any lateinit field is assigned, so this hook must not read them.
        onBeforeViewsBound()
        mContent = findViewById(R.id.vp_content)
        mTabFixedLayout = findViewById(R.id.tabs_fixed)
        mTabLayout = findViewById(R.id.tabs)
        // If the layout lacks fab_add, mFab stays unassigned and any later access throws
        // UninitializedPropertyAccessException.
        findViewById<FloatingActionButton?>(R.id.fab_add)?.let { mFab = it }
        mAdapter = createAdapter()
        mContent.adapter = mAdapter
        when (tabMode) {
            TabLayout.MODE_FIXED -> {
                mTabFixedLayout.setupWithViewPager(mContent, true)
                mTabFixedLayout.visibility = View.VISIBLE
                mTabLayout.visibility = View.GONE
            }
            TabLayout.MODE_SCROLLABLE -> {
                mTabLayout.setViewPager(mContent)
                // Marks the starting page's tab as selected right after binding.
                mTabLayout.onPageSelected(mContent.currentItem)
                mTabLayout.visibility = View.VISIBLE
                mTabFixedLayout.visibility = View.GONE
                // SlidingTabLayout does not follow adapter changes here on its own, so this
                // observer rebuilds the tabs and reselects the current page.
                mAdapter.registerDataSetObserver(object : DataSetObserver() {
                    override fun onChanged() {
                        mTabLayout.notifyDataSetChanged()
                        mTabLayout.onPageSelected(mContent.currentItem)
                    }
                })
            }
            else -> throw IllegalArgumentException("tabLayout Mode error $tabMode")
        }
    }

    open fun onBeforeViewsBound() {}

    abstract fun createAdapter(): Adapter

    fun bindPageFabVisibility(visibilityRule: FabVisibilityRule) {
        mContent.addOnPageChangeListener( object: ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                if(visibilityRule.isFabVisible(position)){
                    mFab.show()
                }else{
                    mFab.hide()
                }
            }
        })
        // The listener fires only on later page changes, so the starting state is set directly;
        // e.g. with a rule true only for page 0 and page 1 open, the FAB starts GONE and show()
        // runs on swiping to page 0.
        mFab.visibility = if(visibilityRule.isFabVisible(mContent.currentItem)) View.VISIBLE else View.GONE
    }
}
