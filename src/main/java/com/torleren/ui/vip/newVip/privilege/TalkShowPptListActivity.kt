/*
 * Shows PPT categories as a row of tabs, each backed by its own TalkShowPptListFragment. onCreate
 * binds the layout and starts loadCategories, which fetches the categories in the lifecycle
 * coroutine scope, builds one fragment per category in list order, adds the first fragment, builds
 * the tabs and sets the title. Tapping a tab calls showFragment to swap fragments and update
 * selectedIndex, then rebuilds every tab so the selected state is redrawn. Tab position i and
 * fragments[i] must refer to the same category, because both come from the same list in the same
 * order.
 */
package com.torleren.ui.vip.newVip.privilege

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.Category
import com.torleren.bean.vip.PptCategory
import com.torleren.binder.TabViewBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityPptListBinding
import com.torleren.retrofitUtil.awaitResult
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.asyncinflater.AsyncViewInflater
import com.torleren.widget.TabLayout
import kotlinx.coroutines.launch

@Route(path = "/vip/talkShowPpt")
class TalkShowPptListActivity : BaseActivity() {

    /**
     * Filled once in loadCategories in category order, so an index into this list is also a tab
     * position.
     */
    val fragments: ArrayList<TalkShowPptListFragment> = ArrayList()
    private var selectedIndex = 0// 当前选中的tab索引
    /**
     * Set only after a successful load; tab clicks read it, but tabs are built only after it is
     * assigned.
     */
    private lateinit var pptCategory: PptCategory
    private lateinit var viewBinding: ActivityPptListBinding

    private fun loadCategories() {
        lifecycleScope.launch {
            // If the awaited result is null, the coroutine returns here, and no fragments, tabs or
            // title are created.
            val body = AppServiceLocator.vipApi.getPptCategories().awaitResult() ?: return@launch
            // The non-null assertion throws if the response body has no content.
            pptCategory = body.content!!
            body.content?.category?.forEach {
                val fragment = TalkShowPptListFragment(it.id)
                fragments.add(fragment)
            }
            // This guards against an empty category list; the tabs are still refreshed, with no
            // items.
            if (fragments.size > 0) {
                supportFragmentManager.run {
                    beginTransaction().add(R.id.fl_content, this@TalkShowPptListActivity.fragments[0]).commit()
                }
            }
            refreshTabs(viewBinding.tabContainer, pptCategory.category)
            title = pptCategory.title
        }
    }

    private fun refreshTabs(tabs: LinearLayout, tabList: List<Category>) {
        AsyncViewInflater.inflateViewsWithAdapter(tabs, tabList.indices, CategoryTabFactory(tabList, this))
    }

    /**
     * Inflates one tab per category position and binds each tab's selected state from the
     * activity's selectedIndex.
     */
    private class CategoryTabFactory(categorys: List<Category>, private val activity: TalkShowPptListActivity) :
        AsyncViewInflater.InflatingAdapter<LinearLayout, Int> {

        private val viewFactory = TabViewBinder<LinearLayout> { categorys[it].name }

        private fun onTabClick(tabs: LinearLayout, tab: View, activity: TalkShowPptListActivity, v: View) {
            val index = tabs.indexOfChild(tab)// 保证拿到的是TabItem当前位置
            activity.showFragment(index)
            // The rebuild comes after showFragment so that bind sees the new selectedIndex.
            activity.refreshTabs(activity.viewBinding.tabContainer, activity.pptCategory.category)
        }

        override fun createView(inflater: LayoutInflater, parent: LinearLayout): View {
            val view = viewFactory.createView(inflater, parent)
            view.setOnClickListener { v -> onTabClick(parent, view, activity, v) }
            return view
        }

        override fun bind(view: View, position: Int) {
            // Only the tab whose position equals selectedIndex is marked selected. For example,
            // after the third tab is tapped, selectedIndex is 2, and only position 2 is selected.
            viewFactory.bindView(view, TabLayout.TabItem(position, activity.selectedIndex == position))
        }

    }

    /**
     * 显示指定Fragment,隐藏当前的Fragment
     * @param index 需要显示的Fragment索引
     */
    private fun showFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragments[selectedIndex])
        if (fragments[index].isAdded) {
            transaction.show(fragments[index])
        } else {
            // A fragment is added the first time its tab is chosen and only shown after that, so
            // an already visited category keeps its loaded list.
            transaction.add(R.id.fl_content, fragments[index])
        }
        transaction.commit()
        // This is updated after the commit, so the next call hides the fragment that is shown now.
        selectedIndex = index
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindActivityWithBlock(R.layout.activity_ppt_list, ActivityPptListBinding::bind)
        loadCategories()
    }
}
