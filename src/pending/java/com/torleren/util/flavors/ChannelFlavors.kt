/*
 * Sets the huawei channel name, two feature bits OR'ed onto the parent's bits, and the Huawei
 * channel features object.
 */
package com.torleren.util.flavors

import android.content.Context

class ChannelFlavors : ProductFlavors() {
    override fun loadChannelName(context: Context): String = "huawei"

    override val enabledFeatures: Int
        get() = super.enabledFeatures or
                /**
                 * toInt keeps these Long literals' low 32 bits so they can be OR'ed into the Int.
                 */
                0x80000002.toInt() or
                0x80000004.toInt()

    override fun loadChannelFeature(): ChannelFlavorFeatures<*> = HuaweiChannelFlavorFeatures
}
