/*
 * Moves the ad image's pivot to its bottom centre after the first layout, when measured sizes
 * exist, then unregisters itself so it runs only once. The width is halved as an integer, so 1081
 * px gives 540.
 */
package com.torleren.ui.welcome

import android.view.View

import com.torleren.component_list.databinding.ActivityWelcomeBinding

class PivotLayoutListener(
    private val binding: ActivityWelcomeBinding
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        binding.adImage.pivotY = binding.adImage.measuredHeight.toFloat()
        binding.adImage.pivotX = (binding.adImage.measuredWidth / 2).toFloat()
    }
}
