/*
 * Internal contract for key-down events; the KeyEvent may be null.
 */
package com.torleren.ui.videoPlayer.installer

import android.view.KeyEvent

/**
 * 键盘事件处理接口
 */
internal interface KeyEventHandler {
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
