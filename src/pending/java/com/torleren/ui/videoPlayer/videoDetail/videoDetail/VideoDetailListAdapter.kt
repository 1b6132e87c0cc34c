/*
 * Keeps a single mixed list for the video detail screen: an optional recommendation list, a title
 * marker string, comment entries and an empty-marker string. updateHeader rebuilds the top
 * section, and appendComments replaces or extends the comments, adding the empty marker when none
 * exist. Subclasses supply the delete confirmation, advertising, recommendation and
 * comment-selection actions. Both markers are matched by string equality against the items
 * themselves.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import binder.AdvertisingCommentBinder
import binder.CommentBinder
import binder.EmptyCommentBinder
import binder.RecommendListBinder
import binder.TitleBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.video.Advertising
import com.torleren.bean.video.RecommendVideoInfo
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.bean.video.VideoCommentInfo
import com.torleren.bean.video.VideoDetailInfo
import u4.i_2

abstract class VideoDetailListAdapter(val items: MutableList<Any> = mutableListOf()) : MultiTypeAdapter(items) {

    /**
     * This is stored as a plain string item, so indexOfTitle returns -1 until updateHeader has
     * inserted it.
     */
    private val titleKey: String = "title"
    private val emptyKey: String = "empty"

    /*获取头部视图的位置（并不一定是第0个）*/
    fun indexOfTitle(): Int =items.indexOf(titleKey)

    /**获取评论数量*/
    val commentCount :Int
        get()=items.count { it is VideoCommentDetail }

    init {
        p(List::class.java, object : RecommendListBinder() {
            override fun onRecommendClick(recommend: RecommendVideoInfo) {
                openRecommend(recommend)
            }
        })

        l(VideoCommentDetail::class.java)
            .e(CommentActionListener(), object : AdvertisingCommentBinder() {
                override fun onAdvertisingClick(detail: VideoCommentDetail) {
                    // The !! throws if a comment without advertising ever reaches this binder.
                    openAdvertising(detail.advertising!!)
                }
            })
            .c { _, commentDetail -> if (commentDetail.advertising == null) 0 else 1 }

        l(String::class.java).b(TitleBinder(),
                EmptyCommentBinder()
        ).g(object : i_2<String> {
            // The title key and any unknown string both yield 0, and only the empty key yields 1.
            override fun a(position: Int, item: String): Int {
                if (item == titleKey){
                    return 0
                }else if(item==emptyKey){
                    return 1
                }
                return 0
            }
        })

    }

    /**
     *评论操作回调接口实现
     */
    private inner class CommentActionListener : CommentBinder() {


        override fun onCommentClick(commentDetail: VideoCommentDetail) {
            onCommentSelected(commentDetail)
        }

        override fun onDeleteRequest(commentDetail: VideoCommentDetail) {
            // 显示是否要删除当前评论，确认后移除此项并刷新列表
            showDeleteConfirm(commentDetail) {
                // The comment must still be in items when the confirmation runs, because a missing
                // entry gives indexOf -1 and removeAt(-1) throws.
                items.removeAt(items.indexOf(commentDetail))
                b().notifyDataSetChanged()
            }
        }
    }

    /**
     * 添加评论
     *
     * @param isRefresh 是否是刷新操作
     * @param videoCommentInfo 评论数据
     * @return 是否需要加载更多
     */
    fun appendComments(isRefresh: Boolean, videoCommentInfo: VideoCommentInfo): Boolean {
        // 根据刷新标志移除数据
        if (isRefresh) {
            // On refresh every comment, including advertising entries, is dropped before the new
            // page is added.
            items.removeAll{it is VideoCommentDetail }
            // 移除自己和其他人都没有评论的文案
            items.remove(emptyKey)
        }

        // 添加评论到列表
        val data = videoCommentInfo.detail
        // addAll returns false for an empty list, so add is false both for null and for empty
        // data.
        val add = data != null && items.addAll(data)

        // 如果没有待添加的评论
        if (!add || data.isNullOrEmpty()) {
            // 判断是否已经有了评论
            val commentItem = items.firstOrNull { it is VideoCommentDetail }
            // 如果自己和别人都没有评论
            if (commentItem == null) {
                // 添加没有评论的文案
                items.add(emptyKey)
            }
            // The empty marker is added only when the list holds no comment at all, so a later
            // empty page does not show it under existing comments.
            notifyDataSetChanged()
            return false
        }

        // 获取本地评论数量.剔除广告
        val itemsSize = items.count { it is VideoCommentDetail && it.advertising == null }

        // 本地评论数与服务端返回的评论总数不等时–需要加载更多
        val hasMore = itemsSize != videoCommentInfo.comment_num
        notifyDataSetChanged()
        return hasMore
    }

    /**
     * 更新头部栏数据，由于是视频数据部分刷新，需要更新头部数据也同时更新，
     *
     * @param detail VideoDetailInfo
     */
    fun updateHeader(detail: VideoDetailInfo) {
        // The old recommendation list and title are removed first, so repeated calls do not stack
        // duplicate headers.
        items.removeAll { it is List<*> }
        items.remove(titleKey)

        val recommendInfos = detail.recommend
        // 添加推荐视频列表
        if (recommendInfos != null) {
            // With recommendations the list starts [recommendations, title, comments…] and without
            // them [title, comments…], which is why the title may sit at index 0 or 1.
            items.add(0, recommendInfos)
            items.add(1, titleKey)
        } else {
            items.add(0, titleKey)
        }
        notifyDataSetChanged()
    }

    /**
     * 显示是否要删除当前评论弹窗
     * @param detail: VideoCommentDetail 当前要删除的评论详情信息
     */
    abstract fun showDeleteConfirm(detail: VideoCommentDetail, block: () -> Unit)

    /**
     * 打开广告
     * @param advertising Advertising 广告数据
     */
    abstract fun openAdvertising(advertising: Advertising)

    /**
     * 打开视频推荐
     * @param recommend RecommendVideoInfo 推荐视频信息
     */
    abstract fun openRecommend(recommend: RecommendVideoInfo)

    /**
     * 选择了评论
     * @param commentDetail 评论详情
     */
    abstract fun onCommentSelected(commentDetail: VideoCommentDetail)

}
