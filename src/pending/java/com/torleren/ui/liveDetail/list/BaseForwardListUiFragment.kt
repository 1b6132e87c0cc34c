package com.torleren.ui.liveDetail.list

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.NetResultRxUtil
import eh.k0_2
import eh.q0_2
import live.index.note.LiveIndexNoteAdapter
import mh.g_2

/**
 * Subclasses supply only the request; the paging call, result transformer and list setup are
 * shared.
 */
abstract class BaseForwardListUiFragment : BaseForwardListFragment() {

    @SuppressLint("CheckResult")
    override fun F1(refresh: Int?, offset: Int?, page: Int, takeUntil: q0_2<Boolean>, success: g_2<m4.a_2<List<LiveDetailInfo>>>, error: g_2<Throwable>) {
        // The request is passed along with this fragment and ON_DESTROY, and the subscription's
        // return value is dropped on purpose, as the CheckResult suppression marks.
        pc.a_2.j(
            requestLiveList(AppServiceLocator.getMainApi(), page)
                .l(NetResultRxUtil.netResultTransformer())
                .g1(takeUntil),
            this,
            Lifecycle.Event.ON_DESTROY
        )
            .H0(hh.a_2.c())
            .a1(success, error)
    }

    override fun v1(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    /**
     * Every row is bound by LiveDetailNavigator, so tapping an item opens "/liveProxy/gateway"
     * with that LiveDetailInfo under "detail".
     */
    override fun s1(list: List<LiveDetailInfo>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            this.register(LiveDetailInfo::class.java, LiveDetailNavigator())
        }
    }

    class LiveDetailNavigator : LiveIndexNoteAdapter() {
        override fun renderInfo(info: LiveDetailInfo) {
            p0.a_2.j().d("/liveProxy/gateway")
                .withParcelable("detail", info)
                .navigation()
        }
    }

    /**
     * Receives the page number unchanged from F1.
     */
    abstract fun requestLiveList(
        netApi: MainApi,
        page: Int
    ): k0_2<NetResult<List<LiveDetailInfo>>>
}
