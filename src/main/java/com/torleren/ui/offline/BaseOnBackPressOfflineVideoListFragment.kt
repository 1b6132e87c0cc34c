/*
 * Lets the offline list fragment take over back presses while selection mode is on. onCreate
 * registers a callback that starts disabled, is tied to this fragment's lifecycle and calls
 * handleBackPress. setSelectionMode then switches that callback on and off, so back presses reach
 * handleBackPress only while selecting.
 */
package com.torleren.ui.offline

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback

abstract class BaseOnBackPressOfflineVideoListFragment : BaseOfflineVideoListFragment() {

    lateinit var backPressedCallback: OnBackPressedCallback


    override fun setSelectionMode(selectionMode: Boolean) {
        super.setSelectionMode(selectionMode)
        // Called before onCreate, this throws because backPressedCallback is still uninitialised.
        backPressedCallback.isEnabled = selectionMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            owner = this,
            enabled = false,
            onBackPressed = { handleBackPress() }
        )
    }

}
