/*
 * A toolbar fragment base for top-level pages that reapplies the translucent status bar color on
 * resume, but only while the fragment is visible.
 */
package com.torleren.ui.main

import androidx.fragment.app.Fragment
import com.torleren.base.fragment.BaseToolbarFragment
import statusbar.StatusBarUtils

/**
 * 一级界面，可见时恢复状态栏样式
 */
abstract class BaseMainToolBarFragment<F : Fragment> : BaseToolbarFragment<F>(true) {

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            // 修复状态栏颜色
            StatusBarUtils.setStatusBarColor(requireActivity(), 0x33000000)
        }
    }

}
