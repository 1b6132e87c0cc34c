/*
 * Lists the user's VIP renewal records on top of BaseContentListFragment, which drives loading and
 * display. The subclass supplies an empty-state image and text, the network request, a vertical
 * linear layout, an adapter, and a diff callback for list updates. Each request calls
 * renewalRecords() without the refresh, offset or page values it receives. It hands the result to
 * the success and error consumers from the base class.
 */
package com.torleren.ui.vip

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.BaseContentListFragment
import com.sydara.contentlistfragment.util.BaseResult
import com.torleren.R
import com.torleren.adapter.VipRenewalRecordViewBinder
import com.torleren.base.app.AppContext2
import com.torleren.bean.vip.VipRenewalRecord
import com.torleren.net.MainScheduler
import com.torleren.util.diffCallback.VipRenewalRecordDiffCallback
import com.torleren.widget.ListStateView
import e.c0.b.f.a.c.a_2
import e.n.a.h_2
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class VipRenewalRecordFragment : BaseContentListFragment<VipRenewalRecord>() {

    override fun configStateView(stateView: View?) {
        super.configStateView(stateView)
        // Only a ListStateView gets the renewal-specific empty hint; other state views keep the
        // base configuration.
        if (stateView is ListStateView) {
            stateView.setEmptyHint(R.mipmap.state_empty_vip_renewal_record, R.string.state_empty_vip_renewal_record)
        }
    }

    @SuppressLint("CheckResult")
    override fun requestListImpl(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<BaseResult<MutableList<VipRenewalRecord>>>,
        error: Consumer<Throwable>
    ) {
        // Success and error are delivered on the main thread, so the base class can update views
        // directly.
        a_2.a(AppContext2.renewalApi.renewalRecords().observeOn(MainScheduler.get()), this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    override fun config(config: Config): Config = config.d(true).e(false)
        .c(false).b("setUserVisibleHint")

    override fun createLayoutManager(): LinearLayoutManager {
        // requireContext throws if the fragment is not attached when the layout manager is
        // created.
        return LinearLayoutManager(requireContext())
    }

    override fun createAdapter(list: MutableList<VipRenewalRecord>): RecyclerView.Adapter<*> {
        return h_2(list).also {
            it.a(VipRenewalRecord::class.java, VipRenewalRecordViewBinder())
        }
    }

    /**
     * Old and new record lists are compared so that a reload can update rows in place.
     */
    override fun getDiffCallback(oldList: MutableList<VipRenewalRecord>, newList: MutableList<VipRenewalRecord>): VipRenewalRecordDiffCallback {
        return VipRenewalRecordDiffCallback(oldList, newList)
    }
}
