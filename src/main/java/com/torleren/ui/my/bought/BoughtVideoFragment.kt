/*
 * Lists purchased videos in a paged list that refreshes on resume. Each page is fetched in a
 * coroutine from userRecordApi, 20 items at a time. The result or the failure is handed back
 * through the Rx Consumers the base class passes in. Rows are compared with IdDiffCallback. Taps
 * route through ARouter either to the video gateway or to a domain detail page.
 */
package com.torleren.ui.my.bought

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.BoughtVideoInfo
import com.torleren.component_list.R
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.widget.ListStateView
import io.reactivex.Single
import kotlinx.coroutines.launch
import com.sydara.contentlistfragment.library.PageResult
import io.reactivex.functions.Consumer
import retrofit2.await

class BoughtVideoFragment : BaseContentListOldApiFragment<BoughtVideoInfo>() {

    /**
     * A row tap opens "/video/gateway" with the video id; a tag tap opens "/v9domain/detail" with
     * the domain as a parcelable.
     */
    class VideoItemClickListener : BoughtVideoBinder() {

        override fun onBeanClick(info: BoughtVideoInfo) {
            //跳转到视频详情
            ARouter.getInstance().build("/video/gateway")
                .withInt("id", info.id)
                .navigation()
        }

        override fun onDomainClicked(domain: MainRecommendDomain) {
            ARouter.getInstance().build("/v9domain/detail").withParcelable("detail", domain).navigation()
        }

    }

    /**
     * Wraps the base class's list, with the single row type bound to the click-routing binder.
     */
    override fun buildAdapter(list: MutableList<BoughtVideoInfo>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(BoughtVideoInfo::class.java, VideoItemClickListener())
        }
    }

    /**
     * Only page goes to the request, with a fixed size; for example, page 3 asks for page 3 with
     * 20 items.
     */
    override fun fetchPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: Single<Boolean>,
        success: Consumer<PageResult<List<BoughtVideoInfo>>>,
        error: Consumer<Throwable>,
    ) {
        lifecycleScope.launch {
            // Any Exception from the request or from await, including the HttpException Retrofit's
            // await throws for non-success responses, is passed to error instead of escaping the
            // coroutine.
            try {
                success.accept(AppServiceLocator.userRecordApi.getBoughtVideos(page, 20).await())
            } catch (ex: Exception) {
                error.accept(ex)
            }
        }
    }

    /**
     * Uses list_state_view as the placeholder layout, enables the list and reloads it on resume.
     */
    override fun applyConfig(config: BaseContentListOldApiFragment.OldApiListConfig): BaseContentListOldApiFragment.OldApiListConfig = config
        .setLayoutRes(R.layout.list_state_view)
        .setEnabled(true)
        .setRefreshOnResume()

    override fun computeDiff(
        oldList: MutableList<BoughtVideoInfo>,
        newList: MutableList<BoughtVideoInfo>,
    ): BaseDiffCallback<BoughtVideoInfo> = IdDiffCallback(oldList, newList)

    /**
     * The cast requires the placeholder view to be a ListStateView; the hint says the user has not
     * bought any videos yet.
     */
    override fun onPlaceholderCreated(view: View) {
        // 空页面提示
        (view as ListStateView).setEmptyHint(0, "您还没有购买视频")
    }

    /**
     * Rows are laid out in a single linear list.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

}
