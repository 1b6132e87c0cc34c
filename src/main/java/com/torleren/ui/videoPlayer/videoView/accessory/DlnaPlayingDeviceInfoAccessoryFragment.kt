/*
 * Reuses its base class's playing-handle layout to show only the name of the device being played
 * to. The resolution label is removed and the exit and change-device buttons are made invisible.
 * The name comes from serviceInfo on a DlnaViewModel kept in the host activity's store under the
 * key "DlnaViewModel", the same key DlnaLoseConnectAccessoryFragment uses, so both share one
 * instance. The primary and secondary actions are overridden to do nothing.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.LelinkServiceInfo
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.getDefaultFactoryProducer

class DlnaPlayingDeviceInfoAccessoryFragment: BaseDlnaPlayingHandleAccessoryFragment() {

    //与宿主Activity共享同一DlnaViewModel
    private val viewModel: DlnaViewModel by run<Lazy<DlnaViewModel>> {
        val key = "DlnaViewModel"
        val factoryProducerBlock: (() -> DlnaViewModel)? = DlnaViewModelCreator
        val factoryPromise: () -> ViewModelProvider.Factory = if (factoryProducerBlock != null) {
            {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryProducerBlock() as T
                }
            }
        } else {
            getDefaultFactoryProducer()
        }
        // With the constant non-blank key, the keyed lookup is always the one used.
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factoryPromise)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factoryPromise)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // GONE frees the resolution label's space.
            resolution.visibility = View.GONE
            // INVISIBLE keeps the space of the exit and change-device buttons so the layout does
            // not shift.
            exit.visibility = View.INVISIBLE
            changeDevice.visibility = View.INVISIBLE
            // Observed with viewLifecycleOwner, so the name stops updating once the view is
            // destroyed.
            viewModel.serviceInfo.observe(viewLifecycleOwner, this@DlnaPlayingDeviceInfoAccessoryFragment::setDeviceName)
        }
    }

    override fun onPrimaryAction() {
        //不处理
    }

    override fun onSecondaryAction() {
        //不处理
    }

    private fun setDeviceName(info: LelinkServiceInfo?) {
        // A null info sets null text, which TextView shows as empty.
        binding.deviceName.text = info?.name
    }

    /**
     * Called only when the activity's store has no DlnaViewModel under the key yet.
     */
    private object DlnaViewModelCreator : Function0<DlnaViewModel> {
        override fun invoke(): DlnaViewModel {
            return DlnaViewModel()
        }
    }
}
