/*
 * Shows the user's wallet screen (balance, earnings and a grid of top-up options) and hands the
 * view work to an anonymous WalletViewController. The wallet is reloaded on every resume and on
 * pull-to-refresh. A wallet that loads is cached so that finish() can return its point balance to
 * the caller. Pressing pay goes through the controller's onReplenish into startReplenish, which
 * pays only on channel builds that support wallet payment and then reloads.
 */
package com.torleren.ui.withdraw

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.userLive.UserWallet
import com.torleren.bean.userLive.UserWalletReplenish
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityWalletBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.withdraw.history.TradeRecordActivity
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 个人钱包
 */
@Route(path = "/user/wallet", extras = 2)
class WalletActivity : BaseActivity() {

    companion object {
        /**
         * This is the result extra key: finish() stores the cached wallet's android_point under it
         * with RESULT_OK.
         */
        const val DETAIL_EXTRA = "detail"
    }

    /**
     * 视图进行数据绑定视图数据控制器
     */
    private lateinit var walletController: WalletViewController

    /**
     * 钱包数据
     */
    private var wallet: UserWallet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = bindActivityWithBlock(R.layout.activity_wallet, ActivityWalletBinding::bind)

        // The controller's abstract onReplenish is filled in here, so its pay button reaches
        // startReplenish.
        walletController = object : WalletViewController(binding) {
            override fun onReplenish(replenish: UserWalletReplenish) = startReplenish(replenish)
        }
        binding.faqIcon.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.wallet_replenishQuestionTitle)
                .setMessage(getString(R.string.wallet_replenishQuestion, ProductFlavorsProxy.channelFeature.nameForView))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        // Pull-to-refresh reuses loadWallet. The spinner is cleared either by bindWallet or by the
        // null-result branch.
        binding.refresher.setOnRefreshListener { loadWallet() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_wallet, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_transaction_history) {
            startActivity(Intent(this, TradeRecordActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 加载钱包数据
     */
    @SuppressLint("CheckResult")
    private fun loadWallet() {
        lifecycleScope.launch {
            // A null result leaves the stored wallet and the views unchanged, but the spinner still
            // stops; only a loaded wallet is kept for finish().
            AppServiceLocator.mainApi.getUserWallet().awaitLocalContent()?.also {
                wallet = it
                walletController.bindWallet(it)
            } ?: run { walletController.binding.refresher.isRefreshing = false }
        }
    }

    /**
     * 执行充值逻辑
     */
    @SuppressLint("CheckResult")
    private fun startReplenish(replenish: UserWalletReplenish) {
        // The user cannot dismiss this dialog, so each branch below must dismiss it itself.
        val progressDialog = ProgressDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        val channelFeature = ProductFlavorsProxy.channelFeature
        // Payment runs only when the channel feature is a device build and also implements
        // WalletPay. Otherwise the dialog closes at once and nothing else happens.
        if (channelFeature.isChannelDevice && channelFeature is ChannelFlavorFeaturesInterface.WalletPay) {
            channelFeature.onWalletPay(this, this, replenish) {
                //支付结果返回后刷新数据
                walletController.binding.refresher.isRefreshing = true
                loadWallet()
                progressDialog.dismiss()
            }
        } else progressDialog.dismiss()
    }

    /**
     * 关闭页面执行返回数据
     */
    override fun finish() {
        // If no wallet ever loaded, no result is set, and the caller gets the default canceled
        // result.
        wallet?.also {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(DETAIL_EXTRA, it.android_point)
            })
        }
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate also refreshes the data on return from the trade
        // history screen or a payment flow.
        loadWallet()
    }
}
