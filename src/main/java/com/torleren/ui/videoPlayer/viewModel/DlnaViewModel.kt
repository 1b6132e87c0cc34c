/*
 * Holds the current cast target and its resolution presenter as observable LiveData, plus an
 * installer callback. Clearing or releasing resets both streams to null.
 */
package com.torleren.ui.videoPlayer.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.bean.LelinkServiceInfo
import com.torleren.ui.videoPlayer.installer.InstallerCallback

open class DlnaViewModel : ViewModel() {

    companion object {
        const val TAG = "DlnaViewModel"
    }

    val serviceInfo = MutableLiveData<LelinkServiceInfo?>()

    val presenterInfo = MutableLiveData<DlnaResolutionPresenterInfo?>()

    var installer: InstallerCallback? = null

    public override fun onCleared() {
        super.onCleared()
        serviceInfo.value = null
        presenterInfo.value = null
    }

    /**
     * 腾退投屏
     */
    fun release() {
        // Reuses the clearing path so observers of both fields receive null. It uses
        // LiveData.setValue, so it must be called on the main thread.
        onCleared()
    }
}
