/*
 * Adapts SDK connection callbacks to the module's ConnectListener. Each SDK LelinkServiceInfo is
 * wrapped in the com.torleren.bean LelinkServiceInfo, and the codes are forwarded unchanged.
 */
package com.torleren.lib_lelink

import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class ConnectListenerAdapter(private val listener: ConnectListener) : IConnectListener {
    override fun onConnect(info: LelinkServiceInfo, code: Int) =
        listener.onConnect(com.torleren.bean.LelinkServiceInfo(info), code)

    override fun onDisconnect(info: LelinkServiceInfo, errorCode: Int, type: Int) =
        listener.onDisconnect(com.torleren.bean.LelinkServiceInfo(info), errorCode, type)
}
