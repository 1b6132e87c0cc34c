/*
 * Shows video comments, advertising rows and a no-comment placeholder from one shared mutable
 * list. Comment rows are bound by the reply/delete binder or the advertising binder, picked by
 * whether advertising is set, while strings go to the no-comment binder. appendComments fills the
 * list one page at a time and reports whether more pages remain. Subclasses handle clicks through
 * the three abstract methods.
 */
package com.torleren.ui.videoPlayer.videoDetail.comments

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.Linker
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.video.Advertising
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.bean.video.VideoCommentInfo
import videodetail.VideoCommentAdvertisingBinder
import videodetail.VideoCommentBinder
import videodetail.VideoNoCommentBinder

abstract class VideoCommentsAdapter(
    val commentItems: MutableList<Any> = mutableListOf()
) : MultiTypeAdapter(commentItems) {

    /**
     * Placeholder row shown when the list holds no comments.
     */
    private val emptyTag: String = "empty"

    init {
        register(VideoCommentDetail::class.java)
            .to(CommentActionListener(), object : VideoCommentAdvertisingBinder() {
                override fun onBeanClick(detail: VideoCommentDetail) {
                    // Only rows with advertising reach this binder, because of the linker below.
                    showAdvertising(detail.advertising!!)
                }
            })
            .withLinker { _, newItem ->
                // advertising entries use the second binder
                if (newItem.advertising != null) 1 else 0
            }
        val noCommentBinders = arrayOf<ItemViewBinder<String, *>>(VideoNoCommentBinder())
        register(String::class.java)
            .to(*noCommentBinders)
            .withLinker(StringTypeResolver(noCommentBinders, this));
    }

    inner class CommentActionListener : VideoCommentBinder() {

        override fun onReplyClick(detail: VideoCommentDetail) {
            onCommentAction(detail)
        }

        override fun onDeleteClick(detail: VideoCommentDetail) {
            // The row stays in the list until the subclass calls onDeleted.
            confirmDelete(detail) {
                commentItems.removeAt(commentItems.indexOf(detail))
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns false when paging should stop. With comment_num 25 and, after this page, 25 comment
     * rows plus 2 advertising rows, only the 25 are counted, so it returns false.
     */
    fun appendComments(
        isRefresh: Boolean,
        videoCommentInfo: VideoCommentInfo
    ): Boolean {
        // A refresh starts from an empty list, so the count below covers only the new page.
        if (isRefresh) commentItems.clear()
        videoCommentInfo.detail?.takeIf {
            it.isNotEmpty()
        }?.also {
            commentItems.addAll(it)
            if (commentItems.count { item -> item is VideoCommentDetail && item.advertising == null }
                == videoCommentInfo.comment_num) {
                // 如果没有更多了跳出
                notifyDataSetChanged()
                return false
            }
        } ?: run {
            //空了
            val anyOrNull = commentItems.firstOrNull { item -> item is VideoCommentDetail  }
            if (anyOrNull == null){
                commentItems.add(emptyTag)
            }
            notifyDataSetChanged()
            return false
        }
        notifyDataSetChanged()
        return true
    }

    abstract fun showAdvertising(advertising: Advertising)
    abstract fun onCommentAction(detail: VideoCommentDetail)
    abstract fun confirmDelete(detail: VideoCommentDetail, onDeleted: (() -> Unit))

    internal class StringTypeResolver(
        private val binders: Array<ItemViewBinder<String, *>>,
        private val adapter: VideoCommentsAdapter
    ) : Linker<String> {
        override fun index(position: Int, item: String): Int {
            // every string item, the empty tag included, uses the first binder
            return if (item == adapter.emptyTag) 0 else 0
        }
    }

}
