/*
 * Renders a list of recommended domains as a fixed set of six tappable tiles and passes a tapped
 * domain to the subclass through onDomainClick. onHolderCreated attaches the click listeners once
 * per holder, and each listener looks up the holder's current item when tapped. bindItem only
 * shows, hides and fills tiles, so rebinding never reattaches listeners. Tile colour and icon come
 * from getDomainTint and getDomainIcon, both keyed on the domain id.
 */
package com.torleren.ui.main.thumbs

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.gridlayout.widget.setDefaultGap
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemDomainClassifyDomainBinding
import density.DensityUtils
import kotlin.reflect.KProperty1

abstract class DomainClassifyBinder(private val isTitleHide: Boolean) :
    ViewBindingItemBinder<List<MainRecommendDomain>, ItemDomainClassifyDomainBinding>(DomainClassifyInflater) {

    /**
     * Adapts the generated binding's inflate to the three-argument function the base binder uses
     * to create bindings.
     */
    object DomainClassifyInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemDomainClassifyDomainBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): ItemDomainClassifyDomainBinding = ItemDomainClassifyDomainBinding.inflate(p1, p2, p3)
    }

    override fun onHolderCreated(
        holder: ViewBindingHolder<List<MainRecommendDomain>, ItemDomainClassifyDomainBinding>,
        parent: ViewGroup
    ) {
        super.onHolderCreated(holder, parent)

        holder.binding.root.setDefaultGap(DensityUtils.dp2px(holder.context, 20f))

        // Reads holder.item at click time, so a tap uses whatever list is bound now; an index past
        // the end of that list does nothing.
        val listener = { position: Int -> holder.item?.getOrNull(position)?.let(::onDomainClick) ?: Unit }

        // The slot index is the tile's position in layoutAccessors, so tile n reports domain n.
        layoutAccessors.forEachIndexed { index, accessor ->
            accessor(holder.binding).setOnClickListener { listener(index) }
        }
    }

    private val layoutAccessors: Array<KProperty1<ItemDomainClassifyDomainBinding, FrameLayout>> =
        arrayOf(
            ItemDomainClassifyDomainBinding::flDomain0,
            ItemDomainClassifyDomainBinding::flDomain1,
            ItemDomainClassifyDomainBinding::flDomain2,
            ItemDomainClassifyDomainBinding::flDomain3,
            ItemDomainClassifyDomainBinding::flDomain4,
            ItemDomainClassifyDomainBinding::flDomain5
        )

    abstract fun onDomainClick(domain: MainRecommendDomain)

    override fun bindItem(
        holder: ViewBindingHolder<List<MainRecommendDomain>, ItemDomainClassifyDomainBinding>,
        data: List<MainRecommendDomain>
    ) {
        holder.binding.tvTagTitle.isGone = isTitleHide

        // Tile i shows data[i]: with four domains, tiles 0 to 3 show and tiles 4 and 5 are gone,
        // and domains past the sixth are never shown.
        layoutAccessors.forEachIndexed { index, accessor ->
            val domain = data.getOrNull(index)
            with(accessor(holder.binding)) {
                isGone = domain == null
                // Assumes child 0 of each tile is an ImageView and child 1 a TextView; any other
                // child order fails the casts.
                domain?.apply {
                    backgroundTintList = ColorStateList.valueOf(getDomainTint(this))
                    (getChildAt(0) as ImageView).setImageResource(getDomainIcon(this))
                    (getChildAt(1) as TextView).text = title
                }
            }
        }
    }

    /**
     * The literals are Long ARGB values; toInt keeps the low 32 bits, so opaque colours become
     * negative Ints. Ids without an entry get opaque white.
     */
    fun getDomainTint(item: MainRecommendDomain) = when (item.id) {
        2 -> 0xfff0f3f8
        5 -> 0xfff5f5f5
        7 -> 0xfff5f5f5
        10 -> 0xfff1fafa
        13 -> 0xfff0f3f8
        14 -> 0xfff9f1f1
        else -> 0xffffffff
    }.toInt()

    /**
     * Ids outside these six give 0 instead of a drawable id.
     */
    fun getDomainIcon(item: MainRecommendDomain) = when (item.id) {
        2 -> R.mipmap.ic_domain_classify_0
        7 -> R.mipmap.ic_domain_classify_1
        14 -> R.mipmap.ic_domain_classify_2
        5 -> R.mipmap.ic_domain_classify_3
        10 -> R.mipmap.ic_domain_classify_4
        13 -> R.mipmap.ic_domain_classify_5
        else -> 0
    }
}
