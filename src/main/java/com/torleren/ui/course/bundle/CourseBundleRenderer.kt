/*
 * Fills the bundle detail layout from a CourseBundle: header texts, two course lists built from
 * the same detail array, and the price and buy bar. Subclasses decide what a course click does,
 * and both list binders forward their clicks to onCourseClick.
 */
package com.torleren.ui.course.bundle

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseBundleBinding
import com.torleren.view.asyncinflater.RecyclerAdapterInflater
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.setStrikeThrough
import com.torleren.viewModel.formatPrice

/**
 * 课程包排版
 */
abstract class CourseBundleRenderer(
    val host: Context,
    val binding: ActivityCourseBundleBinding
) {

    /**
     * Strike-through is set once here, so repeated bindBundle calls do not need to set it again.
     */
    init {
        binding.tvOldPrice.setStrikeThrough(true)
    }

    /**
     * 点击事件回调，由外部决定如何跳转
     */
    abstract fun onCourseClick(course: Course, vararg view: View)

    fun bindBundle(bundle: CourseBundle) {
        binding.includeContent.apply {
            coverImage.setImageUrlOrRes(bundle.cover, R.drawable.video_detail_recommend)
            titleText.text = bundle.title
            courseCountText.text = host.getString(R.string.courseBundle_courseCount2, bundle.num)
            summaryText.text = bundle.short_title
            epilogueText.apply {
                val epilog = bundle.epilog
                // The epilogue is hidden when it is null, empty or only whitespace.
                isVisible = epilog != null && !epilog.isBlank()
                text = bundle.epilog
            }
            faqText.text = bundle.introduction

            // A null detail array gives an empty adapter rather than failing.
            val adapter = MultiTypeAdapter(bundle.detail?.toList() ?: emptyList<Nothing>())
            adapter.register(Course::class.java, object : CourseBundleSummaryBinder(host.resources) {
                override fun onCourseClick(course: Course, vararg view: View) {
                    this@CourseBundleRenderer.onCourseClick(course, *view)
                }
            })
            // The summary rows are inflated synchronously, while the full course list below is
            // inflated asynchronously from the same array.
            RecyclerAdapterInflater.inflateHoldersSync(summaryContentLayout, adapter)

            ViewInflater.inflateAsync(contentLayout, bundle.detail?.asList(), object : CourseBundleCourseBinder() {
                override fun onCourseClick(course: Course, vararg view: View) {
                    this@CourseBundleRenderer.onCourseClick(course, *view)
                }
            })
        }
        binding.apply {
            tvPrice.text = formatPrice(bundle.class_total_amount)
            tvBuy.apply {
                // canBuy drives the button's enabled state, label and visibility, and also the
                // count, price and old-price views below, so all of them appear or hide together.
                isEnabled = bundle.canBuy()
                text = host.getString(if (bundle.canBuy()) R.string.course_buy else R.string.course_bought)
                isVisible = bundle.canBuy()
            }
            tvCourseCount.isVisible = bundle.canBuy()
            // The count text comes from getCanBuyCount and is set even when the view is hidden.
            tvCourseCount.text = host.getString(R.string.courseBundle_courseCount1, bundle.getCanBuyCount())
            tvCount.isVisible = bundle.canBuy()
            tvPrice.isVisible = bundle.canBuy()
            tvOldPrice.text = host.getString(R.string.courseBundlePay_price, bundle.class_price)
            tvOldPrice.isVisible = bundle.canBuy()
        }
    }
}
