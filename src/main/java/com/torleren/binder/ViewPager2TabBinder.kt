/*
 * Tab binder for a ViewPager2, titled through its adapter only when that adapter implements
 * FragmentPagerSource, otherwise null.
 */
package com.torleren.binder

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.torleren.view.FragmentPagerSource

class ViewPager2TabBinder<VG : ViewGroup>(private val viewPager: ViewPager2) :
    TabViewBinder<VG>({ position ->
        (viewPager.adapter as? FragmentPagerSource)?.getPageTitle(position)
    })
