/*
 * Binds a V9MainSection by inflating its data entries into the root LinearLayout through
 * RoadshowMenuIconBinder. The entries are spaced by a transparent divider that is
 * DEFAULT_PADDING_DP wide. When an entry is clicked, the icon binder calls this binder's
 * onBeanClick, which subclasses implement. The icon size given to the constructor, 30dp by
 * default, is handed to that icon binder.
 */
package com.torleren.v9binding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemV9RoadshowMenuBinding
import com.torleren.view.asyncinflater.ViewInflater
import density.dpToPxInt

/**
 * 路演菜单项Binder。
 */
abstract class RoadshowMenuBinder @JvmOverloads constructor(iconSizeInDp: Float = 30f) :
    ViewBindingItemBinder<V9MainSection, ItemV9RoadshowMenuBinding>(ItemV9RoadshowMenuBinding::inflate),
    BeanClickListener<MainSectionBean> {

    /**
     * Created once per binder and kept for every holder; it holds a reference back to this binder
     * so that clicks can be forwarded.
     */
    private val iconBinder = RoadshowMenuIconBinder(iconSizeInDp, this)

    override fun bindItem(
        holder: ViewBindingHolder<V9MainSection, ItemV9RoadshowMenuBinding>,
        bean: V9MainSection
    ) {
        ViewInflater.inflate(holder.binding.root, bean.data, iconBinder)
    }

    /**
     * Runs once per holder. It adds the divider and an empty click listener, which makes the root
     * clickable so that taps between entries are consumed without action.
     */
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<V9MainSection, ItemV9RoadshowMenuBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // 设置分隔线
        holder.binding.root.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // Each holder gets its own transparent drawable. At density 2, for example, 11dp
            // becomes 22 px for both the bounds and the size.
            dividerDrawable = GradientDrawable().apply {
                this.setColor(Color.TRANSPARENT)
                setBounds(0, 0, dpToPxInt(holder.context, Dimens.DEFAULT_PADDING_DP), 0)
                // 这里是必须的，否则分隔元素是 0x0?!
                setSize(dpToPxInt(holder.context, Dimens.DEFAULT_PADDING_DP), 0)
            }
        }

        // 设置item点击
        holder.binding.root.setOnClickListener { }
    }

    /**
     * 菜单图标项Binder。
     */
    class RoadshowMenuIconBinder(iconSizeDp: Float, private val binder: RoadshowMenuBinder) :
        RoadshowMenuItemBinder(iconSizeDp) {
        /**
         * Lets entry clicks reach the outer binder, whose onBeanClick is abstract.
         */
        override fun onBeanClick(bean: MainSectionBean) = binder.onBeanClick(bean)
    }

}
