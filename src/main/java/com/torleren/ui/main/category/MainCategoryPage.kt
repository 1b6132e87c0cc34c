/*
 * Extends the category list with ad slots and a two-part header. Each section passed to
 * addSectionItems also gets an ad placeholder from a SpanAdBinder, whose SectionInserter callback
 * puts a ViewAd into the list at the index it is given. After the list is rebuilt, the first
 * category-type section, if any, is inflated into llCategory as a row of titles and into
 * glCategory as a grid of sub-categories, and clicks in both go to the inherited callbacks.
 */
package com.torleren.ui.main.category

import app.section.SectionInserter
import android.app.Activity
import androidx.core.view.updateLayoutParams
import androidx.gridlayout.widget.GridLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ViewAd
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.databinding.FragmentMainV9AllCategoryBinding
import com.torleren.component_main.databinding.ItemV9AllCategorySubCategoryBinding
import com.torleren.util.recyclerview.MultiTypeLpRecyclerViewAdapter
import com.torleren.util.recyclerview.SectionAdHolder
import com.torleren.util.recyclerview.SpanAdBinder
import com.torleren.view.asyncinflater.ViewInflater

/**
 * 视频分类Section
 */
internal abstract class MainCategoryPage(
        activity: Activity,
        private val viewBinding: FragmentMainV9AllCategoryBinding,
) :
        CategoryBinderBase(viewBinding.baseListRecyclerView) {

    private val adCallback = object : SectionInserter<V9MainSection, ViewAd>(this@MainCategoryPage) {
        override fun onInsert(index: Int, section: V9MainSection, item: ViewAd) {
            this@MainCategoryPage.addTypedSingleItem(index, item)
        }
    }

    private val sectionAdapter =
            SpanAdBinder<V9MainSection, MultiTypeLpRecyclerViewAdapter.BinderLayoutParams<*>>(
                    activity,
                    this,
                    adCallback
            )

    /**
     * Wraps the same SpanAdBinder that receives the placeholders below.
     */
    val adapterHelper = SectionAdHolder(sectionAdapter)

    /**
     * Runs once per section during setSections, so every section, category-type or not, gets a
     * placeholder.
     */
    override fun addSectionItems(index: Int, section: V9MainSection) {
        super.addSectionItems(index, section)
        sectionAdapter.addAdPlaceholder(section)
    }

    override fun setSections(sections: List<V9MainSection>) {
        super.setSections(sections)
        // Only the first category-type section feeds the header; later ones appear only as list
        // rows, and with none the header views are left untouched.
        sections.firstOrNull { it.view_type == V9MainSection.VIEW_TYPE_CATEGORY }?.also {
            bindSection(it)
        }
    }

    private fun bindSection(section: V9MainSection) {
        // 当section类型为3时需绑定
        // 绑定分区内的第二级目录
        ViewInflater.inflate(viewBinding.llCategory,
                section.data,
                object : CategoryTitleBinder() {
                    override fun onBeanClick(item: MainSectionBean) {
                        this@MainCategoryPage.onMainSectionClick(item)
                    }
                })

        // 绑定分区内的第三级目录
        ViewInflater.inflate(viewBinding.glCategory,
                section.data.flatMap { it.data },
                object : SubCategoryBinder2() {
                    // Each sub-category cell is placed by position rather than flow order: the
                    // entry that holds it gives the column, and its place inside that entry gives
                    // the row.
                    override fun bindItem(
                            holder: ViewBindingHolder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>,
                            item: SpeechNewInfo,
                    ) {
                        super.bindItem(holder, item)
                        // first throws if no entry holds the item. Entries and items are matched
                        // by reference, so equal items in different slots each resolve to their
                        // own position.
                        val mainSection = section.data.first { entry ->
                            entry.data.any { it === item }
                        }
                        // E.g. with section.data = [A(x, y), B(z)], z gets column 1 and row 0, and
                        // y gets column 0 and row 1.
                        val columnIndex = section.data.indexOfFirst { it === mainSection }
                        val rowIndex = mainSection.data.indexOfFirst { it === item }
                        // updateLayoutParams casts to GridLayout.LayoutParams, so glCategory must
                        // be a GridLayout.
                        holder.itemView.updateLayoutParams<GridLayout.LayoutParams> {
                            rowSpec = GridLayout.spec(rowIndex)
                            columnSpec = GridLayout.spec(columnIndex)
                        }
                    }

                    override fun onBeanClick(info: SpeechNewInfo) {
                        this@MainCategoryPage.onSpeechClick(info)
                    }
                })
    }
}
