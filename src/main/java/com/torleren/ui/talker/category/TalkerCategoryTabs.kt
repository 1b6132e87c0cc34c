/*
 * Shows a two-level category filter: loadCategories fetches the parent categories, inflates one
 * radio button per parent and checks the first one. Each check rebuilds the TabLayout with that
 * parent's children. Selection is reported through onSubCategorySelected, with a null child when
 * the parent has no children. Radio button ids are set to category ids, which is how a checked
 * button is mapped back to its category.
 */
package com.torleren.ui.talker.category

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.ComponentActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.talker.TalkerCategory
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.asyncinflater.AsyncViewInflater
import com.torleren.widget.TabLayout
import kotlinx.coroutines.launch

/**
 * 分类筛选条
 */
abstract class TalkerCategoryTabs(
	private val activity: ComponentActivity,
	private val radioGroup: RadioGroup,
	private val tabLayout: TabLayout) {
	init {
		tabLayout.setHideSelfWhenOnlyOneTab(View.GONE)
	}

	//region 加载分类数据
	abstract fun onSubCategorySelected(parent: TalkerCategory, child: TalkerCategory?)

	fun loadCategories() {
		activity.lifecycleScope.launch {
			// A null or empty result ends loading, and no categories are shown.
			val categories = AppServiceLocator.mainApi.getTalkerCategories().awaitLocalContent()?.takeIf { it.isNotEmpty() } ?: return@launch
			showCategories(categories)
		}
	}

	private fun showCategories(categories: List<TalkerCategory>) {
		AsyncViewInflater.inflateViewsWithAdapter(radioGroup, categories, RadioTabFactory())
		// Maps the checked radio id back to its category; an id not found in the list is ignored.
		radioGroup.setOnCheckedChangeListener { _, id ->
			categories.firstOrNull { id == it.id }?.apply { bindTabs(this) }
		}
		// first() cannot fail here because an empty list ends loading earlier. Checking it fires
		// the listener above, which builds the tabs for that parent.
		radioGroup.check(categories.first().id)
	}

	private fun bindTabs(parentCategory: TalkerCategory) {
		// Clearing removes the listener of the previously checked parent, so a tab click only
		// resolves children of this parent.
		tabLayout.onTabSelectListeners.clear()
		tabLayout.onTabSelectListeners.add(object : TabLayout.OnTabSelectListener {
			override fun onTabSelected(view: View, position: Int) {
				val childCategory = parentCategory.data!![position]
				onSubCategorySelected(parentCategory, childCategory)
				tabLayout.setCurrentTab(position)
			}

			override fun onTabReselected(view: View, position: Int) {

			}

		})
		tabLayout.setChildTabViewCreator(TabViewFactory { position -> parentCategory.data!![position].title })

		// The tab count is the child count, or 0 when data is null.
		tabLayout.setupWithCustom { parentCategory.data?.size ?: 0 }

		if (parentCategory.data.isNullOrEmpty()) {
			onSubCategorySelected(parentCategory, null)
		} else if (tabLayout.currentTab == 0) {
			tabLayout.setCurrentTab(0)
			onSubCategorySelected(parentCategory, parentCategory.data!![0])
		} else {
			tabLayout.setCurrentTab(0)
		}
	}
	//endregion

	class RadioTabFactory : AsyncViewInflater.InflatingAdapter<RadioGroup, TalkerCategory> {

		override fun canReuse(view: View): Boolean {
			return view is RadioButton
		}

		override fun bindView(view: View, item: TalkerCategory) {
			with(view as RadioButton) {
				id = item.id
				text = item.title
			}
		}

		override fun createView(inflater: LayoutInflater, parent: RadioGroup): View {
			return (inflater.inflate(R.layout.item_course_tab_type, parent, false) as RadioButton)
					.apply {
						setOnCheckedChangeListener { buttonView, isChecked ->
							buttonView.textSize = if (isChecked) 13f else 12f
							buttonView.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
						}
					}
		}
	}
}
