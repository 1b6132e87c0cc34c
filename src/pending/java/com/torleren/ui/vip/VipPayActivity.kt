/*
 * Shows the VIP purchase screen: it fills in the user's avatar, name, VIP badge and expiry date,
 * lets the user pick a plan and a payment method, and starts payment through VipPayPresenter. In
 * onCreate, the payment-method controller must be assigned before the presenter is built, because
 * building the presenter first touches the lazy vipPayContract, and that needs the controller. The
 * contract receives the plan list and pay-info callbacks. Results from payment screens come back
 * through onActivityResult to the presenter. A successful payment returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.torleren.ui.vip

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blue.view.CommonShapeTextView
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.R
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppContext2
import com.torleren.bean.vip.VipPretreatmentPayInfo
import com.torleren.helper.DrawableUtils
import com.torleren.helper.ImageLoader
import com.torleren.net.ErrorHandler
import com.torleren.net.H5Urls
import com.torleren.net.MainScheduler
import com.torleren.util.RadioPaymentController
import e.c0.b.f.a.c.a_2
import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/vip/join", extras = 6)
open class VipPayActivity : BaseActivity() {

    private val TAG = "KW_VipPayActivity"

    /**
     * Built on first access, which is the presenter construction in onCreate. Accessing it before
     * controller is assigned would throw, because controller is lateinit.
     */
    private val vipPayContract: VipPayContractImpl by lazy {
        object : VipPayContractImpl(
            this@VipPayActivity,
            findViewById(R.id.content),
            findViewById(R.id.tv_renewalAgreement),
            controller
        ) {
            /**
             * Only a successful payment closes the screen; a failure leaves it open and sets no
             * result.
             */
            override fun payResult(success: Boolean, resultCode: Int) {
                if (success) {
                    setResult(RESULT_OK)
                    finish()
                }
            }

            /**
             * The FAQ text is set before the base binding runs; a null info clears it.
             */
            override fun bindPayInfo(info: VipPretreatmentPayInfo?) {
                findViewById<TextView>(R.id.tv_faq).text = info?.descriptions
                super.bindPayInfo(info)
            }
        }
    }

    /**
     * A singleton object keeps no reference to the activity. The agreement page opens in the web
     * view route with sharing turned off through the query flag.
     */
    private object AgreementClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/view/webView")
                .withString("url", H5Urls.baseUrl + "vip/agreement.html?disableShare=1")
                .navigation()
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        findViewById<RecyclerView>(R.id.content).setHasFixedSize(true)

        findViewById<TextView>(R.id.tv_renewalAgreement)
            .setOnClickListener(AgreementClickListener)


        findViewById<CommonShapeTextView>(R.id.tv_joinVip).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Taps do nothing unless there is a selector, a selected plan, and that
                        // plan is selectable.
                        val selector = vipPayContract.selector ?: return
                        val selectVipType = selector.selectedType ?: return
                        if (!selector.isSelectable(selectVipType)) return
                        if (selectVipType.isWithHolding) { // 代扣（自动续费）支付
                            // controller.selectedType() passes the payment method picked from the
                            // radio buttons alongside the plan.
                            presenter.payWithHolding(this@VipPayActivity, selectVipType,controller.selectedType())
                        } else {
                            presenter.pay(this@VipPayActivity, selectVipType,controller.selectedType())
                        }
                    }
                }
        )

    }

    /**
     * 获取会员有效期
     */
    @SuppressLint("CheckResult")
    private fun loadVipValidityTime() {
        // The user may be null; the null-safe calls then fall back to the default head image and a
        // null name.
        val user = AppContext2.userManager.getUser()

        ImageLoader.display(
            findViewById<RoundedImageView>(R.id.iv_header),
            user?.headimgurl, R.drawable.main_my_default_head
        )

        findViewById<TextView>(R.id.tv_userName).setText(user?.username)
        DrawableUtils.setVipBadge(
            findViewById(R.id.tv_userName),
            when {
                // The valid check comes first, so a user flagged both valid and timed out gets the
                // valid badge.
                user?.isVipValid == true -> {
                    R.mipmap.ic_main_my_vip_badge
                }
                user?.isVipTimeout == true -> {
                    R.mipmap.ic_main_my_vip_timeout_badge
                }
                else -> 0
            }
        )

        // Results are moved to the main thread before any view is touched.
        a_2.a(AppContext2.vipApi.userInfo().observeOn(MainScheduler.get()), this, Lifecycle.Event.ON_DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val dueTime = it.content?.validity
                            // A null validity leaves tv_dueTime unchanged, an empty one hides it,
                            // and any other value is formatted into vip_dueTimeInPay.
                            if (dueTime != null) {
                                if (TextUtils.isEmpty(dueTime)) {
                                    findViewById<TextView>(R.id.tv_dueTime).setVisibility(View.GONE)

                                } else {
                                    findViewById<TextView>(R.id.tv_dueTime).setVisibility(View.VISIBLE)

                                    val vipTime =
                                            getString(R.string.vip_dueTimeInPay, dueTime)
                                    findViewById<TextView>(R.id.tv_dueTime).setText(vipTime)
                                }
                            }

                        }, ErrorHandler.errorConsumer()
                )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter needs these results to finish payments started from this activity.
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * 支付方式的选择控制器
     */
    private lateinit var controller: RadioPaymentController<RadioButton>
    private lateinit var presenter: VipPayPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_pay)
        initView()

        // The null fills a payment slot that this screen does not offer.
        controller = RadioPaymentController(
                findViewById<TextView>(R.id.tv_playType),
                findViewById<RadioButton>(R.id.rb_weChatPay),
                findViewById<RadioButton>(R.id.rb_aliPay),
                findViewById<RadioButton>(R.id.rb_huaweiPay),
                null,
                findViewById<RadioButton>(R.id.rb_oppoPay)
        )

        presenter = VipPayPresenter(this, vipPayContract)

        // The user header and the plan data load independently of each other.
        loadVipValidityTime()
        presenter.loadData()

    }

}
