/*
 * Manages ad entries in a shared multi-type list. It registers the ViewAd binder at construction,
 * appends placeholders where an ad id is usable, later swaps placeholders for loaded ViewAds, and
 * replaces Flash entries nested in header items. The list and adapter come from the same binding,
 * so each change to items needs an adapter notification unless the list forwards changes itself.
 */
package com.torleren.util.recyclerview

import android.app.Activity
import com.torleren.bean.AdIdAble
import com.torleren.bean.AdIdEnable
import com.torleren.bean.IdGetter
import com.torleren.bean.IdGetterViewAd
import com.torleren.bean.ViewAd
import com.torleren.bean.ViewAdPlaceHolder
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.main.Flash
import com.torleren.binder.AdItemBinder
import loop.FilterList
import loop.ObserverDelegate

/**
 * ViewAd数据操作类。
 * 处理[items] ViewAd相关数据操作。
 */
open class AdListManager constructor(context: Activity, val binding: BaseMultiTypeListAdapter) {

    val items = binding.items as MutableList<Any>
    val adapter = binding.adapter

    companion object {
        fun getRemovablePredicate() = REMOVABLE_PREDICATE

        /** 同 [getRemovablePredicate] */
        @get:JvmName("removablePredicate")
        val removablePredicate: (IdGetter) -> Boolean
            get() = REMOVABLE_PREDICATE
        /**
         * A Flash counts as removable when its ad id is unusable, and a ViewAd once its view is
         * loaded; anything else is kept.
         */
        private val REMOVABLE_PREDICATE: (IdGetter) -> Boolean = { getter ->
            when (getter) {
                //Flash广告
                is Flash -> !getter.ad_id.isAdIdAvailable()
                //已加载到内存的 ViewAd
                is ViewAd -> getter.adView != null
                else -> false
            }
        }
    }

    /** 在 [position] 插入 [item] 并通知适配器（列表自己转发变化时由它通知） */
    private fun BaseMultiTypeListAdapter.notifyItem(position: Int, item: Any) {
        addSingleItem(position, item)
        // An ObserverDelegate list reports the insertion on its own, so notifying here too would
        // announce it twice.
        if (items !is ObserverDelegate) adapter.notifyItemInserted(position)
    }

    init {
        // Registered at construction, so ViewAd items added later have a binder.
        adapter.register(ViewAd::class.java, AdItemBinder(context))
    }

    fun addAdPlaceholder(able: AdIdAble) {
        if (able.ad_id.isAdIdAvailable()) {
            binding.notifyItem(items.size, ViewAdPlaceHolder(able))
        }
    }

    fun addAdIfShown(ad_id: String?, enable: AdIdEnable) {
        if (enable.adShow && ad_id.isAdIdAvailable()) {
            // Both the enable flag and the passed id must pass; the placeholder wraps enable, not
            // the id.
            binding.notifyItem(items.size, ViewAdPlaceHolder(enable))
        }
    }

    /**
     * 添加 ViewAd 到列表数据
     * @param position 添加位置，如果是列表最后可不指定
     * @param item [ViewAd]
     */
    fun addSingleViewAd(position: Int = items.size, item: ViewAd) {
        binding.notifyItem(position, item)
    }

    /**
     * 将[Flash]替换为[viewAd]，替换位置为[items]中类型为[headerType]且包含该[Flash]的数据。
     *
     * @param flash 被替换的[Flash]。
     * @param headerType 匹配[items]内数据的类型。
     * @param headerFlashField 从匹配的数据中取出[Flash]广告数据。
     * @param viewAd 创建的[ViewAd]。
     */
    fun <T> bindFlashToHeader(
        flash: Flash,
        headerType: Class<T>,
        headerFlashField: (T) -> FilterList<IdGetter>,
        viewAd: ViewAd,
    ) {
        // Only the first header whose Flash list contains flash is changed; with no such header
        // nothing happens.
        val header = items.filterIsInstance(headerType).firstOrNull { data ->
            headerFlashField(data).getAll().contains(flash)
        }
            ?: return

        headerFlashField(header).apply {
            replace(
                flash,
                (viewAd.castToNativeData(Flash::class.java) ?: IdGetterViewAd(viewAd))
            )
            applyFilter()
        }

        // The header's position is not tracked, so the whole list is refreshed.
        adapter.notifyDataSetChanged()
    }

    open fun replaceWithViewAd(viewAdPlaceHolderIndex: Int, realViewAd: ViewAd): Boolean {
        if (viewAdPlaceHolderIndex >= items.size) {
            return false
        }
        // The ad takes the type of the item before it, if there is one. The raw
        // ViewAd is used when there is no such item or the cast yields null.
        items[viewAdPlaceHolderIndex] =
            items.getOrNull(viewAdPlaceHolderIndex - 1)?.let { realViewAd.castToNativeData(it.javaClass) } ?: realViewAd
        // Only the item is replaced here; callers such as refreshSectionAd notify the adapter.
        return true
    }

    fun refreshSectionAd(section: Any, viewAd: ViewAd) {
        // Lookup relies on equals of a freshly built placeholder wrapping section.
        val index = items.indexOf(ViewAdPlaceHolder(section))

        if (index < 0) {
            return
        }
        // replaceWithViewAd is open, so a subclass override decides how the swap happens.
        if (replaceWithViewAd(index, viewAd)) {
            adapter.notifyItemChanged(index)
        }
    }


}
