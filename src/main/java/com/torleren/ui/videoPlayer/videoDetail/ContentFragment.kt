/*
 * Hosts the video detail content pager and its bottom action toolbar, driven by the
 * activity-scoped VideoViewModel's liveInfo. When the view is created, the pager gets its fixed
 * pages, and pages for the speech draft and PPT are inserted whenever the observed info carries
 * their URLs. Each liveInfo emission also refreshes the toolbar's like, comment and share labels.
 * Toolbar clicks gate like and chat on a logged-in user, route downloads through a permission
 * request, the repository check and a progress dialog, and track download progress in a coroutine
 * whose label follows the repository flow. Several paths assume liveInfo already holds info and
 * force-unwrap it.
 */
package com.torleren.ui.videoPlayer.videoDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.android.schedulers.AndroidSchedulers
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.result.LocalResult
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewPager2TabBinder
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentVideoContentBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.chatRoom.CommentSender
import com.torleren.ui.videoPlayer.videoDetail.comments.VideoCommentListFragment
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoDownloadRepository
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.VideoDetailFragment
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.VideoPptInfoWebViewFragment
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.VideoSpeechDraftFragment
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.navigateForResult
import com.torleren.util.kotlin.requestFragmentExternalStoragePermission
import com.torleren.view.FragmentInstancePager2Adapter
import com.torleren.viewModel.setDrawableTintCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import router.Router

class ContentFragment : BaseFragment() {

    companion object {
        /**
         * Sent with the login gateway navigation and matched in onActivityResult to recreate the
         * activity after a successful login.
         */
        const val REQUEST_CODE_LOGIN = 3
    }

    /**
     * Keyed and stored in the activity's ViewModelStore, so any fragment of the same activity
     * asking for this key and class gets the same instance; lazy, so it is only created on first
     * use after attach.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer.invoke()
        ).get(
            "com.torleren.ui.videoPlayer.DetailViewModel",
            VideoViewModel::class.java
        )
    }

    private lateinit var binding: FragmentVideoContentBinding

    /**
     * One repository per fragment instance, used both for the download check and for the progress
     * flow.
     */
    private val repository: VideoDownloadRepository = VideoDownloadRepository()

    private lateinit var contentAdapter: FragmentInstancePager2Adapter

    /**
     * True for null, "" and "0", so a zero counter shows the action label instead; "00" or " "
     * would still be shown as text.
     */
    private fun isEmptyOrZero(content: String?): Boolean {
        return TextUtils.isEmpty(content) || "0" == content
    }

    private fun showCommentTab() {
        binding.contentPager.setCurrentItem(
            contentAdapter.indexOfClass(VideoCommentListFragment::class.java)
        )
    }

    /**
     * Reads the current liveInfo and throws if it or its info is null, so callers must only run
     * once info has been loaded.
     */
    private fun updateToolbar() {
        val liveResponse = viewModel.liveInfo.value
        val info = liveResponse?.info!!
        binding.bottomToolbar.apply {
            like.isChecked = info.isFavorite
            if (isEmptyOrZero(info.commentCounter)) {
                comment.setText(R.string.videoDetail_action_comment)
            } else {
                comment.text = info.commentCounter
            }
            if (isEmptyOrZero(info.favoriteCounter)) {
                like.setText(R.string.videoDetail_action_like)
            } else {
                like.text = info.favoriteCounter
            }
            if (isEmptyOrZero(info.shareCounter)) {
                share.setText(R.string.share)
            } else {
                share.text = info.shareCounter
            }
        }
    }

    /**
     * Holds the current progress collector so a later call can cancel it before starting another.
     */
    private var downloadJob: Job? = null

