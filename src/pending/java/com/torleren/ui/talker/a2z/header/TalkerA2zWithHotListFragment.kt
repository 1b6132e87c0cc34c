/*
 * Extends the A-to-Z talker list with a leading hot group: a hot header followed by one array row
 * of the talkers whose ids are in hotIds. A non-empty filterIds restricts the talkers before the
 * inherited text filter runs. filterTalkers builds the rows, while setFilterIds and setHotIds
 * rewrite the shown items and notify the adapter once talkers are loaded. The hot header comes
 * first in getHeaders, so the inherited header at index 1 marks where the hot group ends.
 */
package com.torleren.ui.talker.a2z.header

import com.sydara.contentlistfragment.library.ContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.user.Talker
import com.torleren.ui.talker.a2z.TalkerA2zListFragment

import h.app.ui.talker.index.HeaderItem
import h.app.ui.talker.index.binder.TalkerArrayBinder
import h.app.util.ext.ListUtils
import h.c.b.a.e.a

/**
 * 带【最热】讲者分组的讲者列表。
 */
open class TalkerA2zWithHotListFragment : TalkerA2zListFragment() {

    private val hotHeader: HeaderItem =
        HeaderItem('热', "最热讲者")
    private var hotIds: IntArray = intArrayOf()
    private var filterIds: IntArray = intArrayOf()

    /**
     * Registered for Array<Talker> rows, so it only handles taps inside the hot group, passing the
     * talker under the key detail.
     */
    protected class TalkerDetailNavigator : TalkerArrayBinder() {
        override fun onTalkerClick(item: Talker) {
            a.i().c("/talker/detail")
                .withParcelable("detail", item)
                .navigation()
        }

    }

    /**
     * The output follows the order of hotIds, and an id listed twice adds the talker twice. For
     * example, hotIds [7, 3] over talkers 3 and 7 gives [7, 3] at index 1, with the header at
     * index 0. If no id matches, nothing is inserted.
     */
    private fun addHotTalkers(
        allTalkerList: List<Talker>,
        targetList: MutableList<Any>
    ) {
        val hotList: MutableList<Talker> = ArrayList()
        for (hotId in hotIds) {
            for (talker in allTalkerList) {
                if (hotId == talker.id) {
                    hotList.add(talker)
                }
            }
        }
        if (hotList.isNotEmpty()) {
            targetList.add(0, hotHeader)
            targetList.add(1, hotList.toTypedArray())
        }
    }

    override fun configure(config: ContentListOldApiFragment.Config): ContentListOldApiFragment.Config =
        super.configure(config).setEnabled(false)

    override fun createAdapter(list: List<Any>): MultiTypeAdapter {
        return super.createAdapter(list).apply {
            // 点击最热的讲者.
            register(Array<Talker>::class.java, TalkerDetailNavigator())
        }
    }

    override fun getHeaders(): List<HeaderItem> = headerList

    /**
     * Declared after hotHeader, so that field is already set when this list is built.
     */
    private val headerList = ArrayList<HeaderItem>(27).apply {
        add(hotHeader)
        addAll(super.getHeaders())
    }

    override fun filterTalkers(
        allTalkerList: List<Talker>,
        filter: String?
    ): List<Any> {
        val list = if (filterIds.isEmpty()) {
            allTalkerList
        } else {
            allTalkerList.filter { it.id in filterIds }
        }
        // Copies into a mutable list so the hot rows can be inserted. Those rows come from the
        // id-filtered list, ignoring the text filter.
        return super.filterTalkers(
            list,
            filter
        ).let {
            ListUtils.toArrayList(it)
        }.also {
            addHotTalkers(list, it)
        }
    }

    fun setFilterIds(ids: IntArray) {
        // When the ids have the same contents, no work is done and there is no refresh.
        if (filterIds.contentEquals(ids)) {
            return
        }
        filterIds = ids
        if (getAllTalkers().isEmpty()) {
            // 全部讲者列表为空时无需刷新列表
            return
        }
        val list = filterTalkers(getAllTalkers(),getFilter())
        getItems().clear()
        getItems().addAll(list)
        getAdapter()?.notifyDataSetChanged()
    }

    fun setHotIds(hotIds: IntArray) {
        this.hotIds = hotIds
        if (getAllTalkers().isEmpty()) {
            // 全部讲者列表为空时无需刷新列表
            return
        }
        if (getItems().contains(hotHeader)) {
            // 存在热门讲师时
            val lastIndex = getItems().indexOf(getHeaders()[1]) - 1
            for (index in lastIndex downTo 0) {
                // 删除之前的热门分组
                getItems().removeAt(index)
            }
        }
        // 重新添加热门讲师.
        addHotTalkers(
            if (filterIds.isEmpty()) getAllTalkers() else getAllTalkers().filter { it.id in filterIds },
            getItems()
        )
        getAdapter()?.notifyDataSetChanged()
    }

}
