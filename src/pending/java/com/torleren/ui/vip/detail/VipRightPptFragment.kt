/*
 * Lists VIP PPT items ten per page in a vertical LinearLayoutManager. Each item has two taps. The
 * PPT tap routes to "/view/pdf" with the item's url and title and reports the view through the
 * same netApi used for paging. The video tap starts IjkVideoDetailActivity with the item's v_id.
 * List updates are diffed with IdDiffCallback.
 */
package com.torleren.ui.vip.detail

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.binder.VipPptItemBinder
import com.app.core.context.AppContext2
import com.app.net.EmptyCallback
import com.app.retrofitUtil.MainScheduler
import com.app.retrofitUtil.VipNetApi
import com.app.util.diff.IdDiffCallback
import com.sydara.contentlistfragment.library.BaseContentListFragment
import com.sydara.contentlistfragment.util.BaseResult
import com.drakeet.multitype.MultiTypeAdapter
import com.reactive.bind.lifecycle.scope.util.AutoDisposeUtils
import com.torleren.bean.vip.VipPpt
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class VipRightPptFragment : BaseContentListFragment<VipPpt>() {

    /**
     * Fetched once when the fragment is created and shared by the click handler and
     * requestListImpl.
     */
    private val netApi: VipNetApi = AppContext2.vipNetApi()

    override fun createAdapter(list: MutableList<VipPpt>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(VipPpt::class.java, object : VipPptItemBinder() {
                override fun onPptClick(ppt: VipPpt) {
                    ARouter.getInstance().build("/view/pdf").withString("url", ppt.url).withString("title", ppt.title).navigation()
                    // The report runs alongside the navigation started on the previous line, which
                    // does not wait for it; EmptyCallback receives the result.
                    netApi.reportPptView(ppt.id).enqueue(EmptyCallback())
                }

                override fun onVideoClick(ppt: VipPpt) {
                    // Inside the binder object, this refers to the binder, so the fragment is
                    // named explicitly for startActivity and requireContext.
                    val fragment = this@VipRightPptFragment
                    fragment.startActivity(IjkVideoDetailActivity.newIntent(fragment.requireContext(), ppt.v_id))
                }
            })
        }
    }

    override fun getDiffCallback(oldList: MutableList<VipPpt>, newList: MutableList<VipPpt>): DiffUtil.Callback {
        return IdDiffCallback(oldList, newList)
    }

    @SuppressLint("CheckResult")
    override fun requestListImpl(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<BaseResult<MutableList<VipPpt>>>,
        error: Consumer<Throwable>
    ) {
        // Page size is fixed at 10. The call ends when takeUntil emits or at ON_DESTROY, and the
        // callbacks run on the main thread.
        AutoDisposeUtils.bindLifecycle(
            netApi.getVipPptList(page, 10).compose(MainScheduler.transformer()).takeUntil(takeUntil),
            this,
            Lifecycle.Event.ON_DESTROY
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(success, error)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun config(config: BaseContentListFragment.Config): BaseContentListFragment.Config {
        return config.d(10).d(true).b(false).b("setUserVisibleHint").e(false)
    }
}
