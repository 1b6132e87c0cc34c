/*
 * Binds link-mic members to items that show an avatar, a nickname, a teacher tag and a renderer
 * SurfaceView. onHolderCreated creates the renderer with visibility GONE, sets id 817 and adds it
 * to videoContainer. bindItem looks the renderer up by that id and attaches the member's local or
 * remote video.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatGroupFragment
import com.easefun.polyv.foundationsdk.utils.PolyvAppUtils
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.databinding.ItemPolyvNormalLinkMicBinding
import imageloader.ImageLoader

class NormalLinkMicAdapter(private val myUid: String) :
    ViewBindingItemBinder<PolyvJoinInfoEvent, ItemPolyvNormalLinkMicBinding>(ItemPolyvNormalLinkMicBinding::inflate) {

    override fun onHolderCreated(holder: ViewBindingHolder<PolyvJoinInfoEvent, ItemPolyvNormalLinkMicBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        //设置视图
        val surfaceView = PolyvLinkMicWrapper.getInstance().createRendererView(PolyvAppUtils.getApp())
        surfaceView.visibility = View.GONE
        surfaceView.id = 817
        holder.binding.videoContainer.addView(surfaceView)
    }

    override fun bindItem(holder: ViewBindingHolder<PolyvJoinInfoEvent, ItemPolyvNormalLinkMicBinding>, item: PolyvJoinInfoEvent) {
        // The fallback drawable depends on what PolyvChatGroupFragment.A2 returns for userType:
        // the teacher default when true, the missing-face image otherwise. It is passed for both
        // drawable arguments of the load call.
        val faceId = if (PolyvChatGroupFragment.A2(item.userType))
            R.drawable.polyv_default_teacher
        else
            R.drawable.polyv_missing_face

        ImageLoader.getInstance().load(holder.context, item.pic, faceId, faceId, holder.binding.ivAvatar)
        // The current user, matched by myUid, is labelled 我 instead of their nickname.
        holder.binding.tvNick.text = if (item.userId == myUid) "我" else item.nick

        val surfaceView = holder.itemView.findViewById<SurfaceView>(817)
        if (item.userType == "teacher") {
            holder.binding.teacherTag.visibility = View.VISIBLE
        } else {
            holder.binding.teacherTag.visibility = View.GONE
        }
        // As in LinkMicVideoAdapter, userId must parse as an Int or toInt throws.
        if (item.userId == myUid) {
            PolyvLinkMicWrapper.getInstance().setupLocalVideo(surfaceView, 2, item.userId.toInt())
        } else {
            PolyvLinkMicWrapper.getInstance().setupRemoteVideo(surfaceView, 2, item.userId.toInt())
        }
    }
}
