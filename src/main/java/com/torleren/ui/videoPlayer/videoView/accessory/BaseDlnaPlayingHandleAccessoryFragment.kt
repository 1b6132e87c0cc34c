/*
 * Base class for the DLNA playing controls. It inflates a single binding, routes the changeDevice
 * button to onPrimaryAction and the exit button to onSecondaryAction, and leaves both actions to
 * subclasses.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaPlayingHandleBinding

//  为播放界面提供操作
abstract class BaseDlnaPlayingHandleAccessoryFragment : BaseAccessoryFragment() {

    /**
     * Assigned in onCreateView and public so subclasses can reach the views. Reading it before
     * onCreateView throws.
     */
    lateinit var binding: FragmentAccessoryDlnaPlayingHandleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentAccessoryDlnaPlayingHandleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changeDevice.setOnClickListener {
            onPrimaryAction()
        }

        binding.exit.setOnClickListener {
            onSecondaryAction()
        }
    }

    /**
     * Runs once per changeDevice click.
     */
    abstract fun onPrimaryAction()

    /**
     * Runs once per exit click.
     */
    abstract fun onSecondaryAction()

}
