/*
 * Shows the current item's cover, blurred, as the backdrop of an audio render whose playback comes
 * from the AIDL base class. The fragment inflates its own binding and, once the view exists, loads
 * the cover taken from the activity-scoped view model into the binding's cover image.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_media.databinding.FragmentAccessoryAudioPlayerAidlRenderBinding
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.defaultFactoryProducer
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

open class AudioPlayerAidlUIRenderFragment<PlayConfig : Any?> : BaseAudioPlayerAidlRenderFragment<PlayConfig>() {
    /**
     * Assigned in onCreateView, so it is only valid from then on; onViewCreated relies on that
     * order.
     */
    lateinit var viewBinding: FragmentAccessoryAudioPlayerAidlRenderBinding

    /**
     * Resolved lazily from the activity's store under a fixed key, so every fragment asking with
     * this key and store gets the same instance.
     */
    val viewModel: DetailViewModel<*, *> by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryAudioPlayerAidlRenderBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cover is read once here, so later changes to liveInfo do not reload the image; the
        // blur uses radius 30 with the bitmap downsampled by 3.
        requestManagerFor(this).load(viewModel.liveInfo.value?.cover)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(30, 3)))
            .into(viewBinding.coverImage)
    }
}
