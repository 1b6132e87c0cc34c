/*
 * Base fragment for the brush palette shown over the PPT during link-mic. Three colour swatches
 * and an eraser are combined into one CheckableGroup. The group's selection is forwarded to the
 * PPT web view as a web message. The swatches report to the group through PolyvMediaCheckView's
 * checked listener, while the eraser CheckBox is attached to the group's internalListener
 * directly.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import androidx.core.view.isVisible
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.view.CheckableGroup
import com.torleren.widget.PolyvMediaCheckView

abstract class BasePolyvLinkMicBrushPptFragment : BasePolyvLinkMicFragment() {
    /**
     * This fragment is the target of the palette's web messages. While it is null, selections
     * change only check states and nothing is sent.
     */
    var pptFragment: PolyvPptFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val blueView = view.findViewById<PolyvMediaCheckView>(R.id.controller_blue)
        val yellowView = view.findViewById<PolyvMediaCheckView>(R.id.controller_yellow)
        val redView = view.findViewById<PolyvMediaCheckView>(R.id.controller_red)
        val eraseView = view.findViewById<CheckBox>(R.id.controller_erase)
        // The palette starts hidden. The controller fragment shows or hides this view when the
        // brush toggle changes.
        view.isVisible = false


        // All four views report into this group. onSelect below is a receiver lambda, so `this`
        // there is the view the group hands back.
        val checkableGroup =
            CheckableGroup(arrayOf<Checkable>(blueView, yellowView, redView, eraseView))
        val checkedChangedListener =
            PolyvMediaCheckView.OnCheckedChangedListener { polyvCheckView, isChecked ->
                checkableGroup.onButtonChecked(polyvCheckView, isChecked)
            }
        blueView.setOnCheckedChangedListener(checkedChangedListener)
        yellowView.setOnCheckedChangedListener(checkedChangedListener)
        redView.setOnCheckedChangedListener(checkedChangedListener)

        // A click flips the swatch's own check state, which then reaches the group through the
        // shared checked listener. The casts match because these click listeners are set only on
        // PolyvMediaCheckView instances.
        redView.setOnClickListener { currentRed ->
            currentRed as PolyvMediaCheckView
            currentRed.isChecked = !currentRed.isChecked
        }
        yellowView.setOnClickListener { currentYellow ->
            currentYellow as PolyvMediaCheckView
            currentYellow.isChecked = !currentYellow.isChecked
        }
        blueView.setOnClickListener { currentBlue ->
            currentBlue as PolyvMediaCheckView
            currentBlue.isChecked = !currentBlue.isChecked
        }
        // check erase,when click erase
        eraseView.setOnCheckedChangeListener(checkableGroup.internalListener)

        // A colour swatch sends its backgroundColor integer as a decimal string under changeColor.
        // Any other view, here only the eraser CheckBox, sends toDelete with the fixed JSON
        // payload.
        checkableGroup.onSelect = {
            val currentCheckBox = this
            if (currentCheckBox is PolyvMediaCheckView) {
                pptFragment?.pptView?.sendWebMessage(
                    "changeColor",
                    currentCheckBox.backgroundColor.toString()
                )
            } else {
                pptFragment?.pptView?.sendWebMessage("toDelete", "{\"toDelete\":\"false\"}")
            }
        }
    }
}
