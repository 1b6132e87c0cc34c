package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.binder.BeanClickListener
import com.torleren.binder.CompositeBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemMainV9LiveBigSmallBinding

/**
 * 大小直播区条目绑定
 */
abstract class BigSmallLiveSectionBinder : CompositeBinder<V9MainSection, BigSmallLiveViewHolder>(),
    BeanClickListener<MainSectionBean> {
    /**
     * Uses the first entry of section.data as the big item. An empty list yields
     * null, and the unchecked cast expects every element to be a
     * MainSectionBean.
     */
    object FirstItemGetter : (V9MainSection) -> MainSectionBean? {
        override fun invoke(section: V9MainSection): MainSectionBean? {
            @Suppress("UNCHECKED_CAST")
            return (section.data as List<MainSectionBean>).firstOrNull()
        }
    }

    /**
     * Both child binders pass their clicks to this binder's onBeanClick, so a subclass handles big
     * and small items in one place.
     */
    init {
        addChildBinder(
            FirstItemGetter,
            BigSmallLiveViewHolder::bigHolder,
            object : LiveBigBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    this@BigSmallLiveSectionBinder.onBeanClick(bean)
                }
            },
            false
        )
        // The small list gets the whole data list, including the first entry that the big binder
        // also shows.
        addChildBinder(
            V9MainSection::data,
            BigSmallLiveViewHolder::smallListHolder,
            object : V9LiveSmallListBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    this@BigSmallLiveSectionBinder.onBeanClick(bean)
                }
            },
            false
        )
    }

    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BigSmallLiveViewHolder {
        return BigSmallLiveViewHolder(
            ItemMainV9LiveBigSmallBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}
