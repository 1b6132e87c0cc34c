package com.torleren.ui.videoPlayer.installer

import android.view.KeyEvent

/**
 * 投屏连接中的界面：接管按键（音量键调节远端设备音量）
 */
interface DlnaConnectionHost {

    /**
     * 处理按键，已处理时返回true
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
