/*
 * Shows the membership center screen. It loads center data from the VIP gateway, hands it to an
 * anonymous VipRightCenterPresenter subclass to display, and pushes the returned user into the
 * user holder. The subclass routes each tapped item (payment method, privilege, gift, featured
 * status) to the login gateway, an in-app route or a web page. Actions that need a user start
 * login for a result, and an OK login, pay or redeem result reloads the data and marks this
 * activity's own result OK. Pull-to-refresh and a toolbar popup with redeem and record entries
 * drive the rest.
 */
package com.torleren.ui.vip.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.routeUri
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.PrivilegeBig
import com.torleren.bean.vip.VipGift
import com.torleren.bean.vip.VipLevel
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipRightCenterBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.ToastUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.coroutines.launchWithShow
import com.torleren.widget.TitleMenuPopup
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 会员中心
 *
 */
@Route(path = "/vip/vipCenter")
class VipRightCenterActivity : BaseActivity(), TitleMenuPopup.TitleMenuListener {

    /**
     * REQUEST_PAY and REQUEST_LOGIN share the value 1. Pay and upgrade routes are also started
     * with REQUEST_LOGIN, so onActivityResult treats all of these results alike.
     */
    companion object {

        /**
         * 登录
         */
        const val REQUEST_LOGIN = 1

        /**
         * 支付
         */
        const val REQUEST_PAY = 1

        /**
         * 兑换码
         */
        const val REQUEST_REDEEM = 2
    }

    /**
     * Set in onCreate. Any use before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityVipRightCenterBinding

    private lateinit var titlePopup: TitleMenuPopup

    /**
     * Holds a presenter, not a view binding. It needs viewBinding, so it is created after the
     * layout is bound.
     */
    private lateinit var binding: VipRightCenterPresenter

    /**
     * 是否会更新用户信息
     */
    private var updating = false

    /**
     * Second popup title, "交易记录". It is started without a request code, so returning from it never
     * triggers a reload.
     */
    override fun onMenu2Click() {
        ARouter.getInstance().build("/vip/renewRecord").navigation()
    }

