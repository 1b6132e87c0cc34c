/*
 * Feeds a typed multi-type RecyclerView adapter with category sections and routes every click from
 * its three registered item binders to abstract callbacks that subclasses implement. setSections
 * rebuilds the whole list: for each section it appends a V9SectionItem title row, then calls
 * addSectionItems, which subclasses may override to add more rows. The adapter is notified once,
 * after all sections are in.
 */
package com.torleren.ui.main.category

import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.util.recyclerview.TypedMultiTypeLpRecyclerViewAdapter
import com.torleren.v9binding.V9SectionItem
import com.torleren.v9binding.V9SmallVideoBinder
import com.torleren.v9binding.V9TitleBinder

internal abstract class CategoryBinderBase(contentView: RecyclerView) :
        TypedMultiTypeLpRecyclerViewAdapter(contentView) {

    /**
     * The anonymous binders only route clicks; the this@CategoryBinderBase qualifier matters where
     * names clash, as with onMainSectionClick, so the call reaches the outer callback instead of
     * recursing into itself.
     */
    init {
        adapter.register(V9MainSection::class.java, object : ItemV9AllCategoryBinder() {
            override fun onMainSectionClick(mainSectionBean: MainSectionBean) {
                this@CategoryBinderBase.onMainSectionClick(mainSectionBean)
            }

            override fun onSpeechInfoClick(speechNewInfo: SpeechNewInfo) {
                this@CategoryBinderBase.onSpeechClick(speechNewInfo)
            }
        })
        adapter.register(V9SectionItem::class.java, object : V9TitleBinder() {
            override fun onBeanClick(item: V9SectionItem) {
                this@CategoryBinderBase.onSectionClick(item.item)
            }
        })
        adapter.register(MainSectionBean::class.java, object : V9SmallVideoBinder<MainSectionBean>() {
            override fun onRecommendClick(domain: MainRecommendDomain) {
                this@CategoryBinderBase.onRecommendClick(domain)
            }

            override fun onBeanClick(item: MainSectionBean) {
                this@CategoryBinderBase.onMainSectionClick(item)
            }
        })
    }


    open fun addSectionItems(index: Int, section: V9MainSection) {
        // A category-type section becomes one V9MainSection row at index - 1 after removeLast();
        // from setSections, index is the size right after the title was appended, so with 4 items
        // it goes into slot 3. Other types add each entry of section.data as its own row.
        if (section.view_type == V9MainSection.VIEW_TYPE_CATEGORY) {
            removeLast()
            addTypedSingleItem(index - 1, section)
        } else {
            addTypedListItems(index, section.data)
        }
    }

    abstract fun onSectionClick(section: V9MainSection)
    abstract fun onSpeechClick(item: SpeechNewInfo)
    abstract fun onFlashClick(item: Flash)
    abstract fun onRecommendClick(domain: MainRecommendDomain)

    open fun setSections(sections: List<V9MainSection>) {
        clearItems()
        sections.forEach { section ->
            addTypedSingleItem(item = V9SectionItem(section))
            addSectionItems(items.size, section)
        }
        adapter.notifyDataSetChanged()
    }

    abstract fun onMainSectionClick(mainSectionBean: MainSectionBean)

    /**
     * Returns -1 when no item is a V9MainSection.
     */
    fun findFirstSectionIndex(): Int = items.indexOfFirst { it is V9MainSection }
}
