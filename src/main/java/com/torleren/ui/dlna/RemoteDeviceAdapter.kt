/*
 * Abstract list binder for devices. Each row shows the device name, and a row click is passed to
 * onDeviceSelected, which subclasses implement to act on the chosen device.
 */
package com.torleren.ui.dlna

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LelinkServiceInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_dlnamedia.databinding.ItemRemoteDeviceBinding

/**远程服务列表适配器*/
abstract class RemoteDeviceAdapter : ClickableViewBindingBinder<LelinkServiceInfo, ItemRemoteDeviceBinding>(ItemRemoteDeviceBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<LelinkServiceInfo, ItemRemoteDeviceBinding>, item: LelinkServiceInfo) {
        holder.binding.name.text = item.name
    }

    override fun onBeanClick(itemBean: LelinkServiceInfo) = onDeviceSelected(itemBean)

    /**
     * 选中设备
     */
    abstract fun onDeviceSelected(info: LelinkServiceInfo)
}
