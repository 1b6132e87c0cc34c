/*
 * Binds one talker page, an Array of up to nine beans, into the nine cells of
 * MainV9TileTalkersPageHolder. Nine child bindings are registered at construction and share one
 * cell binder whose clicks go to onTalkerItemClick.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.CompositeBinder
import com.torleren.component_main.databinding.ItemMainV9TileTalkersPageBinding

/**
 * 首页->V9->达人列表页
 */
abstract class MainV9TileTalkersPageBinder :
    CompositeBinder<Array<MainSectionBean>, MainV9TileTalkersPageHolder>() {

    /**
     * 达人Item点击
     * @param bean [MainSectionBean]
     */
    abstract fun onTalkerItemClick(bean: MainSectionBean)

    private val itemListener =
        object : MainV9TileTalkersPageItemBinder() {
            override fun onBeanClick(bean: MainSectionBean) {
                onTalkerItemClick(bean)
            }
        }

    /*
        (左2 左3 左0 左1)

        中

        (右2 右3 右0 右1)
        请务必保持上述顺序.
     */
    init {
        // Bean i goes to holders[i], so bean 0 lands in left2 and bean 4 in center. Beans past
        // index 8 are never shown, and the count 9 must match the holder array.
        for (index in 0 until 9) {
            addChildBinder(
                beanSelector = { it.getOrNull(index) },
                holderSelector = { it.holders[index] },
                childBinder = itemListener,
                allowNullBean = false)
        }
    }

    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): MainV9TileTalkersPageHolder {
        return MainV9TileTalkersPageHolder(ItemMainV9TileTalkersPageBinding.inflate(inflater, parent, false))
    }
}
