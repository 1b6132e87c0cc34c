/*
 * Opened through the "/tiktok/detail" route, this activity hosts TiktokDetailFragment in its own
 * layout, which has back and search buttons. Both buttons get a top margin from the window insets.
 * Back finishes the activity, and search opens the "/search/search" route.
 */
package com.torleren.ui.tiktok

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.databinding.ActivityTiktokListBinding
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.view.WindowInsetsPadding

@Route(path = "/tiktok/detail")
class TiktokDetailActivity : BaseFragmentContentActivity<TiktokDetailFragment>() {
    /**
     * This replaces the base layout with activity_tiktok_list.
     */
    override fun initLayout() {
        val binding = bindActivityWithBlock(com.torleren.component_list.R.layout.activity_tiktok_list, ActivityTiktokListBinding::bind)

        // The top margin from the insets keeps the buttons below the status bar.
        WindowInsetsPadding.applyTopMarginInsets(binding.ivBack)
        WindowInsetsPadding.applyTopMarginInsets(binding.ivSearch)
        // The click handlers live in the companion as static functions; back receives the activity
        // so it can finish it.
        binding.ivBack.setOnClickListener { onBackClicked(this, it) }
        binding.ivSearch.setOnClickListener { onSearchClicked(it) }
    }

    override fun createFragment(): TiktokDetailFragment {
        // The fragment is created with its no-argument constructor.
        return TiktokDetailFragment()
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: TiktokDetailActivity, v: View) {
            activity.finish()
        }

        @JvmStatic
        fun onSearchClicked(v: View) {
            ARouter.getInstance().build("/search/search").navigation()
        }
    }
}
