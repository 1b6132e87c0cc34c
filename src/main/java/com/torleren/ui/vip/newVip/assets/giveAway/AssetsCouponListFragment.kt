/*
 * Shows the user's coupons for one status as a paged list. newInstance stores the arguments, and
 * the delegates read status and title back. loadData fetches a page in a lifecycle coroutine and
 * hands it to showCoupons, which grows the coupons list that the adapter was built on once.
 * Load-more stays on only while full pages of PAGE_SIZE arrive, and a click records the coupon in
 * selectedCoupon and opens its page.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.ticket.Coupon
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.liveEvents.coupon.CouponClickListener
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.BundleIntDelegate
import com.torleren.util.kotlin.KeyValueProperty
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.launch

// 新版优惠券列表
internal class AssetsCouponListFragment : ContentListNewApiFragment() {

    companion object {
        /** 状态 */
        const val KEY_STATUS = "key_status"

        /** Block */
        const val KEY_BLOCK = "key_block"

        /** 标题 */
        const val KEY_TITLE = "title"

        const val PAGE_SIZE = 10

        /**
         * Next page number from the count already loaded, where a partial last page adds one more;
         * with size 10, 20 items give 2 + 1 = 3, 25 give 2 + 2 = 4 and 0 give 1.
         */
        internal fun calcPageIndex(contentSize: Int, pageSize: Int): Int =
            contentSize / pageSize + if (contentSize % pageSize > 0) 2 else 1

        /** 创建[AssetsCouponListFragment]对象.
         * @param status 优惠券的状态（未使用、已使用、已失效）;
         * @param block 存入[.KEY_BLOCK]的板块值;
         * @param title 页面标题，用于空内容提示;
         * @return 配置好[.KEY_STATUS]、[.KEY_BLOCK]、[.KEY_TITLE]以供启动的fragment; */
        fun newInstance(status: Int, block: Int, title: String): AssetsCouponListFragment =
            AssetsCouponListFragment().apply {
                // Reuses any existing arguments bundle, so these keys are added to it rather than
                // replacing it.
                arguments = (this.arguments ?: Bundle()).also {
                    it.putInt(KEY_STATUS, status)
                    it.putInt(KEY_BLOCK, block)
                    it.putString(KEY_TITLE, title)
                }
            }
    }

    private val status: Int by BundleIntDelegate(KEY_STATUS)

    private val title: String by KeyValueProperty(KEY_TITLE)

    /**
     * Handed to MultiTypeAdapter on the first show and changed in place afterwards, so it must
     * stay the same instance.
     */
    private val coupons = mutableListOf<Coupon>()

    val selectedCoupon = ObservableField<Coupon>()

    override fun loadData(isRefresh: Boolean) {
        LifecycleScopeRegistry.scopeOf(this).launch {
            //下一页
            val nextPage =
                if (isRefresh) 0 else calcPageIndex(coupons.size, PAGE_SIZE)
            // A null result leaves the list as shown and counts as size 0, which turns load-more
            // off; onLoadFinished runs either way.
            val list =
                AppServiceLocator.userRecordApi.getNewCouponList(nextPage, status).awaitLocalContent()
            //显示数据
            list?.let { showCoupons(isRefresh, list) }
            //是否还有下一页
            setLoadMoreEnabled((list?.size ?: 0) >= PAGE_SIZE)
            //隐藏加载中View.
            onLoadFinished()
        }
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setLayoutRes(R.layout.assets_list_state_view)
            .setEnabled(true).withOffset(coupons.size)
            // 空内容不可点击重新加载
            .withEmptyContentClickable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyHint = view.findViewById<TextView>(R.id.emptyHint)
        // Puts the title argument into the empty-state text, and skips this when the layout has no
        // such view.
        emptyHint?.text = getString(R.string.empty_hint_assets, title)
    }

    fun showCoupons(isRefresh: Boolean, list: List<Coupon>) {
        if (isRefresh)
            // A refresh drops the earlier pages, while a load-more appends to them.
            coupons.clear()
        coupons.addAll(list)
        val recycler = getRecyclerView()
        // The layout manager and adapter are created on the first call only; later calls just
        // notify, since the adapter already holds coupons.
        if (recycler.adapter == null) {
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter =
                MultiTypeAdapter(coupons).apply {
                    register(Coupon::class.java,
                        object : CouponClickListener(false, selectedCoupon, true) {
                            override fun onCouponClick(coupon: Coupon) {
                                selectedCoupon.set(coupon)
                                WebSettingUtil.openWebPage(requireContext(), "", "", coupon.page)
                            }
                        })
                }
        } else {
            recycler.adapter?.notifyDataSetChanged()
        }
    }
}
