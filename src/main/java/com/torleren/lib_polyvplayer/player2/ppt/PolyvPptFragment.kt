package com.torleren.lib_polyvplayer.player2.ppt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.torleren.base.fragment.BaseFragment
import com.torleren.lib_polyvplayer.databinding.PolyvPptWebviewLayoutBinding

/**
 * Shows the live PPT page. The page is told the brush authorisation and how far the PPT lags the
 * video (none while on the mic, where there is no stream delay).
 */
open class PolyvPptFragment : BaseFragment() {

    private lateinit var binding: PolyvPptWebviewLayoutBinding

    val pptView: IPolyvPPTView
        get() = binding.pptWeb

    /** Current PPT delay in milliseconds. */
    var delayTime = DEFAULT_DELAY_TIME
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PolyvPptWebviewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setDelayTime(time: Int) {
        delayTime = time
        if (::binding.isInitialized) {
            pptView.sendWebMessage("setDelayTime", "{\"delayTime\":$time}")
        }
    }

    fun resetDelayTime() = setDelayTime(DEFAULT_DELAY_TIME)

    /** Hands the page a permission (JSON of PolyvPPTAuthentic). */
    fun applyAuthentic(json: String?) {
        if (json != null && ::binding.isInitialized) {
            pptView.sendWebMessage("authentication", json)
        }
    }

    companion object {
        const val DEFAULT_DELAY_TIME = 5000
    }
}
