/*
 * The concrete offline list screen, which adds an ad slot alongside the list. It swaps in a layout
 * that holds both fl_content and fl_ad. After the base setup, it launches a lifecycle-scoped
 * coroutine that fetches a view ad, attaches it to fl_ad and pins it to the bottom. createIntent
 * builds the launching intent carrying the video id.
 */
package com.torleren.ui.offline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.VideoDownloadInfo
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 离线视频列表.
 */
@Route(path = "/local/offlineVideos")
class OfflineVideoListActivity : BaseOfflineVideoListActivity() {

    companion object{
        /**启动本Activity*/
        @JvmStatic
        fun createIntent(context: Context?, downloadInfo: VideoDownloadInfo?) =
            Intent(context, OfflineVideoListActivity::class.java).apply {
                // A null info or null detail gives id 0, which matches the default addFragment
                // uses for a missing extra.
                val id = if (downloadInfo == null || downloadInfo.videoDetailInfo == null) {
                    0
                } else {
                    downloadInfo.videoDetailInfo!!.id
                }
                putExtra(EXTRA_ID, id)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val viewAd =
                ViewAdLoader.fetchViewAd(4, ViewAdLoader.defaultAdType) ?: return@launch
            viewAd.setDislikeListener(this@OfflineVideoListActivity)
            viewAd.addToParent(findViewById<ViewGroup>(R.id.fl_ad))
            viewAd.adView?.let { adView ->
                (adView.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.BOTTOM
                }.let(adView::setLayoutParams)
            }
        }
    }

    override fun setContentLayout() {
        setContentView(R.layout.unite_activity_view_ad)
    }
}
