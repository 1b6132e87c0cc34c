/*
 * Reports each click to VdsAgent, then flips the shared editing flag it was given.
 */
package com.torleren.ui.main.tabMain.channel.selector

import android.view.View

import androidx.databinding.ObservableBoolean

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * “编辑”按钮点击监听器
 */
class EditToggleListener(private val editing: ObservableBoolean) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Observers registered on this flag, such as the activity's EditTextCallback, react to the
        // new value.
        editing.set(!editing.get())
    }
}
