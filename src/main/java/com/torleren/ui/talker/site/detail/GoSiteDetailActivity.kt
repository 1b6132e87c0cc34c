/*
 * Shows a site section's detail screen. It gets a starting section from the launching intent, then
 * loadDetail fetches the full section from mainApi and hands it to the adapter to bind. The
 * adapter is subclassed inline, so each of its callbacks (subscribe, directions, gift, sign-up,
 * talker, video) opens a screen, dialog or ARouter path from here. Every callback reads the shared
 * `detail` field when it runs, and each successful load replaces that field. Login results come
 * back through onActivityResult, keyed by the two request codes.
 */
package com.torleren.ui.talker.site.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.PathFindingDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityGoSiteDetailBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.services.MediaServiceManager
import com.torleren.ui.VideoPlayActivity
import com.torleren.ui.share.ShareDialogs
import com.torleren.ui.talker.site.SiteTalkerListActivity
import com.torleren.ui.talker.site.detail.binder.GoSiteDetailAdapter
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.toArrayList
import com.torleren.view.applyTopMarginInsets
import kotlinx.coroutines.launch

@Route(path = "/sceneDetail/detail")
class GoSiteDetailActivity : BaseActivity() {

    companion object {
        /**
         * Request codes passed to the login gateway; onActivityResult uses them to decide whether
         * to reload or to hide the message panel.
         */
        const val REQUEST_LOGIN_GIFT = 1
        const val REQUEST_LOGIN_CARD = 2
    }

