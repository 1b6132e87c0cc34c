/*
 * Paged comment list for the video detail screen, reading the video from the activity's shared
 * VideoViewModel. loadData fetches one page per call into VideoCommentsAdapter, starting again at
 * page 1 on refresh, and the adapter's answer decides whether load-more stays on. Reply, delete
 * and advertising taps come back through the anonymous adapter set up in onViewCreated. A
 * logged-out user who taps reply is sent to login first, and a successful login recreates the
 * activity.
 */
package com.torleren.ui.videoPlayer.videoDetail.comments

import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.Advertising
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.component_video.R
import com.torleren.module.EmptyCallback
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.videoPlayer.chatRoom.CommentSender
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.util.kotlin.navigateForResult
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.launch

internal class VideoCommentListFragment : ContentListNewApiFragment() {

    /**
     * 与所在Activity共享的视频详情ViewModel
     */
    private val viewModel: VideoViewModel by lazy {
        // The activity's store and this key return the same model that
        // IjkVideoDetailActivity.createViewModel stores, so both see one liveInfo; being lazy, it
        // is first read only once the fragment is attached.
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        )["com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java]
    }

    /**
     * Created in onViewCreated; before that, adapter?.appendComments yields null, so load-more is
     * turned off.
     */
    private var adapter: VideoCommentsAdapter? = null

    /**
     * Next page to request, counting from 1.
     */
    private var page = 1

    override fun applyConfig(config: NewApiConfig): NewApiConfig =
        config
            .setLayoutRes(0)
            .setEnabled(true)
            .withOffset(5)
            .withEmptyContentClickable(false)

    override fun loadData(isRefresh: Boolean) {
        LifecycleScopeRegistry.scopeOf(this).launch {
            val info = viewModel.liveInfo.value
            // Without video info the coroutine returns early, so neither a request nor
            // onLoadFinished happens.
            info ?: return@launch
            // 请求服务器数据
            if (isRefresh) page = 1
            // The video id and current page pick which slice of comments comes back.
            val commentInfo = AppServiceLocator.videoApi.getComments(info.id, page).awaitLocalContent()
            if (commentInfo != null) {
                // The page only advances when content arrives. For example, a refresh requests
                // page 1 and then sets page to 2, while a null result leaves it unchanged so the
                // next call asks for the same page again.
                page++
                setLoadMoreEnabled(adapter?.appendComments(isRefresh, commentInfo) == true)
            }
            // Called for both a null and a non-null result.
            onLoadFinished()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = object : VideoCommentsAdapter() {

            override fun showAdvertising(advertising: Advertising) {
                WebSettingUtil.jumpToPage(requireContext(), advertising.page)
            }

            override fun onCommentAction(detail: VideoCommentDetail) {
                // With no current user, the login route opens with REQUEST_CODE_LOGIN, and
                // onActivityResult picks up the result.
                AppServiceLocator.userHolder.currentUser ?: run {
                    ARouter.getInstance().build("/user/loginGateway").navigateForResult(this@VideoCommentListFragment, REQUEST_CODE_LOGIN)
                    return
                }
                // Nothing happens while the video info has not been loaded.
                viewModel.liveInfo.value?.info?.let { info ->
                    // 发起评论。
                    CommentSender.showCommentDialog(requireContext(), detail.username) { comment ->
                        AppServiceLocator.videoApi.addCommentReply(info.id, detail.comment_id, comment ?: "")
                            .compose(NetResultRxUtil.netResultTransformer())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess { refresh(true) }
                    }
                }
            }

            override fun confirmDelete(detail: VideoCommentDetail, onDeleted: () -> Unit) {
                // The confirmation dialog appears only when video info is loaded.
                viewModel.liveInfo.value?.info?.let { video ->
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.videoDetail_deleteCommentMessage)
                        .setPositiveButton(R.string.delete) { _, _ ->
                            AppServiceLocator.videoApi.deleteComment(detail.comment_id, video.id).enqueue(EmptyCallback())
                            // onDeleted runs as soon as the delete call is enqueued, without
                            // waiting for the server's reply.
                            onDeleted()
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .create()
                        .apply {
                            // The dialog's buttons are only available once it is shown, so the
                            // cancel color is set in the show listener.
                            setOnShowListener { getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xFFAAAAAA.toInt()) }
                            show()
                        }
                }
            }

        }
        // 初始化列表
        getRecyclerView().adapter = adapter
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled login, is ignored; recreate rebuilds the activity
        // and this fragment with it.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            // 登录成功后重建Activity
            requireActivity().recreate()
        }
    }

    private companion object {
        /**
         * Shared by the login navigation in onCommentAction and the check in onActivityResult.
         */
        private const val REQUEST_CODE_LOGIN =3
    }

}
