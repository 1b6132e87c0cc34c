/*
 * Inflates and binds tab views for a TabLayout: createView stores the tab binding as view tags,
 * and bindView reads it back to show the title from titleProvider for the tab position, along with
 * its selected state.
 */
package com.torleren.ui.talker.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.torleren.component_list.databinding.ItemTalkerCategoryTabBinding
import com.torleren.lib_base.R
import com.torleren.view.asyncinflater.AsyncViewInflater
import com.torleren.widget.TabLayout

class TabViewFactory<VG : ViewGroup>(val titleProvider: (Int) -> CharSequence?) : AsyncViewInflater.InflatingAdapter<VG, TabLayout.TabItem> {

	override fun createView(inflater: LayoutInflater, parent: VG): View {
		return ItemTalkerCategoryTabBinding.inflate(inflater, parent, false).apply {
			root.setTag(this)
			// bindView reads the binding back through this key, so it must be set when the view is
			// created.
			root.setTag(R.id.viewTag_binder, this)
		}.root
	}

	@MainThread
	override fun canReuse(view: View): Boolean {
		return super.canReuse(view)
	}

	override fun bindView(view: View, item: TabLayout.TabItem) {
		with((view.getTag(R.id.viewTag_binder) as ItemTalkerCategoryTabBinding).root) {
			text = titleProvider(item.position)
			isSelected = item.isSelected
		}
	}
}
