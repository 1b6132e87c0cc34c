/*
 * Shows a course's comment web page. newInstance puts the Course into the arguments, onCreate
 * reads it back, and getPageUrl builds the URL from the course's id and article_id.
 */
package com.torleren.ui.course

import android.os.Bundle
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.bean.course.Course
import com.torleren.retrofitUtil.UrlConstants
import kotlin.jvm.JvmStatic

class CourseSummaryFragment : BaseWebViewFragment() {
    companion object {
        const val COURSE_ARG: String = "course"
        /**
         * 创建课程简介Fragment.
         */
        @JvmStatic
        fun newInstance(course: Course): CourseSummaryFragment {
            val fragment = CourseSummaryFragment()
            val bundle = Bundle()
            bundle.putParcelable(COURSE_ARG, course)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var course: Course? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments; a missing key leaves course null,
        // and the !! in getPageUrl then throws.
        course = requireArguments().getParcelable(COURSE_ARG)
    }

    fun initWebView() {
    }

    override fun applyConfig(config: LazyLoadWebViewFragment.LazyLoadWebViewConfig): LazyLoadWebViewFragment.LazyLoadWebViewConfig {
        return config.setEnabled(false)
    }

    override fun getPageUrl(): String {
        return "${UrlConstants.WEB_BASE_URL}v3/m/course/${course!!.id}/comment?article_id=${course!!.article_id}"
    }

    fun reload2() {
        // Calls refresh with true.
        refresh(true)
    }

    fun scrollToComment() {
        // Runs the page's toComment script; nothing happens while webView is null.
        webView?.apply { loadUrl("javascript:toComment()") }
    }
}
