/*
 * Keeps the edit button label in step with the editing flag: the finish text while editing, and
 * the edit text otherwise.
 */
package com.torleren.ui.main.tabMain.channel.selector

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import com.blue.view.CommonShapeTextView
import com.torleren.R

/**
 * [ChannelSelectorActivity] 编辑按钮文字回调处理。
 *
 * @param observable 编辑状态发送改变的Observable。
 * @param activity [ChannelSelectorActivity]
 * @param editState 当前编辑状态标记。
 */
class EditTextCallback(
    private val observable: Observable,
    private val activity: ChannelSelectorActivity,
    private val editState: ObservableBoolean
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // The view is looked up by id on every change rather than held.
        activity.findViewById<CommonShapeTextView>(R.id.tv_edit).setText(if (editState.get()) R.string.finish else R.string.msgCenter_edit)
    }
}
