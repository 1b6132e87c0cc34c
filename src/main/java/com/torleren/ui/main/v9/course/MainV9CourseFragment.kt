/*
 * Course tab page of the v9 main screen. It inflates the collapsed search bar layout and hands
 * this fragment and its binding to CollapsedSearchBarController once the view exists. On resume it
 * recolors the status bar, and tab reselection does nothing.
 */
package com.torleren.ui.main.v9.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_main.databinding.FragmentMainV9CollapsedSearchBarBinding
import com.torleren.ui.course.index.BaseNewCourseFragment
import com.torleren.ui.main.MainTabReselectListener
import com.torleren.ui.main.v9.CollapsedSearchBarController
import statusbar.StatusBarUtils

class MainV9CourseFragment : BaseNewCourseFragment(), MainTabReselectListener {
    private lateinit var viewBinding: FragmentMainV9CollapsedSearchBarBinding

    override fun onTabReselected() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be set here because onViewCreated reads it, and reading the lateinit
        // field before this throws.
        viewBinding =
            FragmentMainV9CollapsedSearchBarBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The color is set only while the fragment is added, not hidden and its view is shown.
        if (isVisible) {
            StatusBarUtils.setStatusBarColor(requireActivity(), 0x33000000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CollapsedSearchBarController(this, viewBinding)
    }
}
