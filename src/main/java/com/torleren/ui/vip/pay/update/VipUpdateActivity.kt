/*
 * Screen for upgrading to a target VIP level. It reads the target id from the intent, loads the
 * upgrade details from vipApi and hands them to VipUpdateCallbacks for binding. Buying opens the
 * /vip/pay page for a result. That result is passed straight back to this screen's caller, and
 * then the screen finishes.
 */
package com.torleren.ui.vip.pay.update

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.PriceExplain
import com.torleren.bean.vip.VipUpdateInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipUpdateBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.vip.pay.UpgradePriceDescriptionDialog
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.getIntegerParam
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch
import router.Router

@Route(extras = 6, path = "/vip/upgrade")
class VipUpdateActivity : BaseActivity() {

    companion object {
        /**
         * Request code for the /vip/pay page that openPayPage starts; onActivityResult checks for
         * it.
         */
        const val REQUEST_PAY = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with any other request code leaves the screen open and forwards nothing.
        if (requestCode == REQUEST_PAY) {
            // 将支付结果进行下发
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the parameter is missing, the level id falls back to 0, and 0 is still sent to
        // getUpgradeDetail.
        val targetVipLevelId = intent.getIntegerParam("") ?: 0

        val binding = bindActivityWithBlock(R.layout.activity_vip_update, ActivityVipUpdateBinding::bind)

        val callbacks = VipUpdateCallbacks(this, binding, targetVipLevelId)
        // The refresher only serves as a loading indicator. It is on while the request runs, then
        // turned off and disabled so that pulling cannot trigger it again.
        binding.refresher.isRefreshing = true
        coroutineScope.launch {
            // A null result binds nothing and leaves the screen unfilled, but the refresher is
            // still stopped afterwards.
            AppServiceLocator.vipApi.getUpgradeDetail(targetVipLevelId).awaitLocalContent()?.let {
                callbacks.bindUpdate(it)
            }
            binding.refresher.isRefreshing = false
            binding.refresher.isEnabled = false
        }
    }

    /**
     * Supplies the two actions that VipUpdateBinder leaves abstract, using the activity and the
     * target level id.
     */
    class VipUpdateCallbacks(
        private val activity: VipUpdateActivity,
        binding: ActivityVipUpdateBinding,
        private val targetVipLevelId: Int
    ) : VipUpdateBinder(activity, binding) {

        override fun showPriceExplain(explain: PriceExplain) {
            UpgradePriceDescriptionDialog(activity, explain).show()
        }

        /**
         * Sends the upgrade info, combined with the target level id, as a Parcelable under
         * "detail". The pay page's result comes back to onActivityResult under REQUEST_PAY.
         */
        override fun openPayPage(info: VipUpdateInfo) {
            Router.getInstance().build("/vip/pay")
                .withParcelable("detail", info.toParcelable(targetVipLevelId))
                .navigation(activity, REQUEST_PAY)
        }
    }
}
