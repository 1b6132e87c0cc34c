/*
 * Shows the VIP rights summary web page for one rights type, plus a join button for users without
 * a valid VIP. onCreate injects the route extras, then sets the visibility of the join views and
 * the click that opens the join screen with the withholding flag passed on.
 */
package com.torleren.ui.vip

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.context.AppContext2
import com.app.retrofitUtil.UrlConfig
import com.app.ui.vip.VipJoinVisibility
import com.app.util.track.EventTracker
import com.blue.view.CommonShapeTextView
import com.torleren.R
import com.torleren.ui.webview.BaseWebViewActivity

@Route(path = "/vip/right/summary", extras = 2)
class VipRightSummaryActivity : BaseWebViewActivity() {

    @JvmField
    @Autowired(name = "pageIndex")
    var page: Int = 0

    @Autowired(name = "vipJoinHideWithholdingPlan", required = true)
    @JvmField
    var vipJoinHideWithholdingPlan: Boolean = false

    /**
     * Built from page, so page 2 gives WEB_ROOT + "vip/equity.html?rightsType=2"; it uses whatever
     * value page holds when the base class calls it.
     */
    override fun initRootUrl() = UrlConfig.WEB_ROOT + "vip/equity.html?rightsType=$page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this) // 初始化 @Autowired 注解属性
        VipJoinVisibility.Companion.observe(this) { isVip: Boolean ->
           findViewById<View>(R.id.v_joinVip).visibility = if (isVip) View.GONE else View.VISIBLE
        }
        // The != true check also shows the button when there is no current user.
        if (AppContext2.userManager().currentUser()?.isVipValid() != true) {
            findViewById<CommonShapeTextView>(R.id.tv_joinVip).visibility = View.VISIBLE
        }
        findViewById<CommonShapeTextView>(R.id.tv_joinVip).setOnClickListener {
            //开通按钮点击
            EventTracker.onEvent("member_detail_join")

            // Passes on the flag that inject read from this screen's own intent.
            ARouter.getInstance().build("/vip/joinWithoutCheck")
                .withBoolean("vipJoinHideWithholdingPlan", vipJoinHideWithholdingPlan)
                .navigation()
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_vip_right_summary)
    }


}
