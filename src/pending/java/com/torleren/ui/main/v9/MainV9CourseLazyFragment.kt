/*
 * Supplies a MainV9CourseFragment as the inner fragment of its lazy-init base and forwards search
 * bar refreshes to that instance.
 */
package com.torleren.ui.main.v9

import searchhost.SearchBarHost
import com.torleren.base.fragment.LazyInitInnerFragment

class MainV9CourseLazyFragment : LazyInitInnerFragment<MainV9CourseFragment>(),
  SearchBarHost {

  override fun createInnerFragment(): MainV9CourseFragment {
    return MainV9CourseFragment()
  }

  override fun refreshSearchBar() {
    requireInnerFragment().refreshSearchBar()
  }
}
