/*
 * Shows a progress dialog while one video's detail is fetched, then gives the caller an Intent for
 * the matching screen and closes. onCreate starts the request, the companion's onDetailLoaded
 * receives the dialog as an argument and chooses the Intent, and onStop disposes the request.
 */
package com.torleren.ui.videoPlayer.videoDetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.WebSettingUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 视频详情代理类
 *
 * 内部实现拉取视频详情数据后，判断视频类型（横、竖屏）进而直接创建Intent，用于startActivity唤起指定Activity
 */
class VideoDetailProxyDialog(context: Context, private val videoDetail: VideoDetailInfo, private val callback: (Intent) -> Unit) : ProgressDialog(context) {

    /**
     * Set in onCreate and used only so onStop can cancel a request that is still running.
     */
    private var detailDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results are observed on the main thread because onDetailLoaded dismisses the dialog and
        // calls callback; errors go to RxUtil.dialogErrorConsumer together with this dialog.
        detailDisposable = AppServiceLocator.videoApi.getVideoDetailAsync(videoDetail.id).compose(NetResultRxUtil.netResultTransformer<NetResult<VideoAndDownloadInfo>>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDetailLoaded(this, it) }, RxUtil.dialogErrorConsumer(this))
    }

    // The request lives as long as the dialog (Lifecycle.Event.ON_DESTROY of the dialog).
    override fun onStop() {
        super.onStop()
        // Once disposed, a response that arrives later is dropped, so callback is not invoked.
        detailDisposable?.dispose()
    }

    private companion object {

        private fun onDetailLoaded(dialog: VideoDetailProxyDialog, result: NetResult<*>) {
            val detailInfo = (result as NetResult<VideoAndDownloadInfo>).content
            // With no content the dialog closes without calling callback, and the caller gets no
            // Intent.
            if (detailInfo == null) {
                dialog.dismiss()
                return
            }
            val info: VideoDetailInfo? = detailInfo.info
            // For example, orientation_type 2 opens page_h5 through WebSettingUtil; any other
            // value, or a null info, opens IjkVideoDetailActivity.
            val intent = if (info?.orientation_type == 2) {
                WebSettingUtil.createIntent(dialog.context, null, null, info.page_h5)
            } else {
                IjkVideoDetailActivity.createIntent(dialog.context, detailInfo)
            } ?: IjkVideoDetailActivity.createIntent(dialog.context, detailInfo)
            dialog.callback.invoke(intent)
            dialog.dismiss()
        }

    }

}
