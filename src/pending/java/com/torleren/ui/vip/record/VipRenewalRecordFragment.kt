package com.torleren.ui.vip.record

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment.OldApiListConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.VipRenewalRecord
import com.torleren.component_list.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.diffCallback.VipRenewalRecordDiffCallback
import com.torleren.widget.ListStateView
import eh.q0_2
import mh.g_2
import vip.renewal.VipRenewalRecordBinder

class VipRenewalRecordFragment : BaseContentListOldApiFragment<VipRenewalRecord>() {

    override fun configure(config: OldApiListConfig) =
        config
            .setUseDiffUtil(true)
            .setInsertAnimated(false)
            .setLoadMoreEnabled(false)

    @SuppressLint("CheckResult")
    override fun fetchPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: q0_2<Boolean>,
        success: g_2<m4.a_2<List<VipRenewalRecord>>>,
        error: g_2<Throwable>
    ) {
        pc.a_2.j(
            AppServiceLocator.getApiL1().ebLib.fetchRecords(NetResultRxUtil.netResultTransformer()),
            this,
            Lifecycle.Event.ON_DESTROY
        )
            .H0(hh.a_2.c())
            .a1(success, error)
    }

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(requireContext())

    override fun computeDiff(
        oldItems: List<VipRenewalRecord>,
        newItems: List<VipRenewalRecord>
    ): VipRenewalRecordDiffCallback {
        return VipRenewalRecordDiffCallback(oldItems, newItems)
    }

    override fun onPlaceholderCreated(view: View) {
        super.onPlaceholderCreated(view)
        (view as? ListStateView)?.setEmptyState(
            R.mipmap.state_empty_vip_renewal_record,
            R.string.state_empty_vip_renewal_record
        )
    }

    override fun buildAdapter(items: List<VipRenewalRecord>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(items).apply {
            register(VipRenewalRecord::class.java, VipRenewalRecordBinder())
        }
    }
}
