/*
 * Turns a given RecyclerView into a horizontal pager of section cards and fills it through the
 * inherited adapter. The init block sets the layout manager, snap helper and touch listener. It
 * then registers a SiteIndexBinder whose category and card clicks are forwarded to the two
 * abstract callbacks, so the creating screen supplies all click handling. showSections replaces
 * the contents with at most the first five sections.
 */
package com.torleren.ui.talker.site

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.SiteIndexBinder
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter
import com.torleren.widget.ParentTouchListener

abstract class SiteSectionAdapter(context: Context, contentView: RecyclerView, private val screenProportion: Float) : BaseMultiTypeListAdapter(contentView) {

    init {
        // GoSiteIndexActivity casts this layout manager to LinearLayoutManager, so it has to be
        // set here before that cast runs.
        contentView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // PagerSnapHelper makes each fling settle on a single card.
        PagerSnapHelper().attachToRecyclerView(contentView)

        //滑动横向滑动区域时，触摸事件由此onTouchListener响应，并拦截父recycler的onTouch事件
        contentView.setOnTouchListener(ParentTouchListener())

        adapter.register(ThumbSpeechSectionBean::class.java, object : SiteIndexBinder(screenProportion) {
            override fun onCategoryClick(domain: MainRecommendDomain) {
                this@SiteSectionAdapter.onDomainClick(domain)
            }

            override fun onBeanClick(bean: ThumbSpeechSectionBean) {
                this@SiteSectionAdapter.onSectionClick(bean)
            }
        })
    }

    fun showSections(speechList: List<ThumbSpeechSectionBean>) {
        clearItems()
        // With 8 sections this shows the first 5, with 3 it shows all 3, and an empty list leaves
        // the row empty.
        addListItems(0, speechList.subList(0, minOf(5, speechList.size))) //只显示前五个行业
        adapter.notifyDataSetChanged()
    }

    abstract fun onSectionClick(bean: ThumbSpeechSectionBean)

    abstract fun onDomainClick(domain: MainRecommendDomain)
}
