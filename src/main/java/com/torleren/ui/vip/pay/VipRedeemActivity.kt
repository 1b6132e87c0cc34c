/*
 * Lets the user enter a redeem code and check it with a query call. The query result is shown in a
 * confirm dialog, and confirming sends the exchange call. After a successful exchange, a success
 * dialog is shown, and dismissing it ends the screen with RESULT_OK. Both calls go through
 * awaitContentWithProgress, which keeps a progress dialog on screen while the call is pending.
 */
package com.torleren.ui.vip.pay

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipRedeemBinding
import com.torleren.retrofitUtil.VipApi
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

@Route(path = "/vip/redeem", extras = 6)
internal class VipRedeemActivity : BaseActivity() {
    /**
     * The API instance is taken from the service locator once, when the activity is constructed.
     */
    private val redeemApi: VipApi = AppServiceLocator.vipApi

    private lateinit var binding: ActivityVipRedeemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindActivityWithBlock(R.layout.activity_vip_redeem, ActivityVipRedeemBinding::bind)
        binding.run {
            ivClean.setOnClickListener {
                edInput.text = null
            }
            tvFinish.setOnClickListener {
                this@VipRedeemActivity.lifecycleScope.launch(Dispatchers.Main) {
                    // The input is read once at tap time, and the same string is passed to redeem,
                    // so the confirmed code is the one that was queried.
                    val input = this@run.edInput.text.toString()
                    // A null result ends the coroutine without showing the confirm dialog.
                    val queryResult = redeemApi.queryVipExchange(input).awaitContentWithProgress() ?: return@launch

                    val alertDialog = AlertDialog.Builder(this@VipRedeemActivity).setTitle(R.string.vipRedeem_queryTitle).setMessage(queryResult).setPositiveButton(R.string.vipRedeem_queryTitle) { _, _ ->
                        this@VipRedeemActivity.redeem(input)
                    }.setNegativeButton(android.R.string.cancel, null).create()

                    // Button colors are set in the show listener because AlertDialog only returns
                    // its buttons once the dialog has been created.
                    alertDialog.setOnShowListener {
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xFFA6A6A6.toInt())
                    }
                    alertDialog.show()

                }
            }
        }
    }

    private fun redeem(input: String) {
        // The coroutine runs in lifecycleScope, so it is tied to this activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            val redeemResult = redeemApi.exchangeVip(input).awaitContentWithProgress() ?: return@launch

            AlertDialog.Builder(this@VipRedeemActivity)
                .setTitle(R.string.vipRedeem_successTitle)
                .setMessage(redeemResult)
                .apply {
                    // The result and finish are placed in the dismiss listener, so any way of
                    // closing the success dialog returns RESULT_OK.
                    setOnDismissListener {
                        this@VipRedeemActivity.setResult(Activity.RESULT_OK)
                        this@VipRedeemActivity.finish()
                    }
                }
                .show()

        }
    }

    /**
     * Switching to the main thread keeps the show and dismiss calls on the UI thread. The progress
     * dialog stays up while the call suspends in awaitLocalContent, and its String or null result
     * is returned unchanged.
     */
    private suspend inline fun Call<NetResult<String>>.awaitContentWithProgress(): String? = withContext(Dispatchers.Main) {
        val progressDialog = ProgressDialog(this@VipRedeemActivity).apply {
            setMessage("Waiting...")
            setCanceledOnTouchOutside(false)
        }
        progressDialog.show()

        val result: String? = awaitLocalContent()
        progressDialog.dismiss()
        return@withContext result
    }
}
