/*
 * Builds a long-press tip in code: a text strip centred at the top of a container that starts
 * hidden. showTip and hideTip only toggle the container's visibility, so the fragment's visibility
 * follows the press.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * 长按快进/快退的提示。隐藏时视图不可见，所以[isVisible]表示长按正在进行
 */
class OnLongPressTouchFragment : Fragment() {

    private var tipView: TextView? = null
    /**
     * Kept after hideTip, so it reports the last press.
     */
    private var rewinding = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context).apply {
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x80000000.toInt())
            // Gives 8 dp of side padding and 4 dp at top and bottom.
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }
        tipView = text
        return FrameLayout(inflater.context).apply {
            addView(text)
            visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; after this, showTip only updates rewinding.
        tipView = null
    }

    /**
     * 显示提示：[rewind]为true表示快退
     */
    fun showTip(rewind: Boolean, text: String) {
        rewinding = rewind
        tipView?.text = text
        // Before the view exists nothing shows, but rewinding is already set.
        view?.visibility = View.VISIBLE
    }

    fun hideTip() {
        view?.visibility = View.GONE
    }

    /**
     * 当前（或最近一次）长按是否为快退
     */
    fun isRewinding(): Boolean = rewinding
}
