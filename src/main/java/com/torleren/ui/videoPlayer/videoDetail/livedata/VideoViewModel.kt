/*
 * Detail screen view model that exposes the inherited video info LiveData under two names and
 * turns a favorite click into a flow of one result, or into a login route for guests.
 */
package com.torleren.ui.videoPlayer.videoDetail.livedata

import android.content.Context
import androidx.lifecycle.LiveData
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.LocalResult
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import analytics.Analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import com.alibaba.android.arouter.launcher.ARouter

class VideoViewModel(context: Context, dataSource: VideoDetailDataSource) : DetailViewModel<VideoDetailDataSource, VideoAndDownloadInfo>(context, dataSource) {

    /**
     * 视频详情（与[liveInfo]相同）
     */
    fun videoInfo(): LiveData<VideoAndDownloadInfo> = liveInfo

    /**
     * 视频详情（与[liveInfo]相同）
     */
    val detailInfo: LiveData<VideoAndDownloadInfo> get() = liveInfo

    /**
     * 收藏或取消收藏
     */
    fun clickFavorite(): Flow<LocalResult<Boolean>> {
        // 游客态显示登录
        if (AppServiceLocator.userHolder.currentUser == null) {
            // Checked when clickFavorite is called, not when the flow is collected; a guest gets a
            // single login route and the data source is not touched.
            return flowOf(LocalResult.ARouter(ARouter.getInstance().build("/user/loginGateway")))
        }
        // Cold flow: each collection logs the event and sends the update again, and failures come
        // back as Error.
        return flow {
            Analytics.onEvent("ClickFavorite_fromVideoDetail")
            emit(try {
                dataSource.updateFavorite().let(LocalResult.Companion::fromNetResult)
            } catch (e: Exception) {
                LocalResult.Error(e)
            })
        }
    }
}
