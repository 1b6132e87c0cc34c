/*
 * Shows the user's favourite videos as a paged, refreshable list built on the old-API list base
 * fragment. The base class calls fetchPage for each page, diffs new lists through computeDiff, and
 * renders rows through the MultiTypeAdapter from buildAdapter. The placeholder view covers the
 * empty and retry states. Each row's binder opens the video on tap and, on long press, removes it
 * after confirmation by editing items and the adapter in place.
 */
package com.torleren.ui.my.collection

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.MainNavigation
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.module.EmptyCallback
import com.torleren.util.LogDispatcher
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.widget.ListStateButtonView
import analytics.Analytics
import com.sydara.contentlistfragment.library.PageResult
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * 视频点赞列表
 */
class LikedVideoFragment : BaseContentListOldApiFragment<VideoDetailInfo>() {

    override fun fetchPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: Single<Boolean>,
        success: Consumer<PageResult<List<VideoDetailInfo>>>,
        error: Consumer<Throwable>
    ) {
        // Running in lifecycleScope ties the request to the fragment's lifecycle; any exception
        // thrown by the call or by await is caught and passed to error instead of escaping the
        // coroutine.
        lifecycleScope.launch {
            try {
                // page is forwarded unchanged and the page size is fixed at 20. await suspends
                // until the Retrofit call completes, and a non-success HTTP response makes it
                // throw into the catch below.
                success.accept(AppServiceLocator.userRecordApi.getFavoriteVideos(page, 20).await())
            } catch (e: Exception) {
                error.accept(e)
            }
        }
    }

    /**
     * Reuses list_state_button_view as the placeholder layout, turns on DiffUtil so computeDiff is
     * consulted, and requests a reload on every resume.
     */
    override fun applyConfig(
        config: BaseContentListOldApiFragment.OldApiListConfig
    ): BaseContentListOldApiFragment.OldApiListConfig =
        config.setLayoutRes(R.layout.list_state_button_view)
            .setUseDiffUtil(true)
            .setRefreshOnResume()

    override fun computeDiff(
        oldList: List<VideoDetailInfo>,
        newList: List<VideoDetailInfo>
    ): BaseDiffCallback<VideoDetailInfo> {
        // Only consulted because applyConfig enables DiffUtil; the rules for matching old and new
        // rows come from IdDiffCallback.
        return IdDiffCallback(oldList, newList)
    }

    override fun onPlaceholderCreated(view: View) {
        // The unconditional cast assumes the placeholder inflated from the layout set in
        // applyConfig is a ListStateButtonView, and throws ClassCastException otherwise.
        view as ListStateButtonView
        view.setEmptyHint(0, "您还没有收藏视频，去看视频")
        view.setOnStateViewClickListener(object : ListStateButtonView.StateViewClickListener {
            override fun onAction() {
                // The empty state's action button simply reloads the list.
                refresh(true)
            }

            override fun onRetry() {
                // Retry leaves this screen rather than reloading. It gets the MainNavigation
                // provider from ARouter at /main/iProvider and builds an intent from it. With
                // CLEAR_TOP set, any activities above the target in the task are removed; the
                // intent is started and this activity then finishes.
                val intent =
                    (ARouter.getInstance().build("/main/iProvider").navigation() as MainNavigation).createIntent(
                        requireContext()
                    )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                requireActivity().finish()
            }
        })
    }

    override fun buildAdapter(list: MutableList<VideoDetailInfo>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).also {
            it.register(
                VideoDetailInfo::class.java,
                object : MyCollectionVideoBinder() {
                    override fun onItemLongClick(item: VideoDetailInfo): Boolean {
                        // Only the positive button deletes; the cancel button just dismisses the
                        // dialog.
                        AlertDialog.Builder(requireActivity())
                            .setTitle(R.string.deleteConfirmTitle)
                            .setMessage(getString(R.string.deleteConfirmMessage, item.title))
                            .setPositiveButton(R.string.delete) { _, _ ->
                                LogDispatcher.e(logTag, "确认删除 $item")
                                //调用接口删除
                                AppServiceLocator.videoApi.addFavorite(item.id).enqueue(EmptyCallback())
                                //更新页面数据
                                val i = items.indexOf(item)
                                // The row is dropped locally right after the request is enqueued,
                                // without waiting for the server's answer; indexOf finds it
                                // through VideoDetailInfo equality.
                                items.removeAt(i)
                                // Notifying the removal at the same index keeps the adapter in
                                // step with items.
                                getCurrentAdapter()!!.notifyItemRemoved(i)
                            }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true
                    }

                    override fun onBeanClick(item: VideoDetailInfo) {
                        Analytics.trackEvent("EnterVideoDetail_fromMyFavorite")
                        // The whole item is passed as the Parcelable extra "detail" to the video
                        // gateway route.
                        ARouter.getInstance().build("/video/gateway").withParcelable(
                            "detail",
                            item
                        ).navigation()
                    }
                }
            )
        }
    }

    /**
     * A default LinearLayoutManager lays the rows out vertically.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    companion object {
        const val logTag = "KW_LikedVideoFragment"
    }
}
