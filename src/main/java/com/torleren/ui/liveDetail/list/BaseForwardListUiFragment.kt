/*
 * Supplies the shared loading and display logic for live-detail list fragments, so subclasses only
 * implement requestLiveList. fetchPage passes the page number to that request and runs it through
 * the net-result transformer. It stops on takeUntil or on fragment destroy and delivers results on
 * the main thread. Each LiveDetailInfo row is bound by LiveDetailNavigator, which routes to the
 * live gateway.
 */
package com.torleren.ui.liveDetail.list

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.NetResultRxUtil
import com.sydara.contentlistfragment.library.PageResult
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import live.index.note.LiveIndexNoteAdapter
import reactive.ApiObservable

abstract class BaseForwardListUiFragment : BaseForwardListFragment() {

    /**
     * The Disposable is not kept, because the chain ends itself through takeUntil and the
     * ON_DESTROY binding.
     */
    @SuppressLint("CheckResult")
    override fun fetchPage(headUid: Int?, lastUid: Int?, page: Int, takeUntil: Single<Boolean>, success: Consumer<PageResult<List<LiveDetailInfo>>>, error: Consumer<Throwable>) {
        // headUid and lastUid are ignored, and only page reaches the request.
        requestLiveList(AppServiceLocator.mainApi, page)
            .compose(NetResultRxUtil.netResultTransformer())
            .takeUntil(takeUntil)
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent<NetResult<List<LiveDetailInfo>>>(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun buildAdapter(list: MutableList<LiveDetailInfo>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            // Every LiveDetailInfo in the list is bound by a single LiveDetailNavigator.
            this.register(LiveDetailInfo::class.java, LiveDetailNavigator())
        }
    }

    class LiveDetailNavigator : LiveIndexNoteAdapter() {
        /**
         * Instead of drawing anything, this override opens "/liveProxy/gateway" with the item
         * passed as the parcelable "detail".
         */
        override fun renderInfo(info: LiveDetailInfo) {
            ARouter.getInstance().build("/liveProxy/gateway")
                .withParcelable("detail", info)
                .navigation()
        }
    }

    /**
     * Subclasses return the raw request for one page, and fetchPage adds transformation,
     * cancellation and threading.
     */
    abstract fun requestLiveList(
        netApi: MainApi,
        page: Int
    ): ApiObservable<NetResult<List<LiveDetailInfo>>>
}
