/*
 * Binds finished and in-progress video downloads into list rows that share a delete mode through
 * an ObservableBoolean. bind first draws the download state, then the cover and title. For any
 * item not yet SUCCESS, it starts a coroutine in the row view's scope that collects download
 * results, copies length, progress and state into the item, and redraws the state.
 * bindDownloadState reads the holder's current item, so each update paints whatever item the row
 * holds at that moment.
 */
package com.torleren.ui.offline

import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.binder.DeleteModeBinder
import com.torleren.component_list.databinding.ItemOfflineBinding
import com.torleren.util.kotlin.coroutines.getViewScope
import com.torleren.viewModel.setImageUrlOrRes
import kotlinx.coroutines.launch

abstract class OfflineVideoAdapter(
    deleteMode: ObservableBoolean
) : DeleteModeBinder<VideoDownloadInfo, ItemOfflineBinding>(
    deleteMode,
    ItemOfflineBinding::inflate
) {
    private val downloadHelper = AppServiceLocator.videoDownloadHelper

    override val ViewBindingHolder<VideoDownloadInfo, ItemOfflineBinding>.cbDelete: CheckBox
        get() = binding.deleteCheckBox

    /**
     * Uses the video id as the row id, for example id 42 gives 42L; without video detail it falls
     * back to the base id.
     */
    override fun getItemId(item: VideoDownloadInfo): Long =
        item.videoDetailInfo?.id?.toLong() ?: super.getItemId(item)

    override fun bind(
        holder: ViewBindingHolder<VideoDownloadInfo, ItemOfflineBinding>,
        info: VideoDownloadInfo
    ) {
        // State is drawn before the null check, so a row with no video detail still gets its
        // progress views updated while its cover and title are left untouched.
        bindDownloadState(holder)
        val videoDetailInfo = info.videoDetailInfo ?: return
        holder.binding.run {
            coverImage.setImageUrlOrRes(
                videoDetailInfo.cover,
                com.torleren.component_list.R.drawable.video_detail_recommend
            )
            titleText.text = videoDetailInfo.title
        }
        if (info.state != VideoDownloadState.SUCCESS) {
            // 未完成的下载才需要监听进度
            getViewScope(holder.itemView).launch {
                // Every emitted result changes the item in place before redrawing, so the
                // adapter's copy of the item follows the download.
                downloadHelper.observeDownloadResults(videoDetailInfo).collect {
                    info.fileLength = it.fileLength
                    // setProgress works out the download speed from the time since the last update.
                    info.setProgress(it.progress)
                    info.state = it.state
                    bindDownloadState(holder)
                }
            }
        }
    }

    fun bindDownloadState(holder: ViewBindingHolder<VideoDownloadInfo, ItemOfflineBinding>) {
        // Draws nothing when the holder has no item.
        val item = holder.item ?: return
        holder.binding.run {
            OfflineProgressViews.updateProgressText(progressText, item)
            OfflineProgressViews.updateProgressBar(progressBar, item)
            OfflineProgressViews.updateSpeedText(speedText, item)
            OfflineProgressViews.updateStateIcon(stateIconText, item)

            // Only these three states enable the progress bar and speed text; SUCCESS and every
            // other state show them disabled.
            val queued: Boolean = item.state in arrayOf(
                VideoDownloadState.WAITING,
                VideoDownloadState.STARTED,
                VideoDownloadState.LOADING
            )
            progressBar.isEnabled = queued
            speedText.isEnabled = queued
        }
    }
}
