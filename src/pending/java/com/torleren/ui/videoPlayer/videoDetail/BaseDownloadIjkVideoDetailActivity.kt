/*
 * Adds offline download, like, comment, refresh and share actions to a base video detail screen.
 * refreshOfflineState cancels any earlier observer and then collects the downloader's state flow
 * for the current video, which relabels the offline button and shows toasts. The offline button
 * continues only when payType is 0: it launches loginLauncher, and a true result runs
 * downloadVideo, which keeps a modal progress dialog up while the downloader runs. Like and
 * comment actions need a current user and otherwise route to the login gateway with
 * LOGIN_REQUEST_CODE, and onActivityResult recreates the activity when that request returns
 * RESULT_OK.
 */
package com.torleren.ui.videoPlayer.videoDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.torleren.app.ProgressDialog
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.result.LocalResult
import com.torleren.bean.result.NetResult
import com.torleren.component_video.R
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.registerLauncher
import com.torleren.util.toast
import com.torleren.util.toastError
import com.torleren.util.toastText
import detail.BaseIjkVideoDetailActivity
import dialog.CommentInputDialog
import download.VideoDownloader
import eg.c1_2
import hn.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import service.ServiceProvider

abstract class BaseDownloadIjkVideoDetailActivity : BaseIjkVideoDetailActivity() {

    /**
     * 此[BaseDownloadIjkVideoDetailActivity]特化成对离线下载进行响应。
     */
    val downloader: VideoDownloader = VideoDownloader()

    /**
     * 监听当前离线状态。
     */
    var offlineJob: Job? = null