    /**
     * First popup title, "兑换会员". It uses REQUEST_REDEEM so that a successful redeem refreshes the
     * center.
     */
    override fun onMenu1Click() {
        ARouter.getInstance().build("/vip/redeem").navigation(this, REQUEST_REDEEM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the shown data stays as it was.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_LOGIN || requestCode == REQUEST_REDEEM) {
            // 重新加载会员信息
            loadVipCenter()
            // Tells the caller that membership data may have changed.
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindActivityWithBlock(R.layout.activity_vip_right_center, ActivityVipRightCenterBinding::bind)
        titlePopup = TitleMenuPopup(this, this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The order of addTitle calls decides which title fires onMenu1Click and which fires
        // onMenu2Click.
        titlePopup.addTitle("兑换会员")
        titlePopup.addTitle("交易记录")
        binding = object : VipRightCenterPresenter(this, viewBinding) {

            override fun onLoad() {
                ARouter.getInstance().build("/vip/redeem").navigation()
            }

            override fun onPaymentSelected(method: VipPaymentMethod) {
                // A user who is not logged in is sent to login for a result. After an OK login the
                // center reloads, but the user must pick the method again.
                if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                    val route = ARouter.getInstance().build("/user/loginGateway")
                    route.navigation(this@VipRightCenterActivity, REQUEST_LOGIN)
                    return
                }
                // 异步请求支付详情
                ProgressDialog(this@VipRightCenterActivity).launchWithShow {
                    // Continues only when the check returns exactly true. A null (failed request)
                    // or false result stops quietly with no message.
                    if (true != AppServiceLocator.vipGatewayPayApi.checkPurchased(method.id).awaitLocalContent()) {
                        return@launchWithShow
                    }
                    // A null or blank page means the native pay screen, given the method as a
                    // parcel. Otherwise the method's page opens as a web page.
                    if (method.page.isNullOrBlank()) {
                        ARouter.getInstance().build("/vip/pay")
                            .withParcelable("detail", method)
                            .navigation(this@VipRightCenterActivity, REQUEST_LOGIN)
                    } else {
                        WebSettingUtil.jumpToPage(this@VipRightCenterActivity, method.page)
                    }
                }
            }

            // On success the message is treated as a page to open. On failure it is shown as
            // dialog text.
            override fun onPayResult(success: Boolean, message: String) {
                if (success) {
                    WebSettingUtil.jumpToPage(this@VipRightCenterActivity, message)
                } else {
                    AlertDialog.Builder(this@VipRightCenterActivity)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }

            override fun onVipButtonClick() {
                ARouter.getInstance().build("/user/loginGateway").navigation()
            }

            override fun showFeaturedStatus(equity: NewVipFeaturedStatusEquity) {
                WebSettingUtil.jumpToPage(this@VipRightCenterActivity, equity.title, "", equity.page)
            }

            override fun openBigPrivilege(big: PrivilegeBig) {
                if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                    val route = ARouter.getInstance().build("/user/loginGateway")
                    route.navigation(this@VipRightCenterActivity, REQUEST_LOGIN)
                    return
                }
                // A big privilege without a page does nothing.
                val pageUrl = big.page ?: return
                // Only pages starting with the app-route URI form of "/vip/pay" or "/vip/upgrade"
                // go through ARouter for a result. Any other page opens as a web page titled with
                // the privilege name.
                if (pageUrl.startsWith("/vip/pay".routeUri()) || pageUrl.startsWith("/vip/upgrade".routeUri())) {
                    ARouter.getInstance().build(Uri.parse(pageUrl)).navigation(
                        this@VipRightCenterActivity,
                        REQUEST_LOGIN
                    )
                } else {
                    WebSettingUtil.jumpToPage(this@VipRightCenterActivity, big.name, "", big.page)
                }
            }

            override fun openPrivilege(level: VipLevel, all: PrivilegeAll) {
                val isVipValid = AppServiceLocator.userHolder.getCurrentUser()?.isVipValid()
                // A non-empty mark restricts the privilege. Only a logged-in user with valid VIP
                // opens the page, and everyone else sees the mark as a toast. An empty mark opens
                // the page for anyone, even with no login.
                if (!TextUtils.isEmpty(all.mark)) {
                    if (AppServiceLocator.userHolder.getCurrentUser() != null && isVipValid!!) {
                        WebSettingUtil.jumpToPage(this@VipRightCenterActivity, all.page)
                    } else {
                        ToastUtil.showToast(this@VipRightCenterActivity, all.mark)
                    }
                } else {
                    WebSettingUtil.jumpToPage(this@VipRightCenterActivity, all.page)
                }
            }

            // Follows the same login gate and route-or-web split as openBigPrivilege, using the
            // gift's name and page.
            override fun openGift(gift: VipGift) {
                if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                    val route = ARouter.getInstance().build("/user/loginGateway")
                    route.navigation(this@VipRightCenterActivity, REQUEST_LOGIN)
                    return
                }
                val pageUrl = gift.page ?: return
                if (pageUrl.startsWith("/vip/pay".routeUri()) || pageUrl.startsWith("/vip/upgrade".routeUri())) {
                    ARouter.getInstance().build(Uri.parse(pageUrl)).navigation(
                        this@VipRightCenterActivity,
                        REQUEST_LOGIN
                    )
                } else {
                    WebSettingUtil.jumpToPage(this@VipRightCenterActivity, gift.name, "", gift.page)
                }
            }
        }
        // 刷新状态
        viewBinding.refresher.setOnRefreshListener {
            // Pull-to-refresh repeats the same load as onCreate.
            loadVipCenter()
        }
        loadVipCenter()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_vip_center, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_record) {
            // The menu item only opens the popup anchored to the toolbar. The popup entries do the
            // navigation.
            titlePopup.showAtView(viewBinding.toolbar)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun loadVipCenter() {
        // Shows the spinner for both the first load and pull-to-refresh.
        viewBinding.refresher.isRefreshing = true
        lifecycleScope.launch {
            // A null result skips both binding and the user update, so earlier content stays on
            // screen.
            AppServiceLocator.vipGatewayPayApi.getVipCenter().awaitLocalContent()?.let { vipCenter ->
                binding.bindVipCenter(vipCenter)
                updating = true
                AppServiceLocator.userHolder.updateVipStatus(vipCenter.user)
                updating = false
            }
            // Runs whether or not data arrived, so the spinner always stops once the request ends.
            viewBinding.refresher.isRefreshing = false
        }
    }

}
