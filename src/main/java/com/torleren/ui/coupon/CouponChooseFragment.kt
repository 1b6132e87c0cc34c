/*
 * Shows a coupon-picking list with usable coupons first, then an empty-string separator row, then
 * disabled coupons; the user's pick is held in selectedCoupon. onCreate reads an already-fetched
 * UsableCoupon and a preselected Coupon from the host activity's intent. loadData uses that intent
 * data on the first load and the network after that. The adapter is created on the first load that
 * returns data and is tied to dataList through an observer, so later clear and addAll calls on
 * dataList reach the RecyclerView.
 */
package com.torleren.ui.coupon

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.DelegateAdapterDataObserver
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCouponBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.liveEvents.coupon.CouponClickListener
import com.torleren.util.kotlin.FloatArgument
import com.torleren.util.kotlin.IntArgument
import com.torleren.util.kotlin.StringArgument
import com.torleren.util.kotlin.coroutines.fragmentScope
import kotlinx.coroutines.launch

/**
 * 优惠券选择页Fragment
 */
class CouponChooseFragment : ContentListNewApiFragment() {

    private val detailIdDelegate = IntArgument("id")
    val detailId by detailIdDelegate

    private val detailTypeDelegate = StringArgument("couponType")
    val detailType by detailTypeDelegate

    private val priceDelegate = FloatArgument("price")
    val price by priceDelegate

    /**
     * Shared with the click listener registered in createAdapter, which sets and clears it; it can
     * be preset from the intent in onCreate.
     */
    val selectedCoupon = ObservableField<Coupon>()

    /**
     * Holds Coupon items and String items together; each type is rendered by the binder registered
     * for it in createAdapter.
     */
    private val dataList = RecyclerViewAdapterDataObserverMultiList<Any>()

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setLayoutRes(0)
                .setEnabled(true)
                .withOffset(5)
    }

    private fun createAdapter(): RecyclerView.Adapter<*> {
        val multiTypeAdapter = MultiTypeAdapter(dataList)
        // Connects dataList's change notifications to the adapter, so the clear and addAll calls
        // in loadData update what is shown.
        dataList.setObserver(DelegateAdapterDataObserver(multiTypeAdapter))
        // The only String item added is the "" separator placed between usable and disabled
        // coupons.
        multiTypeAdapter.register(String::class.java, CouponDisabledCodeBinder())
        multiTypeAdapter.register(Coupon::class.java, object : CouponClickListener(true, selectedCoupon, false) {
            override fun onBindViewHolder(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, item: Coupon) {
                super.onBindViewHolder(holder, item)
                // 显示刚刚兑换的优惠券.
                holder.binding.deadlineHintText.apply {
                    // chosenIds starts empty, so no row is flagged until a caller fills it.
                    if (chosenIds.contains(item.id)) {
                        text = holder.getStringWithNullableArgs(R.string.couponChoose_newExchanged)
                        visibility = View.VISIBLE
                        backgroundTintList = ColorStateList.valueOf(0xFF00B0F0.toInt())
                    } else {
                        // Views are recycled, so the tint is reset here to stop a row from keeping
                        // the blue tint of an earlier "new" coupon.
                        backgroundTintList = null
                    }
                }
            }

            override fun onCouponClick(item: Coupon) {
                // Tapping the coupon that is already selected clears the selection; otherwise the
                // tapped coupon replaces it.
                if (item == selectedCoupon.get()) selectedCoupon.set(null)
                else selectedCoupon.set(item)
            }
        })
        return multiTypeAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent: Intent = requireActivity().intent
        // Stays null when the extra is absent, and then the first load goes to the network.
        usableCoupon = intent.getParcelableExtra("usableCoupon")
        intent.getParcelableExtra<Coupon>("coupon")?.let(selectedCoupon::set)
    }

    var usableCoupon: UsableCoupon? = null
        private set
    var chosenIds: IntArray = intArrayOf()
    override fun loadData(isRefresh: Boolean) {
        this.fragmentScope.launch {
            //第一次获取contentList的时候
            val isFirstLoad = getRecyclerView().adapter == null
            val usableCoupon = this@CouponChooseFragment.fetchUsableCoupon(isFirstLoad)

            // Example: 2 usable and 1 disabled give [c1, c2, "", d1]; two empty lists still give
            // [""].
            val data = usableCoupon?.let {
                val disabledCoupon = it.disabled_coupon
                // Changes the disabled coupons in place, before they are listed, so they are
                // marked as not choosable.
                disabledCoupon?.forEach { coupon -> coupon.isEnableForChooseMode = false }
                // 空字符串作为可用与不可用优惠券之间的分隔项
                (it.coupon ?: emptyList()) + "" + (disabledCoupon ?: emptyList())
            }

            if (data != null) {
                if (getRecyclerView().adapter == null) {
                    this@CouponChooseFragment.getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
                    this@CouponChooseFragment.getRecyclerView().adapter = this@CouponChooseFragment.createAdapter()
                }
                // On refresh the old rows are dropped; otherwise the new rows are appended after
                // the existing ones.
                if (isRefresh) this@CouponChooseFragment.dataList.clear()
                this@CouponChooseFragment.dataList.addAll(data)
            }

            // Runs even when data is null, so the loading state ends whether or not anything was
            // shown.
            this@CouponChooseFragment.onLoadFinished()
        }
    }

    /**
     * A first load with intent data skips the network; any fetched result, including null,
     * overwrites usableCoupon.
     */
    private suspend fun fetchUsableCoupon(isFirst: Boolean): UsableCoupon? {
        // 首次加载时优先使用页面传入的优惠券信息
        return if (isFirst && usableCoupon != null) usableCoupon
        else AppServiceLocator.userRecordApi.getUsableCoupons(detailId, detailType, price).awaitLocalContent()
            .also { usableCoupon = it }
    }
}
