package com.torleren.bean

/**
 * 一次连接状态变化：[connected]为true时已连接（[errorCode]为0），否则为断开及其原因
 */
data class LelinkConnectResult(val connected: Boolean, val errorCode: Int, val code: Int)
