/*
 * Builds a tabbed pager screen. onCreate sets the layout and looks up the pager, tab bar and
 * optional FAB. It then attaches the subclass adapter and links the tabs to the pages. requestFab
 * later drives the FAB from a per-page predicate.
 */
package com.torleren.base.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torleren.binder.ViewPagerTabBinder
import com.torleren.component_base.R
import com.torleren.widget.TabLayout

/**
 * 添加通用ViewPager、TabLayout和中央FAB布局用来进行始终的抽取
 */
abstract class TabPagerActivity<Adapter : PagerAdapter> : BaseActivity() {

    lateinit var mContent: ViewPager

    lateinit var mTabLayout: TabLayout

    lateinit var mFab: FloatingActionButton

    lateinit var mAdapter: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first because the view lookups below need its layout with vp_content and tabs.
        initContentView()
        //init views
        mContent = findViewById(R.id.vp_content)
        mTabLayout = findViewById(R.id.tabs)
        // mFab is set only when fab_add exists, so requestFab needs a layout holding that view.
        findViewById<FloatingActionButton?>(R.id.fab_add)?.let { mFab = it }
        mAdapter = createAdapter()
        mContent.adapter = mAdapter
        mTabLayout.setChildTabViewCreator(ViewPagerTabBinder(mContent))
        mTabLayout.setupWithViewPager(mContent, true)
        // Checked once here: an adapter with 0 pages hides the tab bar, and one with 3 pages shows
        // it.
        mTabLayout.visibility = if (mAdapter.count > 0) View.VISIBLE else View.GONE
    }

    open fun initContentView() {
        setContentView(R.layout.activity_tab_pager)
    }

    abstract fun createAdapter(): Adapter

    fun requestFab(@DrawableRes iconRes: Int, predicate: (pos: Int) -> Boolean) {

        // Each call adds another listener, so calling twice leaves both predicates acting on the
        // FAB.
        mContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (predicate.invoke(position)) {
                    mFab.show()
                } else {
                    mFab.hide()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                //操作时隐藏Fab
                if (state == ViewPager.SCROLL_STATE_IDLE && predicate.invoke(mContent.currentItem)) {
                    mFab.show()
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mFab.hide()
                }
            }
        })

        //init Fab
        mFab.setImageResource(iconRes)
        // Sets the start state directly, e.g. a predicate pos == 0 on page 0 gives VISIBLE.
        mFab.visibility = if (predicate.invoke(mContent.currentItem)) View.VISIBLE else View.GONE
    }
}