    private fun observeDownloadState() {
        // Cancelling first keeps a single collector writing to the offline label; the label is
        // then reset to its default until the flow emits.
        downloadJob?.cancel()
        val info = viewModel.liveInfo.value?.info!!
        binding.bottomToolbar.offline.text = getString(R.string.videoDetail_action_offline)
        downloadJob = coroutineScope.launch {
            repository.downloadProgress(info).collect {
                // Each emission pairs a state with a progress value; WAITING and STARTED share one
                // label, SUCCESS and FAILURE also toast with the title, and CANCELLED restores the
                // default label.
                binding.bottomToolbar.offline.text = when (it.first) {
                    VideoDownloadState.WAITING -> getString(R.string.videoDetail_action_offlineDoing)
                    VideoDownloadState.STARTED -> getString(R.string.videoDetail_action_offlineDoing)
                    VideoDownloadState.LOADING ->
                        getString(
                            R.string.videoDetail_action_offlineProgress,
                            it.second * 100
                        )

                    VideoDownloadState.SUCCESS -> {
                        ToastUtil.show(
                            requireContext(),
                            getString(R.string.toast_videoDetail_downloadSuccess, info.title)
                        )
                        getString(R.string.videoDetail_action_offlineEd)
                    }

                    VideoDownloadState.FAILURE -> {
                        ToastUtil.show(
                            requireContext(),
                            getString(R.string.toast_videoDetail_downloadFailure, info.title)
                        )
                        getString(R.string.videoDetail_action_offline)
                    }

                    VideoDownloadState.CANCELLED -> {
                        getString(R.string.videoDetail_action_offline)
                    }
                    else -> null
                }
            }
        }
    }

    private fun downloadVideo() {
        val info = viewModel.liveInfo.value?.info!!
        coroutineScope.launch {

            val progressDialog = ProgressDialog(requireContext())
            progressDialog.setMessage("Waiting...")
            // Touching outside cannot dismiss the dialog. It closes after checkDownload
            // returns and whichever branch matched has run, or when either fails or is cancelled.
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
            try {

            // The result decides the follow-up: an error toast, an activity started from an
            // intent, a router navigation, or a confirmation toast.
            val result = repository.checkDownload(requireContext(), info)
            when (result) {
                is LocalResult.Error -> {
                    ToastUtil.showError(requireContext(), result.exception)
                }
                is LocalResult.AIntent -> {
                    startActivity(result.intent)
                }
                is LocalResult.ARouter -> {
                    result.postcard.navigation()
                }
                is LocalResult.Success -> {
                    ToastUtil.showToast(requireContext(), R.string.toast_videoDetail_download_operation)
                }
                else -> {}
            }

            } finally {
                progressDialog.cancel()
            }
        }
    }

    /**
     * Created as a property so it exists before the fragment is used; only a granted result leads
     * to downloadVideo, and a denial does nothing.
     */
    private val loginLauncher: ActivityResultLauncher<Unit> = requestFragmentExternalStoragePermission { granted ->
        if (granted) {
            downloadVideo()
        }
    }

    private fun requestDownload() {
        loginLauncher.launch(Unit)
    }

    private fun setCommentListEnabled(enabled: Boolean) {
        // Finds the first comment list among child fragments; if the pager has not created that
        // page yet, nothing is refreshed.
        val childFragment = childFragmentManager.fragments.find { it is VideoCommentListFragment } as? VideoCommentListFragment
        childFragment?.refresh(enabled)
    }

    private fun onLikeClick() {
        // Without a user, the login gateway opens with REQUEST_CODE_LOGIN and the toggle is
        // skipped; onActivityResult handles the return.
        if (AppServiceLocator.userHolder.currentUser == null) {
            Router.getInstance().build("/user/loginGateway").navigateForResult(this, REQUEST_CODE_LOGIN)
            return
        }

        coroutineScope.launch {
            // Every branch calls updateToolbar, so the like box and counter are re-read from
            // liveInfo after the view model's favorite call, whatever its outcome.
            viewModel.clickFavorite().collect {
                when (it) {
                    is LocalResult.Success -> {
                        ToastUtil.showToast(
                            requireContext(),
                            if (it.content) {
                                R.string.toast_likeVideoSuccess
                            } else {
                                R.string.toast_unlikeVideoSuccess
                            }
                        )
                        updateToolbar()
                    }
                    is LocalResult.Error -> {
                        updateToolbar()
                        ToastUtil.showError(requireContext(), it.exception)
                    }
                    is LocalResult.ARouter -> {
                        updateToolbar()
                        it.postcard.navigation()
                    }
                    else -> {
                        updateToolbar()
                        ToastUtil.showToast(requireContext(), R.string.toast_unlikeVideoSuccess)
                    }
                }
            }
        }
    }

    private fun onCommentClick() {
        showCommentTab()
    }

