/*
 * Shows a bottom-anchored dialog with a paged list of a video's comments and an input for posting
 * a new one. newInstance stores the video and a top margin in the arguments. onStart stretches the
 * window and makes it transparent. onViewCreated sizes the top spacer, wires the send action and
 * load-more, then loads page one. loadComments appends each page to the comments list the adapter
 * shows, with hasMore guarding paging, while sendComment posts behind a blocking progress dialog.
 */
package com.torleren.ui.base.tiktok

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.bean.video.BaseComment
import com.torleren.component_tiktok.R
import com.torleren.component_tiktok.databinding.DialogTiktokCommentBinding
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.BundleIntDelegate
import com.torleren.util.kotlin.KeyboardUtil
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.viewModel.isEmpty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import app.rxlifecycle.bindSingleToLifecycleEvent
import com.torleren.adapter.zhy.wrap

class TikTokCommentDialogFragment : AppCompatDialogFragment() {

    companion object {

        private const val MARGIN_TOP_KEY = "marginTop"

        @JvmStatic
        fun newInstance(activity: Activity, videoInfo: BaseTikTokVideoInfo): TikTokCommentDialogFragment {
            val fragment = TikTokCommentDialogFragment()
            // A freshly constructed fragment has no arguments, so a new Bundle is normally created
            // here.
            val arguments = fragment.arguments ?: Bundle()
            // One third of the activity's measured decor height, e.g. 1920 px gives 640 px; if the
            // decor view has not been measured yet this is 0.
            val marginTop = activity.window.decorView.measuredHeight / 3
            arguments.putParcelable("detail", videoInfo)
            arguments.putInt(MARGIN_TOP_KEY, marginTop)
            fragment.arguments = arguments
            return fragment
        }

    }

    /**
     * Read from the "detail" argument written by newInstance, so the fragment must be created
     * through newInstance.
     */
    val videoInfo: BaseTikTokVideoInfo by ParcelableArgDelegate<BaseTikTokVideoInfo>("detail")

    val marginTop: Int by BundleIntDelegate(MARGIN_TOP_KEY)

    init {
        // Called in init so the theme is set before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_AddCommentDialog)
    }

    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // The listener is also passed on from onDismiss, so it is read when the dialog closes.
        setOnDismissListener(dismissListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after super so the fragment's own dismissal handling runs first.
        dismissListener?.onDismiss(dialog)
    }

    private lateinit var viewBinding: DialogTiktokCommentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewBinding is lateinit and only valid from here on; every later view access depends on
        // this assignment.
        return DialogTiktokCommentBinding.inflate(inflater, container, false).also { viewBinding = it }.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Resize mode lets the keyboard shrink the full-screen window so the input stays
            // visible; the transparent background lets the top spacer show whatever lies beneath.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    //发送评论
    @SuppressLint("CheckResult")
    private fun sendComment(editView: EditText, comment: String) {
        // Not cancelable, so the user cannot interact during the request; both the success and the
        // error path cancel it.
        val loading = ProgressDialog(requireContext()).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setMessage(getString(R.string.toast_sending_comment))
            show()
        }
        //发送请求
        AppServiceLocator.mainApi.addComment(videoInfo.id, comment)
            .compose(NetResultRxUtil.netResultTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                loading.cancel()
                ToastUtil.showToast(requireContext(), R.string.tabMain_tiktok_commentCommitted)
            }
            .doOnError {
                loading.cancel()
                ToastUtil.showError(context, it)
                RxUtil.ignoreError(it)
            }
            .subscribe({
                // The input is cleared and the dialog closed only on success; on failure the text
                // is kept so it can be sent again.
                editView.setText(null)
                dismiss()
            }, Functions.emptyConsumer())
    }

    /**
     * Backs the adapter directly; pages are only appended, never cleared.
     */
    private val comments: ArrayList<BaseComment> = ArrayList<BaseComment>()

    private val api: MainApi = AppServiceLocator.mainApi

    /**
     * Also serves as an in-flight guard: loadComments sets it false while a request runs.
     */
    private var hasMore: Boolean = true

    /**
     * Only advanced on a successful response, so a failed page is requested again.
     */
    private var pageNum = 1

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //撑开评论区高度
        viewBinding.space.apply { layoutParams.height = marginTop }.setOnClickListener { dismiss() }

        val editComment = viewBinding.editComment
        editComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!editComment.isEmpty) {
                    editComment.clearFocus()
                    KeyboardUtil.hideKeyboard(editComment)
                    sendComment(editComment, editComment.text.toString())
                }
            }
            // Returning true consumes every editor action, not only send.
            true
        }
        viewBinding.closeButton.setOnClickListener { dismiss() }

        with(viewBinding.contentList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = MultiTypeAdapter(comments).apply {
                register(BaseComment::class.java, CommentItemBinder())
            }.wrap().also {
                // An empty header view is inserted at position 0 of the wrapped adapter.
                it.addHeaderView(0, View(requireContext())) // top-space
                it.setOnLoadMoreListener {
                    if (hasMore) {
                        loadComments()
                    }
                }
            }
        }

        loadComments()
    }

    @SuppressLint("CheckResult")
    private fun loadComments() {
        // Cleared before the request so further load-more callbacks cannot start a second request
        // for the same page.
        hasMore = false
        api.getVideoComments(videoInfo.id, pageNum)
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
            .bindSingleToLifecycleEvent(this, Lifecycle.Event.ON_STOP)
            .subscribe({
                pageNum++
                it.content?.let {
                    viewBinding.titleText.text = getString(R.string.tabMain_tiktok_commentCount, it.comment_num)
                    it.detail?.let {
                        comments.addAll(it)
                        // An empty page ends paging; if content or detail is null, hasMore stays
                        // false and no further pages load.
                        hasMore = it.isNotEmpty()
                    }
                }
                // The empty-state text shows only while no comments have been loaded.
                viewBinding.stateText.visibility = if (comments.isNotEmpty()) View.GONE else View.VISIBLE
                viewBinding.contentList.adapter?.notifyDataSetChanged()
            }, {
                if (comments.isEmpty()) {
                    viewBinding.stateText.visibility = View.VISIBLE
                }
                RxUtil.ignoreError(it)
                // Restored so the next load-more retries the same page.
                hasMore = true
            })

    }
}
