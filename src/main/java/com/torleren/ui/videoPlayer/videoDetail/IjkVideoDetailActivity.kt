/*
 * Player screen that gives BaseVideoDetailActivity2 its VideoViewModel and offers createIntent to
 * launch it with a VideoAndDownloadInfo.
 */
package com.torleren.ui.videoPlayer.videoDetail

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoDetailArgs
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel

internal class IjkVideoDetailActivity : BaseVideoDetailActivity2() {

    override fun createViewModel(): VideoViewModel {
        // The model is stored under a fixed key in this activity's store, which
        // VideoCommentListFragment also reads, and the factory runs only when nothing is stored
        // under that key yet.
        return ViewModelProvider(
            viewModelStore,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked; it holds because only VideoViewModel is ever
                    // requested through this factory.
                    return VideoViewModel(this@IjkVideoDetailActivity, VideoDetailArgs(intent)) as T
                }
            }
        )["com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java]
    }


    companion object {

        fun createIntent(context: Context, videoDetailInfo: VideoAndDownloadInfo): Intent {
            val intent = Intent(context, IjkVideoDetailActivity::class.java)
            // putExtra stores the info under "detail", which requires VideoAndDownloadInfo to be
            // Parcelable or Serializable.
            intent.putExtra("detail", videoDetailInfo)
            return intent
        }

    }
}
