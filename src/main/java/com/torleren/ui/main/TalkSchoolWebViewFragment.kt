/*
 * A web view fragment for a fixed talk-school page under WEB_BASE_URL. When resumed while visible,
 * it clears the support action bar and sets the status bar to light mode, and its view gets extra
 * bottom padding.
 */
package com.torleren.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.retrofitUtil.UrlConstants
import statusbar.StatusBarUtils
import density.DensityUtils

class TalkSchoolWebViewFragment : BaseWebViewFragment(), MainTabReselectListener {

    override fun getPageUrl(): String = "${UrlConstants.WEB_BASE_URL}v2/m/talk-school"

    override fun applyConfig(config: LazyLoadWebViewFragment.LazyLoadWebViewConfig) = config.setLayoutRes(0).setEnabled(true)

    fun onRefreshRequested() {
        // 不能刷新
    }

    override fun onTabReselected() {
        super.onTabReselected()
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            val activity = requireActivity()
            (activity as AppCompatActivity).setSupportActionBar(null)
            StatusBarUtils.setStatusBarLightMode(activity, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 底部留出 50dp
        val context = view.context
        // The 50 dp are converted to pixels for the current screen by DensityUtils.
        val paddingBottom = DensityUtils.dpToPx(context,50f)
        // Only the bottom padding is replaced; the left, top and right values are kept as they
        // were.
        view.setPadding(view.paddingLeft,view.paddingTop,view.paddingRight,paddingBottom)
    }

}
