/*
 * Tab binder for a ViewPager, titled by its adapter's getPageTitle, or null without an adapter.
 */
package com.torleren.binder

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class ViewPagerTabBinder<VG : ViewGroup>(private val viewPager: ViewPager) :
    TabViewBinder<VG>({ position ->
        viewPager.adapter?.getPageTitle(position)
    })
