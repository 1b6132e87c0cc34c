/*
 * Holds the wallet screen's binding and turns a loaded wallet into header texts and a grid of
 * top-up options. The chosen option lives in one observable field shared with the item binder, so
 * item clicks and the pay button read the same value. Subclasses supply onReplenish, which the pay
 * button calls with the current choice.
 */
package com.torleren.ui.withdraw

import androidx.databinding.ObservableField
import androidx.gridlayout.widget.setDefaultGap
import density.DensityUtils
import com.torleren.bean.userLive.UserWallet
import com.torleren.bean.userLive.UserWalletReplenish
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityWalletBinding
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.view.asyncinflater.ViewInflater

/**
 * 钱包视图控制器
 *
 */
abstract class WalletViewController(val binding: ActivityWalletBinding) {

    /**
     * 已经选中的充值数据
     */
    private val selectedReplenish = ObservableField<UserWalletReplenish>()

    private val replenishBinder = ReplenishItemBinder(selectedReplenish)

    init {
        // The grid gap is 10dp, converted to pixels for this device.
        binding.contentLayout.apply { setDefaultGap((DensityUtils.dp2px(context, 10f))) }
        binding.run {
            replenishQuestionText.text = replenishQuestionText.context.getString(
                R.string.wallet_replenishQuestion,
                ProductFlavorsProxy.channelFeature.nameForView
            )
            //充值
            payButton.setOnClickListener {
                // With nothing selected, for example before any wallet has loaded, pressing pay
                // does nothing.
                val replenishData = selectedReplenish.get() ?: return@setOnClickListener
                onReplenish(replenishData)
            }
        }
    }

    /**
     * 绑定[wallet]
     */
    fun bindWallet(wallet: UserWallet) {
        binding.refresher.isRefreshing = false
        //余额
        binding.headBinding.coinCount.text = wallet.android_point
        //收益
        binding.headBinding.totalAmount.text = wallet.total_amount

        val replenishDataList = wallet.virtual_currency_price.map { UserWalletReplenish.create(it) }
        ViewInflater.inflate(binding.contentLayout, replenishDataList, replenishBinder)
        // Each load selects the first option again, or clears the selection when the price list is
        // empty.
        selectedReplenish.set(replenishDataList.firstOrNull())
    }

    /**
     * 充值回调
     */
    protected abstract fun onReplenish(replenish: UserWalletReplenish)
}
