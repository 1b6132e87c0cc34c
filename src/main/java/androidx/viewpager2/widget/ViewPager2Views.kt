package androidx.viewpager2.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewPager2内部用来显示页面的RecyclerView(它唯一的子View)。
 */
val ViewPager2.recyclerView: RecyclerView
    get() = getChildAt(0) as RecyclerView
