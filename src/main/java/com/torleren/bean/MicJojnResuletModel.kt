package com.torleren.bean

/**
 * 功能：连麦结果模型
 **/
data class MicJojnResuletModel(
    var roomId: String = "",
    var user: MicUser?,
    var value: String = ""
)
