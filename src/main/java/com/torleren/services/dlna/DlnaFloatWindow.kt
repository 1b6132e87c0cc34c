/*
 * Overlay window that shows a fixed DLNA guide layout. inflateDiscLayout clears the overlay before
 * inflating, so repeated calls never stack copies, and dismiss both hides the window and empties
 * its frame.
 */
package com.torleren.services.dlna

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.UiThread
import com.torleren.component_dlnamedia.R
import com.torleren.services.floatting.FloatWindowFrameLayout
import overlay.OverlayWindow

/**
 * Dlna播放器悬浮引导框, 展示播放器投屏中引导文本
 */
class DlnaFloatWindow(private val context: Context) : OverlayWindow(context) {

    private val floatLayout = FloatWindowFrameLayout(context, windowManager, layoutParams)

    @UiThread
    fun inflateDiscLayout() {
        // 先清空已有视图
        dismiss()
        LayoutInflater.from(context).inflate(R.layout.dlna_disc_layout, contentView, true)
    }

    override val contentView: FloatWindowFrameLayout get() = floatLayout

    @UiThread
    override fun dismiss() {
        super.dismiss()
        contentView.removeAllViews()
    }
}
