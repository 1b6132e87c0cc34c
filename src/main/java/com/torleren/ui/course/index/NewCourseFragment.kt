/*
 * Course screen fragment that inflates FragmentNewCourseBinding and, once its views exist,
 * attaches the sticky menu header to that layout.
 */
package com.torleren.ui.course.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_main.databinding.FragmentNewCourseBinding

class NewCourseFragment : BaseNewCourseFragment() {

    private lateinit var viewBinding: FragmentNewCourseBinding

    private lateinit var stickyHeader: CourseStickyHeaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentNewCourseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The sticky header needs the inflated binding, so it can only be created here and not
     * earlier.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        stickyHeader = CourseStickyHeaderBinding(this, viewBinding)
    }
}