    private lateinit var viewBinding: ActivityGoSiteDetailBinding
    private lateinit var mBinding: GoSiteDetailAdapter
    private lateinit var detail: GotoSiteDetailSection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda builds a section that holds only an id, which is enough for loadDetail to
        // fetch the rest. A null result ends onCreate here, before the layout or adapter is set
        // up.
        detail = CourseLoader.loadFromIntent(intent) { GotoSiteDetailSection(id = it) } ?: return
        viewBinding = bindActivityWithBlock(R.layout.activity_go_site_detail, ActivityGoSiteDetailBinding::bind)
        viewBinding.includeHeader.root.applyTopMarginInsets()
        // Insets are passed through unchanged
        viewBinding.swipeRefresh.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }
        MediaServiceManager.stopOtherServices(this, null)
        // An anonymous subclass turns the adapter's click callbacks into navigation and dialogs
        // owned by this activity.
        mBinding = object : GoSiteDetailAdapter(this@GoSiteDetailActivity,
            supportFragmentManager,
            viewBinding
        ) {
            override fun onSubscribe() {
                val info = LiveDetailInfo()
                // Only the section's aid is copied into the LiveDetailInfo that the gateway route
                // receives.
                info.id = detail.aid.toInt()
                ARouter.getInstance()
                    .build("/liveProxy/gateway")
                    .withParcelable("detail", info)
                    .navigation()
            }

            override fun onSection(section: GotoSiteDetailSection) {
                showPathFindingDialog(section)
            }

            override fun onConvert(convertId: Int) {
                // The convertId argument is not used; any conversion click only starts login, and
                // a RESULT_OK under REQUEST_LOGIN_CARD hides clMessage.
                ARouter.getInstance().build("/user/loginGateway").navigation(this@GoSiteDetailActivity,
                    REQUEST_LOGIN_CARD)
            }

            override fun onPresentGiftClick() {
                val user = AppServiceLocator.userHolder.currentUser
                if (user == null) {
                    ARouter.getInstance().build("/user/loginGateway").navigation(this@GoSiteDetailActivity,
                        REQUEST_LOGIN_GIFT)
                } else {
                    // A missing send_ticket counts as zero. For example, a valid VIP with num 0
                    // gets the buy-VIP dialog, and a valid VIP with num 2 gets the ticket-sharing
                    // dialog.
                    if (detail.isVipValid() && (detail.send_ticket?.num ?: 0) > 0) {
                        GoSitePresentGiftDialog(this@GoSiteDetailActivity).apply {
                            giftTitle = detail.send_ticket?.title
                            giftBrief = detail.send_ticket?.brief
                            confirmListener = View.OnClickListener {
                                //派发会场券
                                ShareDialogs.forSiteSection(detail).show(supportFragmentManager,
                                    "")
                            }
                        }.show()
                    } else {
                        GoSitePresentGiftDialog(this@GoSiteDetailActivity).apply {
                            giftTitle = detail.buy_vip?.title
                            giftBrief = detail.buy_vip?.brief
                            confirmListener = View.OnClickListener {
                                ARouter.getInstance().build("/vip/vipCenter").navigation()
                            }
                        }.show()
                    }
                }
            }

            override fun onSignUpClick() {
                val user = AppServiceLocator.userHolder.currentUser
                if (user == null) {
                    ARouter.getInstance().build("/user/loginGateway").navigation()
                } else if (detail.signup_status != 1) {
                    viewBinding.flSign.isEnabled = true
                } else {
                    startActivity(SelectSessionActivity.createIntent(this@GoSiteDetailActivity,
                        detail))
                }
            }

            override fun onTalker(bean: GotoSiteDetailTalkerBean) {
                WebSettingUtil.openWebPage(this@GoSiteDetailActivity,
                    bean.info,
                    bean.icon,
                    bean.page)
            }

            override fun onSectionHeader(section: GotoSiteDetailSection) {
                startActivity(SiteTalkerListActivity.createIntent(this@GoSiteDetailActivity,
                    section.talker.toArrayList()))
            }

            override fun onVideo(bean: GotoSiteDetailVideoBean) {
                startActivity(VideoPlayActivity.createIntent(
                    this@GoSiteDetailActivity,
                    bean.url,
                    bean.title
                ))
            }
        }
        loadDetail()
        // loadDetail also sets this inside its coroutine; here it is set again right after the
        // launch call.
        viewBinding.swipeRefresh.isRefreshing = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_v8_live_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            ShareDialogs.forSite(detail).show(supportFragmentManager, "CommonShareFactory")
        }
        // The share item still falls through to the superclass, so the method's return value comes
        // from the base handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each call starts a new coroutine. Several calls (create, a gift login) can overlap, and
     * whichever finishes last writes `detail` last.
     */
    private fun loadDetail() {
        coroutineScope().launch {
            // Swipe refresh is enabled only while a load runs and is disabled again at the end, so
            // it works as a loading indicator, not as a user gesture.
            viewBinding.swipeRefresh.isEnabled = true
            viewBinding.swipeRefresh.isRefreshing = true
            // A null result leaves the previous `detail` and the bound views as they were; only
            // the spinner is reset.
            AppServiceLocator.mainApi.getSceneDetail(detail.id).awaitLocalContent()?.let { loadedDetail ->
                detail = loadedDetail
                mBinding.bindSection(detail)
                // The exchange dialog appears after every load that returns prompt 1, including
                // reloads after a gift login.
                if (detail.prompt == 1) {
                    VipFreeExchangeDialog(this@GoSiteDetailActivity, detail).show()
                }
            }
            viewBinding.swipeRefresh.isRefreshing = false
            viewBinding.swipeRefresh.isEnabled = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_LOGIN_GIFT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful login from the gift flow reloads the section so the VIP and
                    // ticket state match the new user.
                    loadDetail()
                }
            }
            REQUEST_LOGIN_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewBinding.clMessage.isVisible = false
                }
            }
        }
    }

    private fun showPathFindingDialog(section: GotoSiteDetailSection) {
        // Without coordinates no dialog is shown. The list is read as index 0 for latitude and
        // index 1 for longitude.
        val gpsLatLon = section.gpsLatLon ?: return
        val latitude = gpsLatLon[0]
        val longitude = gpsLatLon[1]
        PathFindingDialog.newInstance(section.address, latitude, longitude).show(supportFragmentManager, "PathFindingDialog")
    }
}
