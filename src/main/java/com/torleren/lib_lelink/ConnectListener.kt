/*
 * Callbacks for a casting device connecting and disconnecting; a disconnect also carries an error
 * code and a type.
 */
package com.torleren.lib_lelink

import com.torleren.bean.LelinkServiceInfo

/**
 * 投屏设备连接回调
 */
interface ConnectListener {
    fun onConnect(info: LelinkServiceInfo, code: Int)

    fun onDisconnect(info: LelinkServiceInfo, errorCode: Int, type: Int)
}
