/*
 * Course channel page that keeps the inherited NewCourseFragment behavior but inflates its own
 * collapsed-search-bar layout. onCreateView creates the binding, and onViewCreated then wraps it
 * in a SearchBarController with a wrapped animation controller. refreshSearchBar forwards to that
 * controller, so a refresh works only after the view has been created.
 */
package com.torleren.ui.main.v9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import searchhost.SearchBarHost
import com.torleren.component_main.databinding.FragmentMainV9CollapsedSearchBarBinding
import com.torleren.ui.course.index.NewCourseFragment
import extensions.wrap
import searchbar.SearchBarController
import statusbar.StatusBarUtils

/**
 * Main V9版本首页-课程频道
 */
class MainV9CourseFragment : NewCourseFragment(), SearchBarHost {

  private lateinit var viewBinding: FragmentMainV9CollapsedSearchBarBinding
  private lateinit var searchBarController: SearchBarController
  private var searchBarPinned: Boolean = false

  override fun refreshSearchBar() {
    // Throws if called before onViewCreated, because the lateinit controller is still unset then.
    searchBarController.refresh()
  }

  override fun isSearchBarPinned(): Boolean {
    return searchBarPinned
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Not attached to the container here, because the fragment system adds the returned root
    // itself.
    viewBinding = FragmentMainV9CollapsedSearchBarBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onResume() {
    super.onResume()
    // 可见时重新设置状态栏颜色（半透明黑色）
    if (isVisible)
      StatusBarUtils.setStatusBarColor(requireActivity(), 0x33000000)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    searchBarController = SearchBarController(this, viewBinding)
    searchBarController.attach(
      SearchBarAnimController.obtain()
        .wrap()
    )
  }
}
