/*
 * Plays a Polyv live channel in the floating window. The view is only configured and started when
 * the base layout calls startPlayback, using the channel from playInfo and the viewer identity
 * from SdkInitializer.
 */
package com.torleren.services.video

import android.content.Context
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import app.player.PolyvVideoViewSetup
import dorrobex.SdkInitializer

/**
 * 保利威直播小窗播放布局
 */
class PolyvLivingFloatVideoLayout(context: Context) : BasePolyvFloatVideoLayout<LiveDetailInfo, PolyvCloudClassVideoView>(context) {
    companion object {
        /**
         * Runs once, when the class is first initialized and before any instance exists. The SDK
         * is therefore ready before the base constructor binds the player.
         */
        init {
            SdkInitializer.ensureInitialized()
        }
    }

    override fun getLayoutId(): Int = R.layout.float_video_polyv_living

    override fun startPlayback() {
        videoView!!.apply {
            setAspectRatio(1)
            val polyvBaseVideoParams: PolyvBaseVideoParams = PolyvCloudClassVideoParams(
                playInfo.channelId, SdkInitializer.userId, SdkInitializer.getViewerId()
            )
            // The options are added before playByMode, so they are part of the params it plays.
            polyvBaseVideoParams.buildOptions(
                "wait_ad", true
            ).buildOptions(
                "marquee", true
            ).buildOptions(
                "params2", SdkInitializer.getParams2()
            )

            playByMode(polyvBaseVideoParams, 1002)
            PolyvVideoViewSetup.applyPlayInfo(this, polyvBaseVideoParams)
        }
    }
}
