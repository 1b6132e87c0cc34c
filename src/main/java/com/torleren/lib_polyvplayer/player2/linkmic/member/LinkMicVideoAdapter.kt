/*
 * Binds each link-mic member to a list item showing a nickname, a teacher tag and a live video
 * SurfaceView. onHolderCreated creates one renderer view per holder, gives it id 817 and adds it
 * to videoContainer, and bindItem finds that view again by the same id and attaches it to the
 * local or remote stream. The mutable flags cameraOpen and videoHidden are read only in bindItem,
 * so changing them affects only items bound afterwards.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import density.DensityUtils
import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent
import com.easefun.polyv.foundationsdk.utils.PolyvAppUtils
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.lib_polyvplayer.databinding.ItemPolyvLinkMicVideoBinding

/**
 * 连麦视频适配器
 */
class LinkMicVideoAdapter(
    private val myUid: String,
    var cameraOpen: Boolean,
    private val changePptClickLis: ((View) -> Unit) = {}
) : ViewBindingItemBinder<PolyvJoinInfoEvent, ItemPolyvLinkMicVideoBinding>(ItemPolyvLinkMicVideoBinding::inflate) {

    /**
     * 是否隐藏视频画面
     */
    var videoHidden = false

    // Later visibility steps override earlier ones: a muted member first gets INVISIBLE,
    // videoHidden then forces GONE and stops, and for a teacher cameraOpen decides again, so a
    // muted teacher with cameraOpen true still shows video.
    override fun bindItem(holder: ViewBindingHolder<PolyvJoinInfoEvent, ItemPolyvLinkMicVideoBinding>, item: PolyvJoinInfoEvent) {
        // 设置昵称
        if (item.userId == myUid) {
            holder.binding.tvNick.text = "我"
        } else {
            holder.binding.tvNick.text = item.nick
        }
        //渲染图像
        val surfaceView = holder.itemView.findViewById<SurfaceView>(817)
        // 设置视频是否显示，根据是否静音判断
        surfaceView.visibility = if (item.isMute) View.INVISIBLE else View.VISIBLE

        // 隐藏视频画面时不再设置视频
        if (videoHidden) {
            surfaceView.visibility = View.GONE
            return
        }

        if (item.userType == "teacher") {
            // 老师要根据是否打开摄像头来判断视图是否显示
            surfaceView.visibility = if (cameraOpen) View.VISIBLE else View.GONE
            holder.binding.teacherTag.visibility = View.VISIBLE
        } else {
            holder.binding.teacherTag.visibility = View.GONE
        }

        // userId must parse as an Int, or toInt throws NumberFormatException; the member's own id
        // gets the local camera and every other id a remote stream.
        if (item.userId == myUid) {
            PolyvLinkMicWrapper.getInstance().setupLocalVideo(surfaceView, 2, item.userId.toInt())
        } else {
            PolyvLinkMicWrapper.getInstance().setupRemoteVideo(surfaceView, 2, item.userId.toInt())
        }
    }

    override fun onHolderCreated(holder: ViewBindingHolder<PolyvJoinInfoEvent, ItemPolyvLinkMicVideoBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        holder.itemView.minimumHeight = DensityUtils.dp2px(holder.context, 300f)

        //设置视图
        val surfaceView = PolyvLinkMicWrapper.getInstance().createRendererView(PolyvAppUtils.getApp())
        surfaceView.setZOrderOnTop(true)
        surfaceView.setZOrderMediaOverlay(true)
        surfaceView.id = 817
        surfaceView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        val frame = holder.binding.videoContainer
        // Index 1 places the renderer after the container's first child, so videoContainer must
        // already hold at least one child or addView throws.
        frame.addView(surfaceView, 1)
        holder.itemView.setOnClickListener { changePptClickLis(frame) }
    }
}
