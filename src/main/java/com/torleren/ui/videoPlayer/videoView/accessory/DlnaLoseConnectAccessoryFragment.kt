/*
 * A hidden-by-default overlay that appears only when the renderer's play state equals 8 and offers
 * two buttons that act on the installer of a DlnaViewModel shared with the host activity. The view
 * model is looked up lazily in the activity's ViewModelStore under a fixed key, so fragments using
 * the same key and activity get one instance. The change-device button calls installer.onStart and
 * the exit button calls installer.onResult with false; both do nothing while installer is null.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaLoseConnectBinding
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.getDefaultFactoryProducer

class DlnaLoseConnectAccessoryFragment : BaseAccessoryFragment() {

    //与宿主Activity共享同一DlnaViewModel
    private val viewModel: DlnaViewModel by run<Lazy<DlnaViewModel>> {
        // The key is a non-blank constant, so the KeyedViewModelLazy branch is the one taken; the
        // ViewModelLazy branch runs only for a blank key.
        val key = "DlnaViewModel"
        val factoryProducerBlock: (() -> DlnaViewModel)? = DlnaViewModelCreator
        // DlnaViewModelCreator is non-null, so this factory is used and getDefaultFactoryProducer
        // is not reached.
        val factoryPromise: () -> ViewModelProvider.Factory = if (factoryProducerBlock != null) {
            {
                object : ViewModelProvider.Factory {
                    /**
                     * The factory returns a DlnaViewModel whatever class is requested; the cast
                     * holds because only DlnaViewModel::class is asked for here.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryProducerBlock() as T
                }
            }
        } else {
            getDefaultFactoryProducer()
        }
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factoryPromise)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factoryPromise)
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccessoryDlnaLoseConnectBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryDlnaLoseConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changeDevice.setOnClickListener(this::onRetryClick)
        binding.exit.setOnClickListener(this::onExitClick)

        //默认隐藏
        view.setVisibility(View.GONE)

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; state 8 shows
        // the overlay and any other value hides it.
        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            view.visibility = when (it) {
                8 -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.installer?.onStart(requireActivity())
    }

    private fun onExitClick(view: View) {
        viewModel.installer?.onResult(requireActivity(), false)
    }

    /**
     * Builds a new DlnaViewModel on each call, but the store keeps the first one made per activity
     * and key, so later calls are not made.
     */
    private object DlnaViewModelCreator : Function0<DlnaViewModel> {
        override fun invoke(): DlnaViewModel {
            return DlnaViewModel()
        }
    }
}
