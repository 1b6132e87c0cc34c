/*
 * Shows a user's VIP renewal records as one list with no pagination. The base list fragment drives
 * loading: fetchPage requests every record in one call and passes the result to its success or
 * error consumer. Because applyConfig turns diffing on, row updates use the callback from
 * computeDiff. buildAdapter maps each VipRenewalRecord to its binder, and an empty result shows
 * the image and text set on the placeholder.
 */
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
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.sydara.contentlistfragment.library.PageResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import vip.renewal.VipRenewalRecordBinder

class VipRenewalRecordFragment : BaseContentListOldApiFragment<VipRenewalRecord>() {

    /**
     * Load-more is off, so fetchPage is only asked for the first page. Diffing replaces plain
     * inserts, and inserts are not animated.
     */
    override fun applyConfig(config: OldApiListConfig): OldApiListConfig =
        config
            .setUseDiffUtil(true)
            .setInsertAnimated(false)
            .setLoadMoreEnabled(false)

    @SuppressLint("CheckResult")
    override fun fetchPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: Single<Boolean>,
        success: Consumer<PageResult<List<VipRenewalRecord>>>,
        error: Consumer<Throwable>
    ) {
        // The refresh, offset, page and takeUntil arguments are not used. The returned disposable
        // is not kept; instead the ON_DESTROY binding ends the subscription, and results arrive on
        // the main thread. The transformer's output must be a PageResult of the record list to
        // match the success consumer.
        AppServiceLocator.vipApi.getRenewalRecords().compose(NetResultRxUtil.netResultTransformer())
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(requireContext())

    override fun computeDiff(
        oldItems: List<VipRenewalRecord>,
        newItems: List<VipRenewalRecord>
    ): VipRenewalRecordDiffCallback {
        // Compares the old and new record lists so that only changed rows are rebound.
        return VipRenewalRecordDiffCallback(oldItems, newItems)
    }

    /**
     * Calls super first, then sets the empty state only when the placeholder is a ListStateView.
     * Other views are left as the base class set them.
     */
    override fun onPlaceholderCreated(view: View) {
        super.onPlaceholderCreated(view)
        (view as? ListStateView)?.setEmptyState(
            R.mipmap.state_empty_vip_renewal_record,
            R.string.state_empty_vip_renewal_record
        )
    }

    override fun buildAdapter(items: List<VipRenewalRecord>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(items).apply {
            // Every item in the list is a VipRenewalRecord, so a single binder covers all rows.
            register(VipRenewalRecord::class.java, VipRenewalRecordBinder())
        }
    }
}
