package com.torleren.lib_lelink

import com.hpplay.sdk.source.api.IRelevantInfoListener
import com.hpplay.sdk.source.api.LelinkSourceSDK

/**
 * 更改SDK选项
 */
class SdkOptions(private val sdk: LelinkSourceSDK) {

    /**
     * 查询可选字段是否打开
     */
    fun isOptionEnabled(): Boolean = sdk.getOption(1048649, false) as Boolean

    /**
     * 更改可选字段打开情况
     */
    fun setOptionEnabled(value: Boolean) = sdk.setOption(1048649, value)

    /**
     * 设置的[type]的[info]并且监听回调[listener].
     */
    fun setRelevantInfo(type: Int, info: String, listener: IRelevantInfoListener?) {
        //先打开option开关
        setOptionEnabled(true)
        //然后在设置RelevantInfo
        sdk.setOption(1048659, type, info)
        //注册listener监听
        sdk.setOption(1179650, listener)
    }

}
