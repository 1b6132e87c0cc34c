/*
 * Pairs an icon with a string resource and applies them as a TextView's start or top drawable plus
 * label, or as an ImageView's image and content description.
 */
package com.torleren.util.flavors

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torleren.viewModel.CheckBoxBindings

/**
 * 渠道功能用的按钮信息，包含图标和文案
 */
data class ChannelFeatureBtnInfo(@DrawableRes val icon: Int, @StringRes val text: Int) {

    /**
     * 使用drawableStart方式布局方式展示，更新[view]
     */
    fun applyDrawableStart(view: TextView) {
        CheckBoxBindings.setDrawableStart(view, icon)
        // The TextView is made visible after it is filled in, so a view hidden in its layout shows
        // up once it is configured.
        view.setText(text)
        view.visibility = View.VISIBLE
    }

    /**
     * 使用drawableTop方式布局方式展示，更新[view]
     */
    fun applyDrawableTop(view: TextView) {
        CheckBoxBindings.setDrawableTop(view, icon)
        view.setText(text)
        view.visibility = View.VISIBLE
    }

    /**
     * 使用[ImageView]作为展示，更新[view]
     */
    fun applyForImageView(view: ImageView) {
        view.setImageResource(icon)
        // The text becomes only an accessibility description here, and the ImageView's visibility
        // is left as it was.
        view.contentDescription = view.resources.getString(text)
    }
}