    /**
     * 依据当前视频离线状态，更新离线下载按钮展示的文本
     */
    fun refreshOfflineState() {
        // Cancelling first keeps a single collector on the button, since both onCreate and
        // onNewIntent call this and would otherwise leave two collectors writing the label.
        offlineJob?.cancel()
        // Default label shown until the flow's first emission replaces it.
        binding.offlineButton.text = getString(R.string.videoDetail_action_offline)
        offlineJob = lifecycleScope.launch {
            downloader.observeState(getVideoDetailInfo()).collect {
                // The pair holds the state first and a progress fraction second, so a LOADING
                // value of 0.42 is formatted as 42.0; any unlisted state yields null, which blanks
                // the label.
                binding.offlineButton.text = when (it.first) {
                    VideoDownloadState.WAITING -> getString(R.string.videoDetail_action_offlineDoing)
                    VideoDownloadState.STARTED -> getString(R.string.videoDetail_action_offlineDoing)
                    VideoDownloadState.LOADING -> getString(
                        R.string.videoDetail_action_offlineProgress,
                        it.second * 100
                    )
                    VideoDownloadState.FAILURE -> {
                        // The toast fires on every FAILURE emission the flow delivers, not just
                        // once per download.
                        toastText(getString(R.string.toast_videoDetail_downloadFailure, getVideoDetailInfo().title))
                        getString(R.string.videoDetail_action_offline)
                    }
                    VideoDownloadState.CANCELLED -> getString(R.string.videoDetail_action_offline)
                    VideoDownloadState.SUCCESS -> {
                        toastText(getString(R.string.toast_videoDetail_downloadSuccess, getVideoDetailInfo().title))
                        getString(R.string.videoDetail_action_offlineEd)
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Only a true callback value starts the download, so a cancelled or failed login does nothing.
     */
    val loginLauncher: ActivityResultLauncher<Unit> = registerLauncher {
        if (it) downloadVideo()
    }

    fun downloadVideo() {
        lifecycleScope.launch {
            val progressDialog = ProgressDialog(this@BaseDownloadIjkVideoDetailActivity)
            progressDialog.setMessage("Waiting...")
            // With outside touches disabled, the user cannot dismiss the dialog while the download
            // call is still running.
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
            try {
                // Each of the four LocalResult variants maps to one reaction: an error toast,
                // starting an Intent, routing a postcard, or a confirmation toast.
                when (val result = downloader.download(this@BaseDownloadIjkVideoDetailActivity, getVideoDetailInfo())) {
                    is LocalResult.Error -> toastError(result.exception)
                    is LocalResult.AIntent -> startActivity(result.intent)
                    is LocalResult.ARouter -> result.postcard.navigation()
                    is LocalResult.Success -> toast(R.string.toast_videoDetail_download_operation)
                }
            } finally {
                // Closed after whichever result branch ran, or when the call is cancelled or throws,
                // so the dialog covers the whole download call.
                progressDialog.cancel()
            }
        }
    }

    fun launchLogin() {
        loginLauncher.launch(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observation starts before any click handler is wired, so the label reflects the current
        // state at once.
        refreshOfflineState()
        binding.likeButton.setOnClickListener { onLikeClick(it) }
        binding.refreshButton.setOnClickListener { onRefreshClick(it) }
        // The comment button goes to onDownloadClick and the offline button to onPayTypeClick, so
        // changing either pairing changes which action each button runs.
        binding.commentButton.setOnClickListener { onDownloadClick(it) }
        binding.offlineButton.setOnClickListener { onPayTypeClick(it) }
        binding.shareButton.setOnClickListener { onShareClick(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused activity may carry new intent data, so the state observer is restarted.
        refreshOfflineState()
    }

    companion object {
        /**
         * onActivityResult matches this same code to decide whether to recreate.
         */
        const val LOGIN_REQUEST_CODE = 3
        fun BaseDownloadIjkVideoDetailActivity.onLikeClick(view: View) {
            // Without a current user, the handler routes to the login gateway and returns before
            // any like request is made.
            if (ServiceProvider.userManager().currentUser() == null) {
                h1.a_2.j().d("/user/loginGateway").navigation(this, LOGIN_REQUEST_CODE)
                return
            }

            // The cast assumes detailViewModel is a VideoViewModel, and every collected value
            // hides the loading dialog.
            lifecycleScope.launch {
                (detailViewModel as VideoViewModel).toggleLike().collect { value ->
                    when (value) {
                        is LocalResult.Success -> {
                            // content is true after a like and false after an unlike.
                            toast(if (value.content) R.string.toast_likeVideoSuccess else R.string.toast_unlikeVideoSuccess)
                            hideLoadingDialog()
                        }
                        is LocalResult.Error -> {
                            hideLoadingDialog()
                            toastError(value.exception)
                        }
                        is LocalResult.ARouter -> {
                            hideLoadingDialog()
                            value.postcard.navigation()
                        }
                        else -> {
                            // Any other variant, such as AIntent, gets the unlike message.
                            hideLoadingDialog()
                            toast(R.string.toast_unlikeVideoSuccess)
                        }
                    }
                }
            }
        }

        fun BaseDownloadIjkVideoDetailActivity.onRefreshClick(view: View) {
            contentListFragment.refresh()
        }

        fun BaseDownloadIjkVideoDetailActivity.onDownloadClick(view: View) {

            if (ServiceProvider.userManager().currentUser() == null) {
                h1.a_2.j().d("/user/loginGateway").navigation(this, LOGIN_REQUEST_CODE)
                return
            }

            // The info is read before the dialog opens, so the comment targets the video shown at
            // that moment.
            val videoInfo = getVideoDetailInfo()
            CommentInputDialog.show(this, {
                ServiceProvider.api().postComment(videoInfo.id, it)
                    .l(c1_2.d())
                    .H0(a_2.c())
                    .U {
                        // The post result goes to onDownloadComplete, which reloads the list
                        // whatever the outcome.
                        onDownloadComplete(it)
                    }
            })
        }

        fun BaseDownloadIjkVideoDetailActivity.onDownloadComplete(result: NetResult<String>) {
            // The result argument is unused, and reload(true) runs for both success and failure.
            contentListFragment?.reload(true)
        }

        fun BaseDownloadIjkVideoDetailActivity.onPayTypeClick(view: View) {
            // Only payType 0 reaches the login-then-download path; every other value is refused
            // with a toast.
            if (getVideoDetailInfo().payType == 0) {
                launchLogin()
            } else {
                toast(R.string.toast_download_refuse)
            }
        }

        fun BaseDownloadIjkVideoDetailActivity.onShareClick(view: View) {
            // The string is the fragment tag the share dialog is added under.
            VideoPictureShareFactory.create(getVideoDetailInfo()).show(supportFragmentManager, "VideoShareDialogInterface")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Recreating rebuilds the screen with the now logged-in user.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 登录成功从新创建Activity
            recreate()
        }
    }

}
