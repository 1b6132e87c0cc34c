package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.View

import com.torleren.component_live.R

class VerticalLiveBottomReplayFragment : VerticalLiveBottomFragment(){
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the controller on top of the inherited bottom bar unless one is already present.
        if (childFragmentManager.findFragmentById(R.id.fl_videoController) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.fl_videoController, VerticalLiveControllerFragment())
                    .commit()
        }
    }
}