    private fun onChatClick(info: VideoDetailInfo) {
        if (AppServiceLocator.userHolder.currentUser == null) {
            Router.getInstance().build("/user/loginGateway").navigateForResult(this, REQUEST_CODE_LOGIN)
            return
        }

        // The sender hands over the typed content and gets back the post request; null content is
        // posted as an empty string.
        CommentSender.sendComment(requireContext()) { content ->
            AppServiceLocator.videoApi.postComment(info.id, content ?: "")
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // Runs on the main thread after the net-result transform succeeds, reloading
                    // the comment list so the new comment can appear.
                    setCommentListEnabled(true)
                }
        }
    }

    private fun onDownloadClick(info: VideoDetailInfo) {
        // Any non-zero payType shows a refusal toast; only 0 goes on to the permission request.
        if (info.payType != 0) {
            ToastUtil.showFragmentToast(this, R.string.toast_download_refuse)
        } else {
            requestDownload()
        }
    }

    private fun onShareClick(info: VideoDetailInfo) {
        VideoPictureShareFactory.createVideoShareDialog(info).show(childFragmentManager, "VideoShareDialogInterface")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK for the login request code triggers the rebuild; other request codes
        // and cancelled logins are ignored here.
        super.onActivityResult(requestCode, resultCode, data)
        // 登录成功返回后重建页面
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            requireActivity().recreate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager starts with two pages, detail and comments, each built lazily by its factory.
        contentAdapter = FragmentInstancePager2Adapter(this).apply {
            appendPage(VideoDetailFragment::class.java, "简介") { VideoDetailFragment() }
            appendPage(VideoCommentListFragment::class.java, "评论") { VideoCommentListFragment() }
        }

        binding.contentPager.adapter = contentAdapter
        binding.tabLayout.setChildTabViewCreator(
            ViewPager2TabBinder(
                binding.contentPager
            )
        )
        binding.tabLayout.bindViewPager(binding.contentPager, true)

        binding.contentPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The toolbar stays visible only for pages assignable to the detail or comment
                // fragment classes and is hidden for any other page.
                val pageClass = contentAdapter.getPageClass(binding.contentPager.currentItem)
                val fitClass = arrayOf(
                    VideoDetailFragment::class.java,
                    VideoCommentListFragment::class.java
                ).find { it.isAssignableFrom(pageClass) }
                binding.bottomToolbar.root.visibility = if (fitClass == null) View.GONE else View.VISIBLE
            }
        })

        val liveResponse = viewModel.liveInfo.value
        // Force-unwrapped before observing, so liveInfo must already contain info when the view is
        // created; the click listeners below capture this snapshot, not later emissions.
        val info = liveResponse?.info!!
        viewModel.liveInfo.observe(viewLifecycleOwner) {
            // The indexOfClass check stops repeated emissions from adding the page twice.
            if (contentAdapter.indexOfClass(VideoSpeechDraftFragment::class.java) < 0
                && it?.info?.paper_url?.isNotBlank() == true
            ) {
                // Both optional pages are inserted at index 1; with both URLs present the speech
                // draft goes in first and the PPT page then pushes it right, giving detail, PPT,
                // speech draft, comments.
                contentAdapter.addPage(1, VideoSpeechDraftFragment::class.java, "演讲稿") {
                    VideoSpeechDraftFragment()
                }
                contentAdapter.notifyDataSetChanged()
            }

            if (contentAdapter.indexOfClass(VideoPptInfoWebViewFragment::class.java) < 0
                && it?.info?.ppt_url?.isNotBlank() == true
            ) {
                contentAdapter.addPage(1, VideoPptInfoWebViewFragment::class.java, "PPT") {
                    VideoPptInfoWebViewFragment()
                }
                contentAdapter.notifyDataSetChanged()
            }

            // Runs on every emission, so counters follow each liveInfo update.
            updateToolbar()
        }

        binding.bottomToolbar.apply {

            // The transparent drawable removes the checkbox's default indicator, leaving the like
            // control to show only its text and checked state.
            like.setButtonDrawable(android.R.color.transparent)

            setDrawableTintCompat(share, share.currentTextColor)
            setDrawableTintCompat(comment, comment.currentTextColor)

            like.isChecked = info.isFavorite
            // Starts tracking progress for the info present now; the job is not restarted when
            // liveInfo changes.
            observeDownloadState()

            like.setOnClickListener { onLikeClick() }
            comment.setOnClickListener { onCommentClick() }
            chat.setOnClickListener { onChatClick(info) }
            offline.setOnClickListener { onDownloadClick(info) }
            share.setOnClickListener { onShareClick(info) }

        }

    }
}
