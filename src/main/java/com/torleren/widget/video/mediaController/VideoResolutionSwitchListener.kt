/*
 * Shows a popup list of video resolutions above the resolution label and reports the user's pick.
 * A click on the label calls onClick, which runs onShowCallBack, creates the popup on first use,
 * checks the current entry and places the popup above the label. Picking a different entry calls
 * onResolutionSwitch, relabels the view and stores the new index. Any dismissal of the popup calls
 * mediaController.show().
 */
package com.torleren.widget.video.mediaController

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torleren.R

class VideoResolutionSwitchListener(
    private val context: Context,
    private val mediaController : MediaControllerApi,
    private val resolutionView: TextView,
    private val videoResolutions: Array<String>,
    private var index: Int,
    private val onResolutionSwitch: OnVideoResolutionSwitchListener ,
    private val onShowCallBack : () -> Unit
) : View.OnClickListener , VideoResolutionSwitchInterface {

    /**
     * Created on the first onClick or dismiss call, then reused, so the resolution list is read
     * only once.
     */
    private val popup by lazy {
        initPopup()
    }

    /**
     * One listener shared by every radio button; the popup closes before the index check, so
     * picking the current entry still closes it.
     */
    private val radioButtonLis = View.OnClickListener {
        popup.dismiss()
        val newIndex = it.tag as Int
        // Choosing the entry already active skips the callback and keeps the label unchanged.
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
        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.media_controller_resolution_bg))
        popup.width = context.resources.getDimensionPixelSize(R.dimen.video_play_controller_resolution_switch_popupWindow_width)
        // The popup is one row-height per resolution, e.g. three entries at 40px each give 120px.
        popup.height = videoResolutions.size * context.resources.getDimensionPixelSize(R.dimen.video_play_controller_resolution_switch_height)
        popup.isFocusable = true
        popup.isTouchable = true
        popup.isOutsideTouchable = false
        val radioGroup = RadioGroup(context)
        radioGroup.orientation = RadioGroup.VERTICAL
        radioGroup.weightSum = videoResolutions.size.toFloat()
        val size = videoResolutions.size
        for (i in 0 until size) {
            val rb = LayoutInflater.from(context).inflate(R.layout.video_play_cantroller_resolution_switch, radioGroup,false) as RadioButton
            rb.text = videoResolutions[i]
            rb.tag = i
            // The id matches the array position so that radioGroup.check(index) in onClick selects
            // the current entry.
            rb.id = i
            radioGroup.addView(rb)
            rb.setOnClickListener(radioButtonLis)

        }
        // Measures with 0 specs, which Android reads as UNSPECIFIED, before the group becomes the
        // popup content.
        radioGroup.measure(0,0)
        popup.contentView = radioGroup
        // Runs on every dismissal, whether from a pick, a back press or dismiss().
        popup.setOnDismissListener {
            mediaController.show()
        }
        return popup
    }

    override fun onClick(v: View) {
        onShowCallBack()
        val radioGroup = popup.contentView as RadioGroup

        radioGroup.check(index)

        val width = popup.width
        val height = popup.height

        val location = intArrayOf(0, 0)
        resolutionView.getLocationOnScreen(location)

        // Center the popup horizontally above the resolution view
        val x = location[0] + resolutionView.width / 2 - width / 2
        // The popup's bottom sits a fixed gap above the label, e.g. label top 900, height 120, gap
        // 10 gives y = 770.
        val y = location[1] - height - context.resources.getDimensionPixelSize(R.dimen.video_play_controller_resolution_switch_bottom)

        popup.showAtLocation(resolutionView, Gravity.NO_GRAVITY, x, y)

    }

    override fun dismiss() {
        popup.dismiss()
    }
}
