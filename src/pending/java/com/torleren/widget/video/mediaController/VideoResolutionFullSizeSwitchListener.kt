/*
 * Shows the resolution choices as a window-filling overlay and reports the user's pick. A click on
 * the label creates the overlay on first use. That click also runs onShowCallBack and checks the
 * current entry, then shows the overlay. The option views are built in code with Anko rather than
 * inflated. Picking a different entry calls onResolutionSwitch, relabels the view and stores the
 * index. Any dismissal calls mediaController.show().
 */
package com.torleren.widget.video.mediaController

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import com.torleren.R
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.radioButton
import org.jetbrains.anko.radioGroup
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.wrapContent

/**
 * 全屏时清晰度切换
 */
class VideoResolutionFullSizeSwitchListener(
    private val context: Context,
    private val mediaController : MediaControllerInterface,
    private val resolutionView: TextView,
    private val videoResolutions: Array<String>,
    private var index: Int,
    private val onResolutionSwitch: OnVideoResolutionSwitchListener,
    private val onShowCallBack : () -> Unit
) : View.OnClickListener , VideoResolutionSwitchInterface {

    /**
     * Created on the first onClick or dismiss call, then kept for later clicks.
     */
    private val popup by lazy {
       initPopup()
    }

    /**
     * Shared by all options; it closes the overlay before comparing, so re-picking the active
     * entry only closes it.
     */
    private val radioButtonLis = View.OnClickListener {
        dismiss()
        val newIndex = it.tag as Int
        if (newIndex == index) {
            return@OnClickListener
        }
        onResolutionSwitch.onResolutionSwitch(newIndex)
        resolutionView.text = videoResolutions[newIndex]
        index = newIndex
    }


    private fun initPopup () : PopupWindow {
        val rootView = context
        val popup = PopupWindow(rootView)
        popup.setBackgroundDrawable(ColorDrawable(0xE7000000.toInt()))
        // Width and height are both MATCH_PARENT, so the overlay covers the whole window and the
        // options sit centered in it.
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.MATCH_PARENT
        popup.isFocusable = true
        popup.isTouchable = true
        popup.isOutsideTouchable = false

        val ui = rootView.UI {
            radioGroup {
                orientation = RadioGroup.VERTICAL
                gravity = Gravity.CENTER
                // Tapping the group outside any button closes the overlay without a change.
                setOnClickListener {
                    popup.dismiss()
                }
                // The lambda's index is the loop position and hides the field of the same name, so
                // tag, id and margin all use the position.
                videoResolutions.forEachIndexed { index, label ->
                    radioButton{
                        text = label
                        tag = index
                        id = index
                        backgroundResource = R.drawable.bg_video_resolution
                        // Removing the button drawable leaves only the centered text and its
                        // background as the option.
                        buttonDrawable = null
                        gravity = Gravity.CENTER
                        singleLine = true
                        setTextColor(Color.WHITE)
                        textSize = 18.0f
                        setOnClickListener(radioButtonLis)
                    }.lparams(wrapContent, wrapContent){
                        gravity = Gravity.CENTER
                        // Adds 12dp of space between options, with none above the first.
                        if (index != 0 ) {
                            topMargin = dip(12)
                        }
                    }
                }
            }

        }
        popup.contentView = ui.view
        // Runs on every dismissal, whether from a pick, a tap on the background or dismiss().
        popup.setOnDismissListener {
            mediaController.show()
        }
        return popup
    }

    override fun onClick(v: View) {
        onShowCallBack()
        val radioGroup = popup.contentView as RadioGroup
        radioGroup.check(index)
        // Offset 0,0 is used because the overlay fills the window, so it needs no position based
        // on the label.
        popup.showAtLocation(resolutionView, Gravity.NO_GRAVITY, 0, 0)
    }

    override fun dismiss() {
        popup.dismiss()
    }
}
