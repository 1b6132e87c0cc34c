/*
 * Video share board that inherits ContentShareDialogFragment and overrides only the
 * platform-selected hook to log an analytics event with the platform and screen orientation.
 * newInstance stores the ShareContent under "detail".
 */
package com.torleren.ui.share

import analytics.Analytics
import android.os.Bundle
import com.torleren.socialSdk.ShareContent
import com.torleren.view.OrientationUtils

/**
 * 视频分享面板。
 */
open class VideoShareBoardDialogFragment : ContentShareDialogFragment() {

    /**
     * Replaces the base hook without calling super.
     */
    override fun onPlatformSelected(platform: String) {
        val from = if (!OrientationUtils.isLandscape(requireActivity())) "portrait" else "landscape"
        Analytics.onEvent(
            "ClickShare_fromVideoDetail", mapOf(
                "platfrom" to platform,
                "from" to from
            )
        )
    }

    companion object {
        fun newInstance(detail: ShareContent): VideoShareBoardDialogFragment {
            return VideoShareBoardDialogFragment().apply {
                // Any existing arguments bundle is reused, so only "detail" is added or
                // overwritten.
                val arguments = this.arguments ?: Bundle()
                arguments.putParcelable("detail", detail)
                this.arguments = arguments
            }
        }
    }
}
