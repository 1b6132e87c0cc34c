/*
 * Watches the activity-scoped DlnaViewModel's presenterInfo and, after the first qualifying
 * update, asks an EnterTypeListener located through findFragment to restart in DLNA mode. An
 * update qualifies only when both the value and serviceInfo are non-null.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.findFragment

/**
 * 用于响应DlnaViewModel#presenterInfo变化。
 */
class VideoResolutionChangeWatchDogFragment : BaseFragment() {

    // 以Activity的ViewModelStore保存，key非空时按key区分
    private val dlnaViewModel: DlnaViewModel by run<Lazy<DlnaViewModel>> {
        val key = "DlnaViewModel"
        val creator: (() -> DlnaViewModel)? = { DlnaViewModel() }
        val factoryProducer: () -> ViewModelProvider.Factory = if (creator != null) ({
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
            }
        }) else defaultFactoryProducer
        // The key is a fixed non-blank string, so the keyed lazy is used; the model is built by
        // the local factory and stored in the activity's ViewModelStore under that key, shared
        // with any caller using the same key.
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dlnaViewModel.presenterInfo.observe(this, object : Observer<DlnaResolutionPresenterInfo?> {

            // The first qualifying update only clears this flag, so that update, which may be the
            // value already held when observing begins, triggers no restart; null values or a
            // missing serviceInfo do not consume the skip.
            private var skipInitial = true

            override fun onChanged(value: DlnaResolutionPresenterInfo?) {
                if (value != null && dlnaViewModel.serviceInfo.value != null) {
                    if (skipInitial) {
                        skipInitial = false
                        return
                    }
                    postActionIfAlive {
                        findFragment(this@VideoResolutionChangeWatchDogFragment, EnterTypeListener::class.java)?.onEnterType(EnterTypeListener.ENTER_TYPE_DLNA_RESTART)
                    }
                }
            }
        })
    }
}
