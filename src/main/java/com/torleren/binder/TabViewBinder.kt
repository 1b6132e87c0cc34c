/*
 * Inflates and binds TabLayout tab views for AsyncViewInflater, taking each tab's text from
 * titleProvider by position. createView stores the view binding as a tag so bindView can recover
 * it, and the selected tab is marked and sized 13 instead of 12.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.torleren.component_base.databinding.ItemCommonTabsBinding
import com.torleren.lib_base.R
import com.torleren.view.asyncinflater.AsyncViewInflater
import com.torleren.widget.TabLayout

open class TabViewBinder<VG : ViewGroup>(
    private val titleProvider: (position: Int) -> CharSequence?
) : AsyncViewInflater.InflatingAdapter<VG, TabLayout.TabItem> {

    override fun createView(inflater: LayoutInflater, parent: VG): View {
        val tabViewBinding = ItemCommonTabsBinding.inflate(inflater, parent, false)
        // The binding is stored twice, as the plain tag and under R.id.viewTag_binder, and
        // bindView reads only the keyed tag.
        tabViewBinding.root.setTag(tabViewBinding)
        tabViewBinding.root.setTag(R.id.viewTag_binder, tabViewBinding)
        return tabViewBinding.root
    }

    @MainThread
    override fun canReuse(view: View): Boolean {
        return super.canReuse(view)
    }

    override fun bindView(view: View, tab: TabLayout.TabItem) {
        val binding = view.getTag(R.id.viewTag_binder) as ItemCommonTabsBinding
        binding.root.text = titleProvider(tab.position)
        binding.root.isSelected = tab.isSelected
        binding.root.run {
            textSize = if (tab.isSelected) 13f else 12f
        }
    }
}
