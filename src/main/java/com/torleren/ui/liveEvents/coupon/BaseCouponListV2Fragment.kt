/*
 * Loads coupons page by page into one list, with subclasses supplying the network call and the
 * click handling. Each loadData call runs a coroutine on the fragment's lifecycle scope. It
 * fetches the page held in nextPage and moves to the next page only when items come back. The
 * adapter is set up on the first load, a refresh replaces the items, and other loads add to them.
 * Each load enables the adapter observer only when the page had items, then reports the load as
 * finished.
 */
package com.torleren.ui.liveEvents.coupon

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.DelegateAdapterDataObserver
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.Coupon
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.widget.ListStateView
import density.DensityUtils
import kotlinx.coroutines.launch
import retrofit2.Call

abstract class BaseCouponListV2Fragment : ContentListNewApiFragment() {

    /**
     * The page number the next non-refresh load asks for; it starts at 1.
     */
    private var nextPage: Int = 1

    /**
     * The adapter's backing list. It is kept across loads, so each new page is added to its end.
     */
    private val couponList: RecyclerViewAdapterDataObserverMultiList<Coupon> = RecyclerViewAdapterDataObserverMultiList<Coupon>()

    override fun onPlaceholderCreated(placeholder: View) {
        super.onPlaceholderCreated(placeholder)
        (placeholder as ListStateView).run {
            attach(this@BaseCouponListV2Fragment)
            setEmptyHint(
                R.drawable.state_empty_coupon,
                getString(R.string.empty_hint_assets, getString(R.string.pay_coupon))
            )
        }
    }

    override fun loadData(isRefresh: Boolean) {
        LifecycleScopeRegistry.scopeOf(this).launch {
            if (isRefresh) {
                nextPage = 1
            }
            // The first load asks for page 1 and moves nextPage to 2 once that page returns
            // items. A refresh resets it to 1 first.
            val page = nextPage
            // A null result adds nothing. Like an empty one, it leaves nextPage unchanged, so the
            // next load asks for the same page again.
            val awaitList = createCouponCall(page).awaitLocalContent()
            if (!awaitList.isNullOrEmpty()) {
                nextPage = page + 1
            }
            // The adapter and layout manager are created only on the first load. Later loads reuse
            // them and change only couponList.
            if (getRecyclerView().adapter == null) {
                getRecyclerView().adapter = MultiTypeAdapter(couponList).apply {
                    // The list gets the new adapter as its observer before any items are added
                    // below.
                    couponList.setObserver(DelegateAdapterDataObserver(this))
                    register(
                        Coupon::class.java,
                        object : CouponClickListener(false, isAssetsList = false) {
                            override fun onCouponClick(coupon: Coupon) {
                                onCouponClick(requireContext(), coupon)
                            }
                        }
                    )
                }
                getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
            }
            // Clearing after the fetch, not before it, keeps the old items on screen while a
            // refresh is running.
            if (isRefresh) {
                couponList.clear()
            }
            if (awaitList != null) {
                couponList.addAll(awaitList)
            }
            // For example, if page 3 returns an empty list, nextPage stays 3 and the observer is
            // turned off. If it returns 10 coupons, nextPage becomes 4 and the observer is turned
            // on.
            setAdapterObserverEnabled(!(awaitList == null || awaitList.isEmpty()))
            onLoadFinished()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 8 dp, converted to pixels for this device, is used for both padding offsets of the list.
        DensityUtils.dpToPxInt(requireActivity(), 8f).run edge@{
            ListOffsetUtil.setPaddingOffsets(getRecyclerView(), this@edge, this@edge)
        }
    }

    abstract fun onCouponClick(context: Context, coupon: Coupon)

    abstract fun createCouponCall(page: Int): Call<NetResult<List<Coupon>>>

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig = config
}
